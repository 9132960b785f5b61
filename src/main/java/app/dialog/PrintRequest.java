package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.models.objects.KolektifListModel;

import java.util.ArrayList;

/**
 * Bottom sheet holder with two uses (DialogRunnable fills the views):
 * <ul>
 * <li>payment confirmation {@code (Context, ArrayList items, Object listener)}: the payment lines
 * and their total; OK and cancel go to the listener as DialogActionListener onConfirm / onCancel
 * (DialogRunnable 16, PaymentClickListener). With g set the wording is the bill check's.</li>
 * <li>kolektif list name editor {@code (Context, boolean addMode, KolektifListModel, String
 * menuId, Object listener)} (DialogRunnable 10, SubmitClickListener): adds or renames a list, the
 * reply goes to the listener (a ResponseListener).</li>
 * </ul>
 */
public final class PrintRequest {
    public BottomSheetDialog b;
    public final Context c;
    public TextView d;
    public MaterialButton e;
    public MaterialButton f;
    /** Bill-check wording (confirmation) or add mode (list editor). */
    public boolean g;
    /** The payment lines, or the kolektif list edited. */
    public final Object i;
    public Object j;
    public Object k;
    public final Object listener;
    public String menuId;
    /** 16 = payment confirmation, 10 = kolektif list editor (the DialogRunnable codes). */
    public final int kind;

    public PrintRequest(Context context, ArrayList items, Object listener) {
        this.c = context;
        this.i = items;
        this.listener = listener;
        this.kind = 16;
    }

    public PrintRequest(Context context, boolean addMode, KolektifListModel list, String menuId, Object listener) {
        this.c = context;
        this.g = addMode;
        this.i = list;
        this.menuId = menuId;
        this.listener = listener;
        this.kind = 10;
    }

    /** Builds and shows the sheet on the UI thread. */
    public final void showOnUiThread() {
        ((android.app.Activity) c).runOnUiThread(new DialogRunnable(kind, this));
    }
}
