package com.m23.mitrashb17.models.objects;

/**
 * A row of the transaction recap: one product with its count and total.
 */
public class HistoryRekapTransaksiModel {
    private String nama;
    private String kodeproduk;
    private int jumlah_transaksi;
    private int total_harga;

    public String getNama() {
        return nama;
    }

    public String getKodeproduk() {
        return kodeproduk;
    }

    public int getJumlah_transaksi() {
        return jumlah_transaksi;
    }

    public int getTotal_harga() {
        return total_harga;
    }
}
