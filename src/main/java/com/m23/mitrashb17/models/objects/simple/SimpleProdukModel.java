/*
 * Describes one simple product (code, name, description, normal and promo prices, points and a
 * promo flag) and carries it through a Parcel. Unlike the Rita and Sidompul products, it has no
 * category field of its own.
 */
package com.m23.mitrashb17.models.objects.simple;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A simple product.
 */
public class SimpleProdukModel implements Parcelable {
    private String kodeproduk;
    private String namaproduk;
    private String deskripsi;
    private int harga;
    private int hargapromo;
    private int poin;
    private boolean promo;

    /**
     * Positional read of three strings, three ints and one byte; the writer must emit them in the
     * same sequence.
     */
    public SimpleProdukModel(Parcel in) {
        kodeproduk = in.readString();
        namaproduk = in.readString();
        deskripsi = in.readString();
        harga = in.readInt();
        hargapromo = in.readInt();
        poin = in.readInt();
        // Non-zero means promo; writeToParcel writes 1 or 0.
        promo = in.readByte() != 0;
    }

    public static final Creator<SimpleProdukModel> CREATOR = new Creator<SimpleProdukModel>() {
        @Override
        public SimpleProdukModel createFromParcel(Parcel in) {
            return new SimpleProdukModel(in);
        }

        @Override
        public SimpleProdukModel[] newArray(int size) {
            return new SimpleProdukModel[size];
        }
    };

    public String getKodeproduk() {
        return kodeproduk;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public int getHarga() {
        return harga;
    }

    /**
     * Returned whatever promo says; pairing the promo price with the flag is left to the caller.
     */
    public int getHargapromo() {
        return hargapromo;
    }

    public int getPoin() {
        return poin;
    }

    public boolean isPromo() {
        return promo;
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
        dest.writeString(namaproduk);
        dest.writeString(deskripsi);
        dest.writeInt(harga);
        dest.writeInt(hargapromo);
        dest.writeInt(poin);
        dest.writeByte((byte) (promo ? 1 : 0));
    }
}
