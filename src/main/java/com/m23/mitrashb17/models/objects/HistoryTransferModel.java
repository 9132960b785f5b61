/*
 * Holds one saldo-transfer row with read-only getters: time, recipient name, downline id and
 * amount. The inherited tanggal groups rows by day.
 */
package com.m23.mitrashb17.models.objects;

/**
 * A row of the saldo-transfer history.
 */
public class HistoryTransferModel extends HistoryBaseModel {
    private String jam;
    private String nama;
    private String iddownline;
    private int jumlah;

    public String getJam() {
        return jam;
    }

    public String getNama() {
        return nama;
    }

    public String getIddownline() {
        return iddownline;
    }

    public int getJumlah() {
        return jumlah;
    }
}
