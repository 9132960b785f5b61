/*
 * Holds one reward-redemption row, read only through getters: time, reward, a status code with its
 * display text, a point amount and an image URL. The inherited tanggal groups rows by day.
 */
package com.m23.mitrashb17.models.objects;

/**
 * A row of the reward-redemption history.
 */
public class HistoryRedeemModel extends HistoryBaseModel {
    private String jam;
    private String hadiah;
    private String status;
    private String statustext;
    private int jumlahpoint;
    private String imgurl;

    public String getJam() {
        return jam;
    }

    public String getHadiah() {
        return hadiah;
    }

    public String getStatus() {
        return status;
    }

    public String getStatustext() {
        return statustext;
    }

    public int getJumlahpoint() {
        return jumlahpoint;
    }

    public String getImgurl() {
        return imgurl;
    }
}
