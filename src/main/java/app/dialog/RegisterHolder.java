package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;

/**
 * RegisterHolder: the add/edit-number sheet of a kolektif list (DialogRunnable 14, layout
 * dialog_kolekitf_list_nomor_edit). HadiahHolder 0 sends addKolektifListNomor (k = add mode) or
 * updateKolektifListNomor; the reply goes to the listener. Fields: a sheet, b Context, e the
 * number, f title, g nama input, h nomor input, i OK, j cancel, k add mode.
 */
public class RegisterHolder {
    public BottomSheetDialog a;
    public final Context b;
    public final KolektifListNomorModel e;
    public final KolektifListModel list;
    public TextView f;
    public TextInputLayout g;
    public TextInputLayout h;
    public MaterialButton i;
    public MaterialButton j;
    public final boolean k;
    /** Told the reply (a ResponseListener). */
    public final Object listener;

    public RegisterHolder(boolean addMode, Context context, KolektifListNomorModel nomor, KolektifListModel list, Object listener) {
        this.k = addMode;
        this.b = context;
        this.e = nomor;
        this.list = list;
        this.listener = listener;
    }
}
