/*
 * Wraps one duration label of a Digipos product as a single string so it can be parceled inside
 * the product's durasi list.
 */
package com.m23.mitrashb17.models.objects.digipos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One duration chip of a Digipos product.
 */
public class DurationModel implements Parcelable {
    private String durasi;

    public DurationModel(Parcel in) {
        // A null string written by writeToParcel reads back as null.
        durasi = in.readString();
    }

    /**
     * Used by DigiposProdukModel through createTypedArrayList to rebuild each duration entry of
     * its list from the Parcel.
     */
    public static final Creator<DurationModel> CREATOR = new Creator<DurationModel>() {
        @Override
        public DurationModel createFromParcel(Parcel in) {
            return new DurationModel(in);
        }

        @Override
        public DurationModel[] newArray(int size) {
            return new DurationModel[size];
        }
    };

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
        dest.writeString(durasi);
    }
}
