/*
 * Describes one home-screen menu entry and carries it between screens as a Parcelable. It holds
 * the transaction type, product, operator ids, nested sub-menus, button and badge texts, a web
 * URL, three display flags and the input rules (nominal range, input template, bulk limit). The
 * Parcel constructor and writeToParcel must keep the same field order. Sub-menus are written and
 * rebuilt recursively through this class's own CREATOR, and there are no setters, so an entry is
 * fixed once built.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One menu entry of the home screen: the kind of transaction it opens (type), its product and
 * operators, and how its input form looks. Travels between screens as the extra "menu".
 */
public class KategoriMenuModel implements Parcelable {
    private int id;
    private String nama;
    /**
     * Path relative to the backend base URL.
     */
    private String imgurl;
    private int type;
    private String produk;
    /**
     * Operator ids; for type 91 the first is the activity class to launch.
     */
    private ArrayList<String> operators;
    private ArrayList<KategoriMenuModel> subs;
    private String tombol_text;
    private String badge;
    private String weburl;
    private boolean show_points;
    private boolean show_hvc;
    private boolean show_deskripsi;
    private String second_input;
    private int nominal_min;
    /**
     * 0 means no range check.
     */
    private int nominal_max;
    /**
     * Template with <input1> (destination) and <input2> (nominal); null means "<input2>@<input1>".
     */
    private String input_format;
    /**
     * Most destinations in bulk mode; 0 means no limit.
     */
    private int massal_max;

    /**
     * Reads in the exact order writeToParcel writes. A mismatch in any position misreads every
     * field after it.
     */
    public KategoriMenuModel(Parcel in) {
        id = in.readInt();
        nama = in.readString();
        imgurl = in.readString();
        type = in.readInt();
        produk = in.readString();
        // Pairs with writeStringList at 600. A null operators list is written as a null marker and
        // comes back as null, not as an empty list, so callers must still check for null.
        operators = in.createStringArrayList();
        // Each sub-menu is rebuilt through this same CREATOR, so nesting of any depth round-trips.
        // A null subs list comes back null.
        subs = in.createTypedArrayList(KategoriMenuModel.CREATOR);
        tombol_text = in.readString();
        badge = in.readString();
        weburl = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, matching writes 605 to
        // 607. Any nonzero byte reads as true.
        show_points = in.readByte() != 0;
        show_hvc = in.readByte() != 0;
        show_deskripsi = in.readByte() != 0;
        second_input = in.readString();
        nominal_min = in.readInt();
        nominal_max = in.readInt();
        input_format = in.readString();
        massal_max = in.readInt();
    }

    public static final Creator<KategoriMenuModel> CREATOR = new Creator<KategoriMenuModel>() {
        @Override
        public KategoriMenuModel createFromParcel(Parcel in) {
            return new KategoriMenuModel(in);
        }

        @Override
        public KategoriMenuModel[] newArray(int size) {
            return new KategoriMenuModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getType() {
        return type;
    }

    public String getProduk() {
        return produk;
    }

    /**
     * Returns the internal list itself, typed as List, so changes made by a caller alter this
     * menu.
     */
    public List<String> getOperators() {
        return operators;
    }

    public ArrayList<KategoriMenuModel> getSubs() {
        return subs;
    }

    public String getTombol_text() {
        return tombol_text;
    }

    public String getBadge() {
        return badge;
    }

    public String getWeburl() {
        return weburl;
    }

    public boolean isShow_points() {
        return show_points;
    }

    public boolean isShow_hvc() {
        return show_hvc;
    }

    public boolean isShow_deskripsi() {
        return show_deskripsi;
    }

    public String getSecond_input() {
        return second_input;
    }

    public int getNominal_min() {
        return nominal_min;
    }

    public int getNominal_max() {
        return nominal_max;
    }

    public String getInput_format() {
        return input_format;
    }

    public int getMassal_max() {
        return massal_max;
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
        // Changing this order requires the same change in the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(nama);
        dest.writeString(imgurl);
        dest.writeInt(type);
        dest.writeString(produk);
        dest.writeStringList(operators);
        dest.writeTypedList(subs);
        dest.writeString(tombol_text);
        dest.writeString(badge);
        dest.writeString(weburl);
        dest.writeByte((byte) (show_points ? 1 : 0));
        dest.writeByte((byte) (show_hvc ? 1 : 0));
        dest.writeByte((byte) (show_deskripsi ? 1 : 0));
        dest.writeString(second_input);
        dest.writeInt(nominal_min);
        dest.writeInt(nominal_max);
        dest.writeString(input_format);
        dest.writeInt(massal_max);
    }
}
