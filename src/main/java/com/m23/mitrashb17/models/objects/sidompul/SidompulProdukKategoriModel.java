/*
 * Groups Sidompul products under a name taken from one key of the reply, carries the group through
 * a Parcel, and flattens a list of groups into header and product rows with getSection. products
 * has no getter, so getSection is the way the products leave an instance.
 */
package com.m23.mitrashb17.models.objects.sidompul;

import android.os.Parcel;
import android.os.Parcelable;

import items.ListItem;

import java.util.ArrayList;

/**
 * A category of Sidompul products, built from one key of the reply.
 */
public class SidompulProdukKategoriModel implements Parcelable {
    private String nama;
    private ArrayList<SidompulProdukModel> products;

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list show in
     * this category. A null list is accepted, and getSection skips it.
     */
    public SidompulProdukKategoriModel(String nama, ArrayList<SidompulProdukModel> products) {
        this.nama = nama;
        this.products = products;
    }

    public SidompulProdukKategoriModel(Parcel in) {
        nama = in.readString();
        products = in.createTypedArrayList(SidompulProdukModel.CREATOR);
    }

    public static final Creator<SidompulProdukKategoriModel> CREATOR = new Creator<SidompulProdukKategoriModel>() {
        @Override
        public SidompulProdukKategoriModel createFromParcel(Parcel in) {
            return new SidompulProdukKategoriModel(in);
        }

        @Override
        public SidompulProdukKategoriModel[] newArray(int size) {
            return new SidompulProdukKategoriModel[size];
        }
    };

    public String getNama() {
        return nama;
    }

    /**
     * One header row with the category name, then one row per product of that category.
     */
    public static ArrayList<ListItem> getSection(ArrayList<SidompulProdukKategoriModel> kategoris) {
        ArrayList<ListItem> list = new ArrayList<>();
        for (SidompulProdukKategoriModel kategori : kategoris) {
            // Example: groups P with 3 products and Q with null products give 5 rows: header P,
            // its three products, then header Q. An empty input list gives an empty result.
            list.add(new ListItem(kategori.getNama()));
            if (kategori.products != null) {
                for (SidompulProdukModel product : kategori.products) {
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
