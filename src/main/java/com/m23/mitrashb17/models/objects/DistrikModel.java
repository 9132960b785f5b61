package com.m23.mitrashb17.models.objects;

/**
 * A district of the region pickers. The spinner shows toString(), the name.
 */
public class DistrikModel {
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
