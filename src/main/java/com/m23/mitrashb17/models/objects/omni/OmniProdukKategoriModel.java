/*
 * Names one tab of Omni products and holds its product list, carrying both through a Parcel with
 * the list rebuilt by OmniProdukModel.CREATOR. The list is handed out as-is through getProducts
 * rather than turned into display rows.
 */
package com.m23.mitrashb17.models.objects.omni;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A tab of Omni products.
 */
public class OmniProdukKategoriModel implements Parcelable {
    private String nama;
    /**
     * May be null.
     */
    private ArrayList<OmniProdukModel> products;

    public OmniProdukKategoriModel(Parcel in) {
        nama = in.readString();
        // A null list written by writeTypedList reads back as null here, which is how products
        // ends up null.
        products = in.createTypedArrayList(OmniProdukModel.CREATOR);
    }

    public static final Creator<OmniProdukKategoriModel> CREATOR = new Creator<OmniProdukKategoriModel>() {
        @Override
        public OmniProdukKategoriModel createFromParcel(Parcel in) {
            return new OmniProdukKategoriModel(in);
        }

        @Override
        public OmniProdukKategoriModel[] newArray(int size) {
            return new OmniProdukKategoriModel[size];
        }
    };

    public String getNama() {
        return nama;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this tab.
     */
    public ArrayList<OmniProdukModel> getProducts() {
        return products;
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
