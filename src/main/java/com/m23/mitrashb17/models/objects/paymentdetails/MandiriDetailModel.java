/*
 * Holds the two Mandiri bill codes, bill_key and biller_code, as one of the payment detail kinds
 * under BaseDetailModel, and carries them through a Parcel.
 */
package com.m23.mitrashb17.models.objects.paymentdetails;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mandiri bill payment codes.
 */
public class MandiriDetailModel extends BaseDetailModel {
    private String bill_key;
    private String biller_code;

    /**
     * Leaves both fields null; within this class only the Parcel constructor assigns them.
     */
    public MandiriDetailModel() {
    }

    public MandiriDetailModel(Parcel in) {
        // bill_key is read before biller_code to match writeToParcel. Both are strings, so a swap
        // would not fail, it would silently exchange the two codes.
        bill_key = in.readString();
        biller_code = in.readString();
    }

    public static final Creator<MandiriDetailModel> CREATOR = new Creator<MandiriDetailModel>() {
        @Override
        public MandiriDetailModel createFromParcel(Parcel in) {
            return new MandiriDetailModel(in);
        }

        @Override
        public MandiriDetailModel[] newArray(int size) {
            return new MandiriDetailModel[size];
        }
    };

    public String getBill_key() {
        return bill_key;
    }

    public String getBiller_code() {
        return biller_code;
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
        dest.writeString(bill_key);
        dest.writeString(biller_code);
    }
}
