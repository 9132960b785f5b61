/*
 * Describes one Omni product (code, name, price, and a duration given as one string) and carries
 * it through a Parcel. This lets it be passed along inside the product list of its
 * OmniProdukKategoriModel.
 */
package com.m23.mitrashb17.models.objects.omni;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An Omni product.
 */
public class OmniProdukModel implements Parcelable {
    private String kodeproduk;
    private String nama;
    private int harga;
    private String durasi;

    /**
     * Positional read in the order string, string, int, string. writeToParcel must keep that order
     * or later values land in the wrong fields.
     */
    public OmniProdukModel(Parcel in) {
        kodeproduk = in.readString();
        nama = in.readString();
        harga = in.readInt();
        durasi = in.readString();
    }

    public static final Creator<OmniProdukModel> CREATOR = new Creator<OmniProdukModel>() {
        @Override
        public OmniProdukModel createFromParcel(Parcel in) {
            return new OmniProdukModel(in);
        }

        @Override
        public OmniProdukModel[] newArray(int size) {
            return new OmniProdukModel[size];
        }
    };

    public String getKodeproduk() {
        return kodeproduk;
    }

    public String getNama() {
        return nama;
    }

    public int getHarga() {
        return harga;
    }

    public String getDurasi() {
        return durasi;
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
        dest.writeString(kodeproduk);
        dest.writeString(nama);
        dest.writeInt(harga);
        dest.writeString(durasi);
    }
}
