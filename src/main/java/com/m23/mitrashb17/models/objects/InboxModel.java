package com.m23.mitrashb17.models.objects;

/**
 * A message of the inbox; idtransaksi links it to a transaction when set.
 */
public class InboxModel extends HistoryBaseModel {
    private String jam;
    private String isi;
    private String idtransaksi;

    public String getJam() {
        return jam;
    }

    public String getIsi() {
        return isi;
    }

    public String getIdtransaksi() {
        return idtransaksi;
    }
}
