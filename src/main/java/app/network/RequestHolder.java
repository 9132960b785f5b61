package app.network;

import listeners.ResponseListener;

/**
 * Pairs a request with its listener. JsonResponseRequest receives one holder for success and one
 * for error.
 */
public final class RequestHolder {
    public final BaseRequest request;
    public final ResponseListener listener;


    public RequestHolder(BaseRequest request, ResponseListener listener) {
        this.request = request;
        this.listener = listener;
    }
}
