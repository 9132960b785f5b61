package account;

/**
 * Implemented by the activity hosting OtpFragment: sends the OTP again and gives the device
 * information sent along with the OTP.
 */
public interface OtpListener {
    void requestOtp(int metode);

    String getDeviceIp();
}
