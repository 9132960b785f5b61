/*
 * Holds the QR data for a QRIS or GoPay payment as one string, qr_code, and carries it through a
 * Parcel as one of the BaseDetailModel kinds.
 */
package com.m23.mitrashb17.models.objects.paymentdetails;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * QRIS / GoPay: a QR image URL or the QR payload itself.
 */
public class QrisDetailModel extends BaseDetailModel {
    private String qr_code;

    /**
     * Leaves qr_code null; within this class only the Parcel constructor assigns it.
     */
    public QrisDetailModel() {
    }

    public QrisDetailModel(Parcel in) {
        qr_code = in.readString();
    }

    public static final Creator<QrisDetailModel> CREATOR = new Creator<QrisDetailModel>() {
        @Override
        public QrisDetailModel createFromParcel(Parcel in) {
            return new QrisDetailModel(in);
        }

        @Override
        public QrisDetailModel[] newArray(int size) {
            return new QrisDetailModel[size];
        }
    };

    /**
     * Returns the string as stored. Nothing here tells an image URL apart from a raw payload, so
     * that is left to the caller.
     */
    public String getQr_code() {
        return qr_code;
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
        dest.writeString(qr_code);
    }
}
