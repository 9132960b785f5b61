/*
 * Carries one payment record, including the chosen method, between components as a Parcelable. Its
 * only constructor reads a Parcel, so instances come from unparcelling, and the getters expose the
 * fields read-only.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentModel implements Parcelable {
    private int id;
    private int amount;
    private PaymentMethodModel method;
    private int jenis;
    private String status;
    private String pesan;
    private String fraud_status;
    private String expire;

    public PaymentModel(Parcel in) {
        id = in.readInt();
        amount = in.readInt();
        // The nested method is rebuilt through PaymentMethodModel's CREATOR using that class's
        // loader, and it has to be read at the same position where writeParcelable put it.
        method = in.readParcelable(PaymentMethodModel.class.getClassLoader());
        jenis = in.readInt();
        status = in.readString();
        pesan = in.readString();
        fraud_status = in.readString();
        expire = in.readString();
    }

    public final static Creator<PaymentModel> CREATOR = new Creator<PaymentModel>() {
        @Override
        public PaymentModel createFromParcel(Parcel in) {
            return new PaymentModel(in);
        }

        @Override
        public PaymentModel[] newArray(int size) {
            return new PaymentModel[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public String getExpire() {
        return expire;
    }

    public String getFraud_status() {
        return fraud_status;
    }

    public int getId() {
        return id;
    }

    public int getJenis() {
        return jenis;
    }

    public PaymentMethodModel getMethod() {
        return method;
    }

    public String getPesan() {
        return pesan;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints, the nested method and the strings must be written in the order the Parcel
        // constructor reads them; writeParcelable also records the method's class so the reader
        // can rebuild it.
        dest.writeInt(id);
        dest.writeInt(amount);
        dest.writeParcelable(method, flags);
        dest.writeInt(jenis);
        dest.writeString(status);
        dest.writeString(pesan);
        dest.writeString(fraud_status);
        dest.writeString(expire);
    }
}
