/*
 * Holds one bank account entry with owner name, account number, bank and an image URL, and parcels
 * it as five strings. Its setters return this, so several fields can be updated in one chained
 * expression.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class RekeningModel implements Parcelable {
    private String bank;
    private String id;
    private String imgurl;
    private String nama;
    private String nomor;

    /**
     * Parameters run id, nama, nomor, bank, imgurl, not in field declaration order, and all five
     * are Strings, so swapped arguments still compile.
     */
    public RekeningModel(String id, String nama, String nomor, String bank, String imgurl) {
        this.id = id;
        this.nama = nama;
        this.nomor = nomor;
        this.bank = bank;
        this.imgurl = imgurl;
    }

    /**
     * Reads in writeToParcel's order (id, nama, nomor, bank, imgurl); because every field is a
     * String, a misordered read would not fail but would put values in the wrong fields.
     */
    public RekeningModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        nomor = in.readString();
        bank = in.readString();
        imgurl = in.readString();
    }

    public final static Creator<RekeningModel> CREATOR = new Creator<RekeningModel>() {
        @Override
        public RekeningModel createFromParcel(Parcel in) {
            return new RekeningModel(in);
        }

        @Override
        public RekeningModel[] newArray(int size) {
            return new RekeningModel[size];
        }
    };

    public String getBank() {
        return bank;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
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

    public RekeningModel setBank(String str) {
        this.bank = str;
        return this;
    }

    public RekeningModel setId(String str) {
        this.id = str;
        return this;
    }

    public RekeningModel setImgurl(String str) {
        this.imgurl = str;
        return this;
    }

    public RekeningModel setNama(String str) {
        this.nama = str;
        return this;
    }

    public RekeningModel setNomor(String str) {
        this.nomor = str;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be made in the Parcel constructor too.
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeString(nomor);
        dest.writeString(bank);
        dest.writeString(imgurl);
    }
}
