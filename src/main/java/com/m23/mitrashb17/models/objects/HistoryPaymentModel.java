package com.m23.mitrashb17.models.objects;

/**
 * A row of the payment (gateway) history; jenis "0" is a saldo top-up.
 */
public class HistoryPaymentModel extends HistoryBaseModel {
    private int id;
    private String jam;
    private String jenis;
    private String namaproduk;
    private String pesan;
    /**
     * "sukses", "pending" or "gagal".
     */
    private String status;
    private int total;

    public int getId() {
        return id;
    }

    public String getJam() {
        return jam;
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

    public String getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }
}
