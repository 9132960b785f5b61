/*
 * Groups Digipos products under a category name, carries the group through a Parcel, and flattens
 * a list of groups into rows for a sectioned list through getSection. products has no getter, so
 * getSection is how the products leave an instance.
 */
package com.m23.mitrashb17.models.objects.digipos;

import android.os.Parcel;
import android.os.Parcelable;

import items.ListItem;

import java.util.ArrayList;

/**
 * A category of Digipos products.
 */
public class DigiposProdukKategoriModel implements Parcelable {
    private String nama;
    private ArrayList<DigiposProdukModel> products;

    public DigiposProdukKategoriModel(Parcel in) {
        nama = in.readString();
        // createTypedArrayList gives null when a null list was written, so products can be null
        // after unparceling. That is why getSection checks it.
        products = in.createTypedArrayList(DigiposProdukModel.CREATOR);
    }

    public static final Creator<DigiposProdukKategoriModel> CREATOR = new Creator<DigiposProdukKategoriModel>() {
        @Override
        public DigiposProdukKategoriModel createFromParcel(Parcel in) {
            return new DigiposProdukKategoriModel(in);
        }

        @Override
        public DigiposProdukKategoriModel[] newArray(int size) {
            return new DigiposProdukKategoriModel[size];
        }
    };

    public String getNama() {
        return nama;
    }

    /**
     * One header row with the category name, then one row per product of that category.
     */
    public static ArrayList<ListItem> getSection(ArrayList<DigiposProdukKategoriModel> kategoris) {
        ArrayList<ListItem> list = new ArrayList<>();
        // Example: categories A with 3 products and B with null products yield 5 rows: header A,
        // its 3 products, then header B. An empty input gives an empty list, and a null input
        // fails at this loop.
        for (DigiposProdukKategoriModel kategori : kategoris) {
            list.add(new ListItem(kategori.getNama()));
            if (kategori.products != null) {
                for (DigiposProdukModel product : kategori.products) {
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
