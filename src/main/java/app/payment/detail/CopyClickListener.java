/*
 * Copies one field of the Mandiri bill-payment detail held by the owning fragment to the clipboard
 * when a view is clicked, then shows a short toast. The fragment's context and mandiriDetail are
 * read at click time, so they must already be set by the fragment's onAttach and onCreateView.
 */
package app.payment.detail;

import android.view.View;
import android.widget.Toast;

import com.m23.mitrashb17.utils.CurrencyFormatter;

public final class CopyClickListener implements View.OnClickListener {
    /**
     * Selector checked by onClick; MandiriDetailFragment passes 0 for the bill button and 1 for
     * the code button.
     */
    public final int copyType;
    public final MandiriDetailFragment fragment;

    public CopyClickListener(MandiriDetailFragment fragment, int copyType) {
        this.copyType = copyType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String textToCopy;
        // 0 copies the bill key, anything else copies the biller code
        switch (this.copyType) {
            case 0:
                textToCopy = this.fragment.mandiriDetail.getBill_key();
                CurrencyFormatter.copyToClipboard(this.fragment.context, "rekening bill", textToCopy);
                Toast.makeText(this.fragment.context, "Nomor Bill Berhasil Di Salin", Toast.LENGTH_SHORT).show();
                break;
            default:
                textToCopy = this.fragment.mandiriDetail.getBiller_code();
                CurrencyFormatter.copyToClipboard(this.fragment.context, "rekening code", textToCopy);
                Toast.makeText(this.fragment.context, "Nomor Code Berhasil Di Salin", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
