/*
 * Holds one transaction for the history list and its detail screen, and moves between screens as a
 * Parcelable. The Parcel constructor and writeToParcel must list the same fields in the same
 * order, starting with the inherited tanggal. The status code becomes a label through
 * getStatusTransaksi, which is also the source of the history filter's labels. harga_jual and
 * jenis_harga_jual are boxed so that a missing selling-price setting stays null through both JSON
 * and Parcel.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * A transaction of the history, also the transaction detail. status is a code: "1" success,
 * "2" failed, anything else still in process.
 */
public class HistoryTransaksiModel extends HistoryBaseModel implements Parcelable {
    private String id;
    private String jam;
    private String namaproduk;
    private String tujuan;
    private String sn;
    private String sender;
    private String status;
    private int harga;
    /**
     * The reseller's selling price setting; null when none is set.
     */
    private Integer harga_jual;
    /**
     * 0 = fixed selling price, 1 = percentage.
     */
    private Integer jenis_harga_jual;
    private int saldoawal;
    private int saldoakhir;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to or moved on
     * one side only shifts every later read and corrupts the object.
     */
    public HistoryTransaksiModel(Parcel in) {
        tanggal = in.readString();
        id = in.readString();
        jam = in.readString();
        namaproduk = in.readString();
        tujuan = in.readString();
        sn = in.readString();
        sender = in.readString();
        status = in.readString();
        harga = in.readInt();
        // readValue pairs with writeValue at 331 and records a null marker, so a missing selling
        // price comes back as null rather than 0. readInt could not represent null.
        harga_jual = (Integer) in.readValue(Integer.class.getClassLoader());
        jenis_harga_jual = (Integer) in.readValue(Integer.class.getClassLoader());
        saldoawal = in.readInt();
        saldoakhir = in.readInt();
    }

    public static final Creator<HistoryTransaksiModel> CREATOR = new Creator<HistoryTransaksiModel>() {
        @Override
        public HistoryTransaksiModel createFromParcel(Parcel in) {
            return new HistoryTransaksiModel(in);
        }

        @Override
        public HistoryTransaksiModel[] newArray(int size) {
            return new HistoryTransaksiModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getJam() {
        return jam;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getSn() {
        return sn;
    }

    public String getSender() {
        return sender;
    }

    public String getStatus() {
        return status;
    }

    public int getHarga() {
        return harga;
    }

    public Integer getHarga_jual() {
        return harga_jual;
    }

    public Integer getJenis_harga_jual() {
        return jenis_harga_jual;
    }

    public int getSaldoawal() {
        return saldoawal;
    }

    public int getSaldoakhir() {
        return saldoakhir;
    }

    /**
     * Label of this row's status.
     */
    public String getStatusTransaksiString() {
        // String.valueOf turns a null status into "null", which has no key. For example, "1" gives
        // "Sukses", while "5" or null misses the map and falls back to key "0", "Proses".
        String label = getStatusTransaksi().get(String.valueOf(status));
        return label != null ? label : getStatusTransaksi().get("0");
    }

    /**
     * Status code to label, the same labels the history status filter offers.
     */
    public static HashMap<String, String> getStatusTransaksi() {
        // Builds a new map on every call, so a caller may change its copy without affecting other
        // callers. getStatusTransaksiString builds one or two maps per call.
        HashMap<String, String> map = new HashMap<>();
        map.put("0", "Proses");
        map.put("1", "Sukses");
        map.put("2", "Gagal");
        return map;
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
        // Writes tanggal first because the Parcel constructor reads it first.
        dest.writeString(tanggal);
        dest.writeString(id);
        dest.writeString(jam);
        dest.writeString(namaproduk);
        dest.writeString(tujuan);
        dest.writeString(sn);
        dest.writeString(sender);
        dest.writeString(status);
        dest.writeInt(harga);
        dest.writeValue(harga_jual);
        dest.writeValue(jenis_harga_jual);
        dest.writeInt(saldoawal);
        dest.writeInt(saldoakhir);
    }
}
