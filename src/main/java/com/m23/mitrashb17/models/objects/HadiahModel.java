/*
 * A reward travels between screens as a Parcelable. writeToParcel writes the id, name, image path
 * and points, and CREATOR rebuilds the object by reading them back in that same order.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reward that points can be exchanged for.
 */
public class HadiahModel implements Parcelable {
    private String id;
    private String nama;
    private String imgurl;
    private int jumlahpoin;

    /**
     * The read order must match writeToParcel exactly. A new field must be added at the same
     * position in both, or every later value is read wrongly.
     */
    public HadiahModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        imgurl = in.readString();
        jumlahpoin = in.readInt();
    }

    public static final Creator<HadiahModel> CREATOR = new Creator<HadiahModel>() {
        @Override
        public HadiahModel createFromParcel(Parcel in) {
            return new HadiahModel(in);
        }

        @Override
        public HadiahModel[] newArray(int size) {
            return new HadiahModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getJumlahpoin() {
        return jumlahpoin;
    }

    @Override
    public int describeContents() {
        // 0 marks a parcel that holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Same order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeString(imgurl);
        dest.writeInt(jumlahpoin);
    }
}
