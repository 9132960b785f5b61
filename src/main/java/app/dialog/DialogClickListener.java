package app.dialog;

import dialog.AlertDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;

import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;
import android.view.View;
import tasks.ProductSearchTask;

/**
 * Buttons of the dialogs DialogRunnable builds; the kind says which: 0 "add" of the kolektif list
 * sheet (com.bumptech.glide.f_2) opens the list name editor in add mode, 1 "add" of a list's
 * number sheet (AlertDialog) opens the add-number sheet; 2 closes the image message,
 * 3 the saved-number sheet (ProductSearchTask), 4 the one-button alert.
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
            case 0: {
                com.bumptech.glide.f_2 sheet = (com.bumptech.glide.f_2) target.target;
                Context context = (Context) sheet.c;
                String menuId = String.valueOf(((KategoriMenuModel) sheet.g).getId());
                // the new list's reply (the menu's lists again) refreshes the kolektif screen the way
                // its first load does, and this sheet (PulsaFragment 14)
                new PrintRequest(context, true, new KolektifListModel(emptyRow(2)), menuId,
                        new PulsaFragment(14, target)).showOnUiThread();
                return;
            }
            case 1: {
                AlertDialog sheet = (AlertDialog) target.target;
                // the reply reloads the sheet's numbers (PulsaFragment 13)
                RegisterHolder request = new RegisterHolder(true, (Context) sheet.c, new KolektifListNomorModel(emptyRow(3)), (KolektifListModel) sheet.g, new PulsaFragment(13, target));
                ((Activity) (Context) sheet.c).runOnUiThread(new DialogRunnable(14, request));
                return;
            }
            case 2:
                ((Dialog) ((com.bumptech.glide.f_2) target.target).b).dismiss();
                return;
            case 3:
                ((ProductSearchTask) target.target).m.dismiss();
                return;
            case 4:
                ((Dialog) ((AlertDialog) target.target).b).dismiss();
                return;
            default:
                return;
        }
    }

    /**
     * A new list or number starts empty: a parcel with no id and then empty texts (name, number),
     * read back by the model's parcel constructor.
     */
    private static Parcel emptyRow(int texts) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(null);
        for (int i = 1; i < texts; i++) {
            parcel.writeString("");
        }
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        return parcel;
    }
}
