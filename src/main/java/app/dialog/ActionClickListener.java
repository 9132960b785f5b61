package app.dialog;

import dialog.AlertDialog;

import android.view.View;

/**
 * Buttons of the alert with a listener (DialogRunnable's default dialog): kind 0 is OK, which
 * tells an ActionCallback listener onAction before closing; any other kind only closes.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final DialogRunnable owner;
    public final int kind;

    public ActionClickListener(DialogRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AlertDialog alert = (AlertDialog) owner.target;
        if (kind == 0 && alert.payload instanceof ActionCallback) {
            ((ActionCallback) alert.payload).onAction();
        }
        ((android.app.Dialog) alert.b).dismiss();
    }
}
