/*
 * Holds a receipt (ids, share mode jenis, title, footer and label/value columns) and moves it
 * between screens as a Parcelable. Columns can be replaced after construction with setColumns. The
 * Parcel constructor and writeToParcel must keep the same field order, with columns last.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A receipt: title, footer and the label/value columns printed between them. jenis 0 shares
 * it as a picture, 1 as a PDF.
 */
public class StrukModel implements Parcelable {
    private String id;
    private String idtransaksi;
    private int jenis;
    private String title;
    private String footer;
    /**
     * May be null.
     */
    private ArrayList<StrukColModel> columns;

    /**
     * Reads in the order writeToParcel writes, with the column list last. A field added elsewhere
     * must go to the same position on both sides.
     */
    public StrukModel(Parcel in) {
        id = in.readString();
        idtransaksi = in.readString();
        jenis = in.readInt();
        title = in.readString();
        footer = in.readString();
        // Each column is rebuilt through StrukColModel.CREATOR. A null columns list is written as
        // a null marker and comes back as null, so readers must still check for it.
        columns = in.createTypedArrayList(StrukColModel.CREATOR);
    }

    public static final Creator<StrukModel> CREATOR = new Creator<StrukModel>() {
        @Override
        public StrukModel createFromParcel(Parcel in) {
            return new StrukModel(in);
        }

        @Override
        public StrukModel[] newArray(int size) {
            return new StrukModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getIdtransaksi() {
        return idtransaksi;
    }

    public int getJenis() {
        return jenis;
    }

    public String getTitle() {
        return title;
    }

    public String getFooter() {
        return footer;
    }

    public ArrayList<StrukColModel> getColumns() {
        return columns;
    }

    /**
     * Replaces the whole column list by reference. A later writeToParcel writes whatever list is
     * set at that moment.
     */
    public void setColumns(ArrayList<StrukColModel> columns) {
        this.columns = columns;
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
        dest.writeString(id);
        dest.writeString(idtransaksi);
        dest.writeInt(jenis);
        dest.writeString(title);
        dest.writeString(footer);
        // Pairs with createTypedArrayList at 1326 and must stay the last write.
        dest.writeTypedList(columns);
    }
}
