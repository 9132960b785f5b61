/*
 * Single no-argument callback, implemented by PriceActionCallback and ResultCallbackHandler.
 */
package app.dialog;

public interface ActionCallback {
    void onAction();
}
