/*
 * Groups Rita products under a name taken from one key of the reply, carries the group through a
 * Parcel, and turns a list of groups into header and product rows with getSection. A group is
 * either made directly from a name and a list, or rebuilt from a Parcel through CREATOR.
 */
package com.m23.mitrashb17.models.objects.rita;

import android.os.Parcel;
import android.os.Parcelable;

import items.ListItem;

import java.util.ArrayList;

/**
 * A category of Rita products, built from one key of the reply.
 */
public class RitaProdukKategoriModel implements Parcelable {
    private String nama;
    private ArrayList<RitaProdukModel> products;

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list show in
     * this category. A null list is accepted, and getSection skips it.
     */
    public RitaProdukKategoriModel(String nama, ArrayList<RitaProdukModel> products) {
        this.nama = nama;
        this.products = products;
    }

    public RitaProdukKategoriModel(Parcel in) {
        nama = in.readString();
        products = in.createTypedArrayList(RitaProdukModel.CREATOR);
    }

    public static final Creator<RitaProdukKategoriModel> CREATOR = new Creator<RitaProdukKategoriModel>() {
        @Override
        public RitaProdukKategoriModel createFromParcel(Parcel in) {
            return new RitaProdukKategoriModel(in);
        }

        @Override
        public RitaProdukKategoriModel[] newArray(int size) {
            return new RitaProdukKategoriModel[size];
        }
    };

    public String getNama() {
        return nama;
    }

    public ArrayList<RitaProdukModel> getProducts() {
        return products;
    }

    /**
     * One header row with the category name, then one row per product of that category.
     */
    public static ArrayList<ListItem> getSection(ArrayList<RitaProdukKategoriModel> kategoris) {
        ArrayList<ListItem> list = new ArrayList<>();
        // Example: groups X with 2 products and Y with an empty list give 4 rows: header X, its
        // two products, then header Y. A group whose list is empty or null still gets its header
        // row.
        for (RitaProdukKategoriModel kategori : kategoris) {
            list.add(new ListItem(kategori.getNama()));
            if (kategori.products != null) {
                for (RitaProdukModel product : kategori.products) {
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
