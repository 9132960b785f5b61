/*
 * Holds a saved destination number (id, name, number) for a menu and moves it between screens as a
 * Parcelable. The three strings have no setters, and the Parcel constructor and writeToParcel must
 * list them in the same order.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A destination number the reseller saved for a menu.
 */
public class ResellerNomorTujuanModel implements Parcelable {
    private String id;
    private String nama;
    private String nomor;

    /**
     * Reads id, nama and nomor in writeToParcel's order. Swapping any two would silently show a
     * name as a number.
     */
    public ResellerNomorTujuanModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        nomor = in.readString();
    }

    public static final Creator<ResellerNomorTujuanModel> CREATOR = new Creator<ResellerNomorTujuanModel>() {
        @Override
        public ResellerNomorTujuanModel createFromParcel(Parcel in) {
            return new ResellerNomorTujuanModel(in);
        }

        @Override
        public ResellerNomorTujuanModel[] newArray(int size) {
            return new ResellerNomorTujuanModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getNomor() {
        return nomor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeString(nomor);
    }
}
