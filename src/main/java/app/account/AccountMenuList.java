/*
 * Builds the rows of one account menu section as a list of PreferenceMenuModel entries, each with
 * a string id, a title, null and a subtitle, all taken from the owner's string resources. The
 * fragment constructor picks the rows by kind, and a second constructor builds a single-row list
 * for AlatBantuActivity.
 */
package app.account;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.AlatBantuActivity;
import com.m23.mitrashb17.models.objects.PreferenceMenuModel;

import java.util.ArrayList;

public final class AccountMenuList extends ArrayList {
    /**
     * Either the AccountFragment or the AlatBantuActivity that built the list.
     */
    public final Object owner;

    public AccountMenuList(AccountFragment fragment, int kind) {
        owner = fragment;
        // Kind 1 gives the five account rows, kind 2 the single row with id 9, and any other kind,
        // including 0, the three rows with ids 1 to 3.
        if (kind != 1) {
            if (kind != 2) {
                add(new PreferenceMenuModel("1", fragment.getString(R.string.daftar_produk), null,
                        fragment.getString(R.string.daftar_harga_produk)));
                add(new PreferenceMenuModel("2", fragment.getString(R.string.build_versi), null,
                        fragment.getString(R.string.app_version)));
                add(new PreferenceMenuModel("3", fragment.getString(R.string.privacy_policy), null, ""));
                return;
            }
            add(new PreferenceMenuModel("9", fragment.getString(R.string.keluar_akun), null, ""));
        } else {
            add(new PreferenceMenuModel("4", fragment.getString(R.string.edit_profil), null,
                    fragment.getString(R.string.ganti_data_profil)));
            add(new PreferenceMenuModel("5", fragment.getString(R.string.kelola_sidikjari), null,
                    fragment.getString(R.string.gunakan_sidik_jari_untuk_bertransaksi)));
            add(new PreferenceMenuModel("6", fragment.getString(R.string.ganti_pin), null,
                    fragment.getString(R.string.ganti_pin_transaksi)));
            // The row with id 8 is added before the row with id 7, so position in the list does
            // not follow id order.
            add(new PreferenceMenuModel("8", fragment.getString(R.string.alat_bantu), null,
                    fragment.getString(R.string.alat_bantu_jual)));
            add(new PreferenceMenuModel("7", fragment.getString(R.string.hapus_akun), null,
                    fragment.getString(R.string.menghapus_akun_selamanya)));
        }
    }

    public AccountMenuList(AlatBantuActivity activity) {
        owner = activity;
        add(new PreferenceMenuModel("1", activity.getString(R.string.edit_produk), null,
                activity.getString(R.string.edit_harga_produk)));
    }
}
