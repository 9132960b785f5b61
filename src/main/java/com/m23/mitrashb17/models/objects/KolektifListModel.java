/*
 * Describes a saved list of bulk-transaction destination numbers and moves it between screens as a
 * Parcelable. It carries an id, a name and the number count. Only count changes after
 * construction. The Parcel constructor and writeToParcel must keep the order id, nama, count.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved list of destination numbers for bulk (kolektif) transactions.
 */
public class KolektifListModel implements Parcelable {
    private String id;
    private String nama;
    /**
     * How many numbers the list holds.
     */
    private int count;

    /**
     * Reads id, nama and count in the order writeToParcel writes them. Reordering either side
     * alone mixes up id and nama.
     */
    public KolektifListModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        count = in.readInt();
    }

    public static final Creator<KolektifListModel> CREATOR = new Creator<KolektifListModel>() {
        @Override
        public KolektifListModel createFromParcel(Parcel in) {
            return new KolektifListModel(in);
        }

        @Override
        public KolektifListModel[] newArray(int size) {
            return new KolektifListModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    /**
     * Lets the stored count be updated in place. A parcelled copy carries the count as it was at
     * writing time.
     */
    public void setCount(int count) {
        this.count = count;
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
        // Order must match the Parcel constructor.
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeInt(count);
    }
}
