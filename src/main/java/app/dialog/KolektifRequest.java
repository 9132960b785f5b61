package app.dialog;

import android.content.Context;

import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;

/**
 * The add/edit-number sheet under the name NomorActionClickListener uses (see RegisterHolder).
 */
public final class KolektifRequest extends RegisterHolder {
    public KolektifRequest(boolean addMode, Context context, KolektifListNomorModel nomor, KolektifListModel list, Object listener) {
        super(addMode, context, nomor, list, listener);
    }
}
