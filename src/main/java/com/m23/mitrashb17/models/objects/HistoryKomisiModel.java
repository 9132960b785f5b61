/*
 * Holds one commission-history row with read-only getters: time, description, mutation amount and
 * whether it was redeemed. The inherited tanggal groups rows by day.
 */
package com.m23.mitrashb17.models.objects;

/**
 * A row of the commission history.
 */
public class HistoryKomisiModel extends HistoryBaseModel {
    private String jam;
    private String keterangan;
    private int mutasi;
    private boolean redeemed;

    public String getJam() {
        return jam;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public int getMutasi() {
        return mutasi;
    }

    public boolean getRedeemed() {
        return redeemed;
    }
}
