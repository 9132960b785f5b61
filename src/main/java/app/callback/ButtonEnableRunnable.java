/*
 * Turns the update button of the edit-downline screen back on after EditDownlineClickListener has
 * disabled it for a request; both action values do the same, and the callback's n must hold an
 * EditDownlineClickListener for the cast to succeed.
 */
package app.callback;

import androidx.recyclerview.widget.s1_2;

public final class ButtonEnableRunnable implements Runnable {
    public final int action;
    public final s1_2 callback;

    public ButtonEnableRunnable(s1_2 callback, int i) {
        this.action = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.action;
        s1_2 callback = this.callback;
        switch (i) {
            case 0:
                ((EditDownlineClickListener) callback.n).activity.updateButton.setEnabled(true);
                return;
            default:
                ((EditDownlineClickListener) callback.n).activity.updateButton.setEnabled(true);
                return;
        }
    }
}
