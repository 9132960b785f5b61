/*
 * Holds one labelled value on a receipt, namely a name, its value text and an int type, and
 * carries it between components as a Parcelable.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class StrukColModel implements Parcelable {
    private String nama;
    private String value;
    private int tipe;

    /**
     * tipe is stored without a check, so any int is accepted.
     */
    public StrukColModel(String str, String str2, int i) {
        this.nama = str;
        this.value = str2;
        this.tipe = i;
    }

    /**
     * Reads the two strings and then the int, matching writeToParcel; the int has to come last on
     * both sides.
     */
    public StrukColModel(Parcel in) {
        nama = in.readString();
        value = in.readString();
        tipe = in.readInt();
    }

    public static final Creator<StrukColModel> CREATOR = new Creator<StrukColModel>() {
        @Override
        public StrukColModel createFromParcel(Parcel in) {
            return new StrukColModel(in);
        }

        @Override
        public StrukColModel[] newArray(int size) {
            return new StrukColModel[size];
        }
    };

    public String getNama() {
        return this.nama;
    }

    public int getTipe() {
        return this.tipe;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nama);
        dest.writeString(value);
        dest.writeInt(tipe);
    }
}
