/*
 * Groups settings menu entries under one category name and parcels the whole group, with each
 * entry going through PreferenceMenuModel's own CREATOR.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PreferenceMenuKategoriModel implements Parcelable {
    private ArrayList<PreferenceMenuModel> menus;
    private String nama;

    public PreferenceMenuKategoriModel(String str, ArrayList<PreferenceMenuModel> list) {
        this.nama = str;
        this.menus = list;
    }

    public PreferenceMenuKategoriModel(Parcel in) {
        nama = in.readString();
        // createTypedArrayList pairs with writeTypedList in writeToParcel, and the name has to be
        // read first because it is written first.
        menus = in.createTypedArrayList(PreferenceMenuModel.CREATOR);
    }

    public static final Creator<PreferenceMenuKategoriModel> CREATOR = new Creator<PreferenceMenuKategoriModel>() {
        @Override
        public PreferenceMenuKategoriModel createFromParcel(Parcel in) {
            return new PreferenceMenuKategoriModel(in);
        }

        @Override
        public PreferenceMenuKategoriModel[] newArray(int size) {
            return new PreferenceMenuKategoriModel[size];
        }
    };

    public ArrayList<PreferenceMenuModel> getMenus() {
        return this.menus;
    }

    public String getNama() {
        return this.nama;
    }

    public void setMenus(ArrayList<PreferenceMenuModel> arrayList) {
        this.menus = arrayList;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nama);
        // A null menus list is written as a null marker, and createTypedArrayList then returns
        // null on the reading side.
        dest.writeTypedList(menus);
    }
}
