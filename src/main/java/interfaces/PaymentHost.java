package interfaces;

import filter.FilterOption;

/**
 * Implemented by the screens that ask for the PIN before paying: the PIN dialog hands the
 * entered PIN (or the biometric result) back here, and the host then sends the transaction with
 * it.
 */
public interface PaymentHost {
    void onAuthenticated(FilterOption pin);
}
