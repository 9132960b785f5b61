/*
 * Holds one number of a kolektif list (id, name, number) plus an on-screen checked flag, and moves
 * between screens as a Parcelable. The Parcel constructor and writeToParcel must keep the order
 * id, nama, nomor, checked.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One number of a kolektif list; checked marks it for the next bulk transaction.
 */
public class KolektifListNomorModel implements Parcelable {
    private String id;
    private String nama;
    private String nomor;
    /**
     * Set on screen only, never read from JSON.
     */
    private transient boolean checked;

    public KolektifListNomorModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        nomor = in.readString();
        // checked is transient, yet it is written to and read from the Parcel explicitly, so a
        // selection survives when the object is passed between screens. The byte is 1 for true,
        // and any nonzero value reads as true.
        checked = in.readByte() != 0;
    }

    public static final Creator<KolektifListNomorModel> CREATOR = new Creator<KolektifListNomorModel>() {
        @Override
        public KolektifListNomorModel createFromParcel(Parcel in) {
            return new KolektifListNomorModel(in);
        }

        @Override
        public KolektifListNomorModel[] newArray(int size) {
            return new KolektifListNomorModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getNomor() {
        return nomor;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only mutator; selection state lives here rather than in a separate set.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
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
        // Order must match the Parcel constructor, including the checked byte last.
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeString(nomor);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
