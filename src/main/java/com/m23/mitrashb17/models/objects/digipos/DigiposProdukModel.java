/*
 * Describes one Digipos product (code, name, normal and promo prices, points and promo flag) plus
 * nested lists of duration and quota options, and carries it through a Parcel. The nested lists
 * are read and written with the CREATOR of DurationModel and QuotaModel, so those classes must
 * keep layouts that match what they write. Only getters are exposed.
 */
package com.m23.mitrashb17.models.objects.digipos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A Digipos product with its duration and quota chips.
 */
public class DigiposProdukModel implements Parcelable {
    private String kodeproduk;
    private String namaproduk;
    private int harga;
    private int hargapromo;
    private int poin;
    private boolean promo;
    private ArrayList<DurationModel> durasi;
    private ArrayList<QuotaModel> quota;

    /**
     * Positional read: two strings, then three ints and a byte, then the durasi list before the
     * quota list. This mirrors writeToParcel, and any reordering would misplace every later value.
     */
    public DigiposProdukModel(Parcel in) {
        kodeproduk = in.readString();
        namaproduk = in.readString();
        harga = in.readInt();
        hargapromo = in.readInt();
        poin = in.readInt();
        // Non-zero means the promo flag is set; writeToParcel writes 1 or 0.
        promo = in.readByte() != 0;
        durasi = in.createTypedArrayList(DurationModel.CREATOR);
        quota = in.createTypedArrayList(QuotaModel.CREATOR);
    }

    public static final Creator<DigiposProdukModel> CREATOR = new Creator<DigiposProdukModel>() {
        @Override
        public DigiposProdukModel createFromParcel(Parcel in) {
            return new DigiposProdukModel(in);
        }

        @Override
        public DigiposProdukModel[] newArray(int size) {
            return new DigiposProdukModel[size];
        }
    };

    public String getKodeproduk() {
        return kodeproduk;
    }

    public String getNamaproduk() {
        return namaproduk;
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

    public boolean getPromo() {
        return promo;
    }

    public ArrayList<DurationModel> getDurasi() {
        // Returns the stored list itself, not a copy. It can be null when a null list was
        // parceled.
        return durasi;
    }

    public ArrayList<QuotaModel> getQuota() {
        return quota;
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
        dest.writeInt(harga);
        dest.writeInt(hargapromo);
        dest.writeInt(poin);
        dest.writeByte((byte) (promo ? 1 : 0));
        dest.writeTypedList(durasi);
        dest.writeTypedList(quota);
    }
}
