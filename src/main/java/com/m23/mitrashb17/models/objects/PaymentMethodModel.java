/*
 * Describes one payment channel and, from the part of its method key after the first underscore,
 * picks the detail fragment, the detail model class and the guide fragment that belong to that
 * channel. The three lookup methods each switch on the same derived key, so a channel added to one
 * switch also has to be added to the other two to keep them in step. A static helper flattens
 * payment categories into one display list, and two factory methods build fixed entries for
 * balance and manual deposit. Instances travel between screens as Parcelables.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.m23.mitrashb17.models.objects.paymentdetails.BaseDetailModel;
import com.m23.mitrashb17.models.objects.paymentdetails.MandiriDetailModel;
import com.m23.mitrashb17.models.objects.paymentdetails.PermataDetailModel;
import com.m23.mitrashb17.models.objects.paymentdetails.QrisDetailModel;
import com.m23.mitrashb17.models.objects.paymentdetails.StandardBankDetailModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.payment.detail.MandiriDetailFragment;
import app.payment.detail.PermataDetailFragment;
import app.payment.detail.QrisDetailFragment;
import app.payment.detail.StandardBankDetailFragment;

import l9.BankTransferGuideFragment;
import l9.GuideFragment;
import l9.MandiriGuideFragment;
import l9.InfoDialog;
import l9.QrisGuideFragment;

import items.ListItem;

public class PaymentMethodModel implements Parcelable {
    private String id;
    private String nama;
    private String logo;
    private String deskripsi;
    private String method_key;
    /**
     * Fee table held as rows of floats; only the field constructor sets it, and getAdmins returns
     * the same array reference.
     */
    private float[][] admins;

    public PaymentMethodModel(String id, String nama, String logo, String deskripsi, String method_key, float[][] admins) {
        this.id = id;
        this.nama = nama;
        this.logo = logo;
        this.deskripsi = deskripsi;
        this.method_key = method_key;
        this.admins = admins;
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; admins is not read here, so
     * it stays null on an unparcelled copy.
     */
    public PaymentMethodModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        logo = in.readString();
        deskripsi = in.readString();
        method_key = in.readString();
    }

    public static final Creator<PaymentMethodModel> CREATOR = new Creator<PaymentMethodModel>() {
        @Override
        public PaymentMethodModel createFromParcel(Parcel in) {
            return new PaymentMethodModel(in);
        }

        @Override
        public PaymentMethodModel[] newArray(int size) {
            return new PaymentMethodModel[size];
        }
    };

    // Second underscore-separated part of the method key, e.g. the bank or channel name
    private String getGeneralMethodKey() {
        // Index 1 of the split needs at least one underscore, so a key such as "QRIS" with none
        // throws ArrayIndexOutOfBoundsException and a null key throws NullPointerException;
        // "TIKET_DEPOSIT" yields "DEPOSIT" and "A_BCA_X" yields "BCA".
        return getMethod_key().split("_")[1];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float[][] getAdmins() {
        return admins;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    /**
     * Each branch puts paymentDetailModel into a fresh Bundle under the key "payment" before
     * returning the fragment; QRIS and GOJEK share one fragment, and BCA, BRI and BNI share
     * another. Any other key, including "DEPOSIT" from the saldo and tiket entries, returns null,
     * so callers have to handle a missing screen.
     */
    public Fragment getDetailFragment(PaymentDetailModel paymentDetailModel) {
        Bundle bundle;
        switch (getGeneralMethodKey()) {
            case "QRIS":
            case "GOJEK":
                QrisDetailFragment qrisDetailFragment = new QrisDetailFragment();
                bundle = new Bundle();
                bundle.putParcelable("payment", paymentDetailModel);
                qrisDetailFragment.setArguments(bundle);
                return qrisDetailFragment;
            case "PERMATA":
                PermataDetailFragment permataDetailFragment = new PermataDetailFragment();
                bundle = new Bundle();
                bundle.putParcelable("payment", paymentDetailModel);
                permataDetailFragment.setArguments(bundle);
                return permataDetailFragment;
            case "BCA":
            case "BRI":
            case "BNI":
                StandardBankDetailFragment standardBankDetailFragment = new StandardBankDetailFragment();
                bundle = new Bundle();
                bundle.putParcelable("payment", paymentDetailModel);
                standardBankDetailFragment.setArguments(bundle);
                return standardBankDetailFragment;
            case "MANDIRI":
                MandiriDetailFragment mandiriDetailFragment = new MandiriDetailFragment();
                bundle = new Bundle();
                bundle.putParcelable("payment", paymentDetailModel);
                mandiriDetailFragment.setArguments(bundle);
                return mandiriDetailFragment;
            default:
                return null;
        }
    }

    /**
     * Groups keys the same way as getDetailFragment so the model class matches the fragment chosen
     * for the same key; matching is exact and case sensitive, so "bca" falls to the default and
     * returns null.
     */
    public Class<? extends BaseDetailModel> getDetailModel() {
        switch (getGeneralMethodKey()) {
            case "QRIS":
            case "GOJEK":
                return QrisDetailModel.class;
            case "PERMATA":
                return PermataDetailModel.class;
            case "BCA":
            case "BRI":
            case "BNI":
                return StandardBankDetailModel.class;
            case "MANDIRI":
                return MandiriDetailModel.class;
            default:
                return null;
        }
    }

    /**
     * PERMATA maps to InfoDialog, while the other keys group as in the detail switches; unknown
     * keys return null.
     */
    public Class<? extends GuideFragment> getGuideFragment() {
        switch (getGeneralMethodKey()) {
            case "QRIS":
            case "GOJEK":
                return QrisGuideFragment.class;
            case "BCA":
            case "BRI":
            case "BNI":
                return BankTransferGuideFragment.class;
            case "PERMATA":
                return InfoDialog.class;
            case "MANDIRI":
                return MandiriGuideFragment.class;
            default:
                return null;
        }
    }

    public String getId() {
        return this.id;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMethod_key() {
        return this.method_key;
    }

    public String getNama() {
        return this.nama;
    }

    /**
     * Each category adds a ListItem built from its name, followed by one ListItem per method in
     * list order. Example: categories holding 2 and 0 methods give 4 items, because the empty
     * category still adds its name item.
     */
    public static ArrayList<ListItem> getSection(ArrayList<PaymentMethodKategoriModel> methodKategoriModels) {
        ArrayList<ListItem> list = new ArrayList<>();
        Iterator<PaymentMethodKategoriModel> it = methodKategoriModels.iterator();
        while (it.hasNext()) {
            PaymentMethodKategoriModel next = it.next();
            list.add(new ListItem(next.getNama()));
            Iterator<PaymentMethodModel> it2 = next.getMethods().iterator();
            while (it2.hasNext()) {
                list.add(new ListItem(it2.next()));
            }
        }
        return list;
    }

    /**
     * Fixed entry with id "-1" and no logo or fee table; its key resolves to "DEPOSIT", which
     * matches no case in the three lookup switches, so each of them returns null for it.
     */
    public static PaymentMethodModel getSaldoModel() {
        return new PaymentMethodModel("-1", "Saldo", "", "Gunakan Saldo", "TIKET_DEPOSIT", null);
    }

    /**
     * Same id and key as getSaldoModel and differs only in name and description, so id and key
     * alone cannot tell the two entries apart.
     */
    public static PaymentMethodModel getTiketModel() {
        return new PaymentMethodModel("-1", "Tiket", "", "Deposit Manual", "TIKET_DEPOSIT", null);
    }

    /**
     * Returns this for chaining; the three lookups derive their key again on every call, so a new
     * key changes what they return straight away.
     */
    public PaymentMethodModel setMethod_key(String str) {
        this.method_key = str;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, since all five values are
        // plain strings with no tags.
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeString(logo);
        dest.writeString(deskripsi);
        dest.writeString(method_key);
    }
}
