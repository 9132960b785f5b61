package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One section of the home screen: a title and its menus. After max_menu menus a "more" cell
 * opens the whole section (extra "kategori").
 */
public class KategoriModel implements Parcelable {
    private String title;
    /**
     * May be null.
     */
    private ArrayList<KategoriMenuModel> menus;
    private int max_menu;

    public KategoriModel(Parcel in) {
        title = in.readString();
        menus = in.createTypedArrayList(KategoriMenuModel.CREATOR);
        max_menu = in.readInt();
    }

    public static final Creator<KategoriModel> CREATOR = new Creator<KategoriModel>() {
        @Override
        public KategoriModel createFromParcel(Parcel in) {
            return new KategoriModel(in);
        }

        @Override
        public KategoriModel[] newArray(int size) {
            return new KategoriModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public ArrayList<KategoriMenuModel> getMenus() {
        return menus;
    }

    public int getMax_menu() {
        return max_menu;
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
        dest.writeString(title);
        dest.writeTypedList(menus);
        dest.writeInt(max_menu);
    }
}
