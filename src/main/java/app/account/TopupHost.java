package app.account;

/**
 * Contract of the top-up screen towards its payment-message dialog: the amount typed, and showing
 * the payment instructions of a ticket.
 */
public interface TopupHost {
    String getNominal();

    void showPaymentMessage(String message, String jumlah, String idtiket);
}
