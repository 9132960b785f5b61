package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The struk price dialog of CetakActivity (DialogRunnable 5): a number input with two tabs, the
 * receipt's selling price ("edit harga") or the counter fee ("jasa loket"). PrintDialogClickListener
 * applies OK to the receipt of the listener's CetakActivity. Fields: a Dialog, b Context,
 * c message, d title, f/g title and message views, h OK, i cancel, j input, k tabs, l input type
 * (-1 keeps the layout's).
 */
public final class PrintDialogHolder {
    public Dialog a;
    public final Context b;
    public final String c;
    public final String d;
    public TextView f;
    public TextView g;
    public MaterialButton h;
    public MaterialButton i;
    public TextInputEditText j;
    public TabLayout k;
    public int l = -1;
    /** Told nothing itself; it carries the CetakCallback whose activity gets the value. */
    public final Object listener;

    public PrintDialogHolder(Activity activity, String title, String message, Object listener) {
        this.b = activity;
        this.d = title;
        this.c = message;
        this.listener = listener;
        activity.runOnUiThread(new DialogRunnable(5, this));
    }
}
