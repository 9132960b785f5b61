package com.m23.mitrashb17.models.objects;

/**
 * Base of the history rows: the date the history lists group their rows under.
 */
public class HistoryBaseModel {
    /**
     * The day of the row; rows of one day share a header.
     */
    protected String tanggal;

    public String getTanggal() {
        return tanggal;
    }
}
