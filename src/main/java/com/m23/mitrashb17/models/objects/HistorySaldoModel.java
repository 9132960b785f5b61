/*
 * Holds one saldo-history row with read-only getters: time, description, amount and remaining
 * saldo. The inherited tanggal groups rows under a day header.
 */
package com.m23.mitrashb17.models.objects;

/**
 * A row of the saldo history.
 */
public class HistorySaldoModel extends HistoryBaseModel {
    private String jam;
    private String keterangan;
    private int jumlah;
    private int sisasaldo;

    public String getJam() {
        return jam;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public int getJumlah() {
        return jumlah;
    }

    public int getSisasaldo() {
        return sisasaldo;
    }
}
