/*
 * Lets an inquiry result screen report a confirm or back choice.
 */
package app.transaksi;

public interface InquiryActionListener {

   void onBack();

   void onConfirm();
}
