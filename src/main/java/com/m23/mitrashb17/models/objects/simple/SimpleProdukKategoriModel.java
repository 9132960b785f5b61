/*
 * Groups simple products under a name taken from one key of the reply, carries the group through a
 * Parcel, and flattens a list of groups into header and product rows with getSection. products has
 * no getter, so getSection is how the products leave an instance.
 */
package com.m23.mitrashb17.models.objects.simple;

import android.os.Parcel;
import android.os.Parcelable;

import items.ListItem;

import java.util.ArrayList;

/**
 * A category of simple products, built from one key of the reply.
 */
public class SimpleProdukKategoriModel implements Parcelable {
    private String nama;
    private ArrayList<SimpleProdukModel> products;

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list show in
     * this category. A null list is accepted, and getSection skips it.
     */
    public SimpleProdukKategoriModel(String nama, ArrayList<SimpleProdukModel> products) {
        this.nama = nama;
        this.products = products;
    }

    public SimpleProdukKategoriModel(Parcel in) {
        nama = in.readString();
        products = in.createTypedArrayList(SimpleProdukModel.CREATOR);
    }

    public static final Creator<SimpleProdukKategoriModel> CREATOR = new Creator<SimpleProdukKategoriModel>() {
        @Override
        public SimpleProdukKategoriModel createFromParcel(Parcel in) {
            return new SimpleProdukKategoriModel(in);
        }

        @Override
        public SimpleProdukKategoriModel[] newArray(int size) {
            return new SimpleProdukKategoriModel[size];
        }
    };

    public String getNama() {
        return nama;
    }

    /**
     * One header row with the category name, then one row per product of that category.
     */
    public static ArrayList<ListItem> getSection(ArrayList<SimpleProdukKategoriModel> kategoris) {
        ArrayList<ListItem> list = new ArrayList<>();
        // Example: groups M with 1 product and N with 2 products give 5 rows: header M, its
        // product, header N, then its two products. An empty input list gives an empty result.
        for (SimpleProdukKategoriModel kategori : kategoris) {
            list.add(new ListItem(kategori.getNama()));
            if (kategori.products != null) {
                for (SimpleProdukModel product : kategori.products) {
                    list.add(new ListItem(product));
                }
            }
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nama);
        dest.writeTypedList(products);
    }
}
