/*
 * Holds a virtual account number together with the bank it belongs to, so one class serves more
 * than one bank. It carries both through a Parcel as a BaseDetailModel kind.
 */
package com.m23.mitrashb17.models.objects.paymentdetails;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * BCA / BRI / BNI virtual account.
 */
public class StandardBankDetailModel extends BaseDetailModel {
    private String va;
    private String bank;

    /**
     * Leaves va and bank null; within this class only the Parcel constructor assigns them.
     */
    public StandardBankDetailModel() {
    }

    public StandardBankDetailModel(Parcel in) {
        // va is read before bank to match writeToParcel. Both are strings, so a swap would not
        // fail, it would just mix up the two values.
        va = in.readString();
        bank = in.readString();
    }

    public static final Creator<StandardBankDetailModel> CREATOR = new Creator<StandardBankDetailModel>() {
        @Override
        public StandardBankDetailModel createFromParcel(Parcel in) {
            return new StandardBankDetailModel(in);
        }

        @Override
        public StandardBankDetailModel[] newArray(int size) {
            return new StandardBankDetailModel[size];
        }
    };

    public String getVa() {
        return va;
    }

    public String getBank() {
        return bank;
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
        dest.writeString(bank);
    }
}
