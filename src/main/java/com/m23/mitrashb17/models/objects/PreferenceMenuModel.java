/*
 * Describes one settings menu entry with an id, a title, an icon and a subtitle, and flattens
 * categories of these entries into a single list for display. Only the three strings travel
 * through a Parcel; the icon exists only on the in-memory object.
 */
package com.m23.mitrashb17.models.objects;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import items.ListItem;

public class PreferenceMenuModel implements Parcelable {
    /**
     * Drawable is not Parcelable, so it is left out of writeToParcel and comes back null from the
     * Parcel constructor; it can be set again with setIcon after unparcelling.
     */
    private Drawable icon;
    private String id;
    private String nama;
    private String subtitle;

    public PreferenceMenuModel(String str, String str2, Drawable drawable, String str3) {
        this.id = str;
        this.nama = str2;
        this.icon = drawable;
        this.subtitle = str3;
    }

    /**
     * Reads id, nama and subtitle in writeToParcel's order; because all three are strings, a
     * change of order on one side would silently put values in the wrong fields.
     */
    public PreferenceMenuModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        subtitle = in.readString();
    }

    public static final Creator<PreferenceMenuModel> CREATOR = new Creator<PreferenceMenuModel>() {
        @Override
        public PreferenceMenuModel createFromParcel(Parcel in) {
            return new PreferenceMenuModel(in);
        }

        @Override
        public PreferenceMenuModel[] newArray(int size) {
            return new PreferenceMenuModel[size];
        }
    };

    /**
     * One ListItem from each category name, then one per menu entry in order, so 3 categories
     * holding 5 entries in total give 8 items.
     */
    public static ArrayList<ListItem> getSection(ArrayList<PreferenceMenuKategoriModel> kategoris) {
        ArrayList<ListItem> list = new ArrayList<>();
        Iterator<PreferenceMenuKategoriModel> it = kategoris.iterator();
        while (it.hasNext()) {
            PreferenceMenuKategoriModel next = it.next();
            list.add(new ListItem(next.getNama()));
            Iterator<PreferenceMenuModel> it2 = next.getMenus().iterator();
            while (it2.hasNext()) {
                list.add(new ListItem(it2.next()));
            }
        }
        return list;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public String getNama() {
        return this.nama;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setNama(String str) {
        this.nama = str;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeString(subtitle);
    }
}
