package account;

/**
 * Implemented by the activity hosting RegisterFragment: the number of a new user, which then
 * gets its OTP like a login.
 */
public interface RegisterListener {
    void onRegister(String phone);
}
