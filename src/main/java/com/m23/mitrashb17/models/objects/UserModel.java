/*
 * Holds one reseller account's profile, balances and flags, and lets it travel between Android
 * components inside a Parcel. The Parcel constructor and writeToParcel go through the twelve
 * fields in one fixed sequence: ten strings, then hutang as an int, then aktif as a single byte.
 * CREATOR is what the platform calls to rebuild an instance from that stream. Only getters are
 * exposed, so this class gives no way to change an instance once it is built.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reseller account (the logged-in user, or a downline in the downline list). Amounts are kept
 * as the text the server sends; hutang is a number, 0 when there is no debt.
 */
public class UserModel implements Parcelable {
    /**
     * The reseller id (phone number).
     */
    private String id;
    private String nama;
    private String alamat;
    private String email;
    private String alias;
    private String saldo;
    private String komisi;
    private String point;
    private String downline;
    private String markup;
    private int hutang;
    private boolean aktif;

    /**
     * Reads fields strictly by position, because a Parcel carries no field names. Adding, removing
     * or reordering a read here without the same change in writeToParcel shifts every later value
     * into the wrong field.
     */
    public UserModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        alamat = in.readString();
        email = in.readString();
        alias = in.readString();
        saldo = in.readString();
        komisi = in.readString();
        point = in.readString();
        downline = in.readString();
        markup = in.readString();
        hutang = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        aktif = in.readByte() != 0;
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getEmail() {
        return email;
    }

    public String getAlias() {
        return alias;
    }

    public String getSaldo() {
        return saldo;
    }

    public String getKomisi() {
        return komisi;
    }

    public String getPoint() {
        return point;
    }

    public String getDownline() {
        return downline;
    }

    public String getMarkup() {
        return markup;
    }

    public int getHutang() {
        return hutang;
    }

    public boolean getAktif() {
        return aktif;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Same order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeString(alamat);
        dest.writeString(email);
        dest.writeString(alias);
        dest.writeString(saldo);
        dest.writeString(komisi);
        dest.writeString(point);
        dest.writeString(downline);
        dest.writeString(markup);
        dest.writeInt(hutang);
        dest.writeByte((byte) (aktif ? 1 : 0));
    }
}
