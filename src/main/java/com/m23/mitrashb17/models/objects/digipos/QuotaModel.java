/*
 * Wraps one quota label of a Digipos product as a single string so it can be parceled inside the
 * product's quota list.
 */
package com.m23.mitrashb17.models.objects.digipos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One quota chip of a Digipos product.
 */
public class QuotaModel implements Parcelable {
    private String quota;

    public QuotaModel(Parcel in) {
        // A null string written by writeToParcel reads back as null.
        quota = in.readString();
    }

    /**
     * Used by DigiposProdukModel through createTypedArrayList to rebuild each quota entry of its
     * list from the Parcel.
     */
    public static final Creator<QuotaModel> CREATOR = new Creator<QuotaModel>() {
        @Override
        public QuotaModel createFromParcel(Parcel in) {
            return new QuotaModel(in);
        }

        @Override
        public QuotaModel[] newArray(int size) {
            return new QuotaModel[size];
        }
    };

    public String getQuota() {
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
        dest.writeString(quota);
    }
}
