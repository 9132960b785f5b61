package app.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Close buttons of the dialogs DialogRunnable builds; the kind says which dialog's: 2 the image
 * message (com.bumptech.glide.f_2), 3 the saved-number sheet (j3.l_2), 4 the one-button alert.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final DialogRunnable target;
    public final int kind;

    public DialogClickListener(DialogRunnable target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((Dialog) ((com.bumptech.glide.f_2) target.target).b).dismiss();
                return;
            case 3:
                ((Dialog) ((j3.l_2) target.target).m).dismiss();
                return;
            case 4:
                ((AlertDialog) target.target).dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
