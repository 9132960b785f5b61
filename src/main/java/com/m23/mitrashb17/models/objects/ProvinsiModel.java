package com.m23.mitrashb17.models.objects;

/**
 * A province of the region pickers. The spinner shows toString(), the name.
 */
public class ProvinsiModel {
    private String id;
    private String nama;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return nama;
    }
}
