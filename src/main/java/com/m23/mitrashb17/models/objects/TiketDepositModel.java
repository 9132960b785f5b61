package com.m23.mitrashb17.models.objects;

/**
 * A saldo deposit ticket; status "0"/"o" waiting, "1"/"s" done, "2"/"c" cancelled.
 */
public class TiketDepositModel {
    private int nominal;
    private String waktu;
    private String status;

    public int getNominal() {
        return nominal;
    }

    public String getWaktu() {
        return waktu;
    }

    public String getStatus() {
        return status;
    }
}
