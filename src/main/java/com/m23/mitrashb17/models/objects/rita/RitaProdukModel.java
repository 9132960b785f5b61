/*
 * Describes one Rita product (code, name, description, price and points) and carries it through a
 * Parcel together with kategori, the reply key it was listed under. kategori has a setter but no
 * getter here.
 */
package com.m23.mitrashb17.models.objects.rita;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Rita product; kategori is the reply key it came under.
 */
public class RitaProdukModel implements Parcelable {
    private String kodeproduk;
    private String namaproduk;
    private String deskripsi;
    private int harga;
    private int poin;
    private String kategori;

    /**
     * kategori is read last, after the two ints. A product parceled before setKategori was called
     * therefore reads back with a null kategori.
     */
    public RitaProdukModel(Parcel in) {
        kodeproduk = in.readString();
        namaproduk = in.readString();
        deskripsi = in.readString();
        harga = in.readInt();
        poin = in.readInt();
        kategori = in.readString();
    }

    public static final Creator<RitaProdukModel> CREATOR = new Creator<RitaProdukModel>() {
        @Override
        public RitaProdukModel createFromParcel(Parcel in) {
            return new RitaProdukModel(in);
        }

        @Override
        public RitaProdukModel[] newArray(int size) {
            return new RitaProdukModel[size];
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

    public int getPoin() {
        return poin;
    }

    /**
     * Overwrites kategori; apart from this, only the Parcel constructor assigns it in this class.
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
        dest.writeInt(poin);
        dest.writeString(kategori);
    }
}
