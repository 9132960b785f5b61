/*
 * Holds one gateway payment: status, method, amounts, product texts and the time. It moves between
 * screens as a Parcelable. detail is transient, so JSON mapping leaves it null and it must be
 * filled with setDetail. It is still written into the Parcel, so a set detail survives passing
 * between screens. The Parcel constructor and writeToParcel must keep one field order, with method
 * and detail in second and third place.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.m23.mitrashb17.models.objects.paymentdetails.BaseDetailModel;

/**
 * A payment through the gateway: amounts, status and the method; detail holds what the method
 * needs to pay (QR code, virtual account, ...), mapped separately by GenericResponse.
 */
public class PaymentDetailModel implements Parcelable {
    /**
     * "pending", "sukses" or "gagal".
     */
    private String status;
    private PaymentMethodModel method;
    /**
     * Skipped by Gson (its class depends on the method); set with setDetail.
     */
    private transient BaseDetailModel detail;
    private int total;
    private int amount;
    private int admin;
    private String jenis;
    private String namaproduk;
    private String pesan;
    /**
     * This class does not extend HistoryBaseModel, so it carries its own date field.
     */
    private String tanggal;
    private String jam;

    /**
     * Reads in the order writeToParcel writes. A change on one side only corrupts every following
     * field.
     */
    public PaymentDetailModel(Parcel in) {
        status = in.readString();
        // readParcelable pairs with writeParcelable at 1116, which records the concrete class name
        // and rebuilds the method from it. A null method round-trips as null.
        method = in.readParcelable(PaymentMethodModel.class.getClassLoader());
        // writeParcelable stores the concrete class of detail, so the same BaseDetailModel
        // subclass comes back, for example a QR or virtual-account detail. If setDetail was never
        // called, detail is written and read back as null.
        detail = in.readParcelable(BaseDetailModel.class.getClassLoader());
        total = in.readInt();
        amount = in.readInt();
        admin = in.readInt();
        jenis = in.readString();
        namaproduk = in.readString();
        pesan = in.readString();
        tanggal = in.readString();
        jam = in.readString();
    }

    public static final Creator<PaymentDetailModel> CREATOR = new Creator<PaymentDetailModel>() {
        @Override
        public PaymentDetailModel createFromParcel(Parcel in) {
            return new PaymentDetailModel(in);
        }

        @Override
        public PaymentDetailModel[] newArray(int size) {
            return new PaymentDetailModel[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public PaymentMethodModel getMethod() {
        return method;
    }

    public BaseDetailModel getDetail() {
        return detail;
    }

    public int getTotal() {
        return total;
    }

    public int getAmount() {
        return amount;
    }

    public int getAdmin() {
        return admin;
    }

    public String getJenis() {
        return jenis;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public String getPesan() {
        return pesan;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getJam() {
        return jam;
    }

    /**
     * Call this after the JSON mapping and before parcelling. Otherwise getDetail returns null on
     * this object and on every copy made from its Parcel.
     */
    public void setDetail(BaseDetailModel detail) {
        this.detail = detail;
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
        // Order must match the Parcel constructor.
        dest.writeString(status);
        dest.writeParcelable(method, flags);
        dest.writeParcelable(detail, flags);
        dest.writeInt(total);
        dest.writeInt(amount);
        dest.writeInt(admin);
        dest.writeString(jenis);
        dest.writeString(namaproduk);
        dest.writeString(pesan);
        dest.writeString(tanggal);
        dest.writeString(jam);
    }
}
