/*
 * Receives the destination number once the input screen accepts it.
 */
package app.transaksi;

public interface NomorCallback {
   void onNomorSubmitted(String nomor);
}
