package account;

/**
 * Implemented by the activity hosting LoginFragment: the phone number and PIN typed on the first
 * login step, and the switch to the register step for a new number.
 */
public interface LoginListener {
    void onLogin(String phone, String pin);

    void openRegister();
}
