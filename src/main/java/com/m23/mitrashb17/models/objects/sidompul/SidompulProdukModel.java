/*
 * Describes one Sidompul product with normal and promo prices, points and a promo flag, and
 * carries it through a Parcel. It also carries kategori, the reply key it was listed under, which
 * is set through setKategori and has no getter here.
 */
package com.m23.mitrashb17.models.objects.sidompul;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Sidompul product; kategori is the reply key it came under.
 */
public class SidompulProdukModel implements Parcelable {
    private String kodeproduk;
    private String namaproduk;
    private String deskripsi;
    private int harga;
    private int hargapromo;
    private int poin;
    private boolean promo;
    private String kategori;

    /**
     * Reads three strings, three ints, the promo byte, then kategori. The writes in writeToParcel
     * must keep this order or later values shift into the wrong fields.
     */
    public SidompulProdukModel(Parcel in) {
        kodeproduk = in.readString();
        namaproduk = in.readString();
        deskripsi = in.readString();
        harga = in.readInt();
        hargapromo = in.readInt();
        poin = in.readInt();
        // Any non-zero byte means promo; the writer only uses 1 or 0.
        promo = in.readByte() != 0;
        kategori = in.readString();
    }

    public static final Creator<SidompulProdukModel> CREATOR = new Creator<SidompulProdukModel>() {
        @Override
        public SidompulProdukModel createFromParcel(Parcel in) {
            return new SidompulProdukModel(in);
        }

        @Override
        public SidompulProdukModel[] newArray(int size) {
            return new SidompulProdukModel[size];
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

    public int getHargapromo() {
        return hargapromo;
    }

    public int getPoin() {
        return poin;
    }

    public boolean isPromo() {
        return promo;
    }

    /**
     * Overwrites kategori. If it is never called, kategori stays as read from the Parcel, which
     * can be null.
     */
    public void setKategori(String kategori) {
        this.kategori = kategori;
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
        dest.writeString(kategori);
    }
}
