/*
 * Holds the Permata virtual account number as one payment detail kind under BaseDetailModel and
 * carries it through a Parcel as a single string.
 */
package com.m23.mitrashb17.models.objects.paymentdetails;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Permata virtual account.
 */
public class PermataDetailModel extends BaseDetailModel {
    private String va;

    /**
     * Leaves va null; apart from this, the only assignment in the class is in the Parcel
     * constructor.
     */
    public PermataDetailModel() {
    }

    public PermataDetailModel(Parcel in) {
        va = in.readString();
    }

    public static final Creator<PermataDetailModel> CREATOR = new Creator<PermataDetailModel>() {
        @Override
        public PermataDetailModel createFromParcel(Parcel in) {
            return new PermataDetailModel(in);
        }

        @Override
        public PermataDetailModel[] newArray(int size) {
            return new PermataDetailModel[size];
        }
    };

    /**
     * Returns null for an instance made by the empty constructor.
     */
    public String getVa() {
        return va;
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
        dest.writeString(va);
    }
}
