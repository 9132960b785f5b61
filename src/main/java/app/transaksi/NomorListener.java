/*
 * Callback that receives a chosen destination number together with its candidate operators.
 */
package app.transaksi;

import java.util.ArrayList;

public interface NomorListener {
    void onSelected(String nomor, ArrayList operators);
}
