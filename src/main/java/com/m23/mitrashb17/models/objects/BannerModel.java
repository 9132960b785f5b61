package com.m23.mitrashb17.models.objects;

/**
 * A banner image of the home screen.
 */
public class BannerModel {
    /**
     * Path relative to the backend base URL.
     */
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }
}
