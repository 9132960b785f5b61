/*
 * Holds a sellable product with its prices, points, stock and disruption flags, filled from JSON
 * through Gson and passed between screens as a Parcelable. Several constructors cover different
 * sets of fields, and withNominal derives a repriced copy. A static helper flattens operators and
 * their products into one list, with one name item per operator. Most setters return this so
 * updates can be chained, and deskripsi is turned into "" when it is read through the getter or
 * set through the setter.
 */
package com.m23.mitrashb17.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import items.ListItem;

import com.google.gson.annotations.SerializedName;

public class ProductModel implements Parcelable {

    private int harga;
    private int hargapromo;
    /**
     * The JSON key "idoperator" is fixed by the annotation, so renaming this field does not change
     * what Gson reads into it.
     */
    @SerializedName("idoperator")
    private String operatorid;
    @SerializedName("idproduk")
    private String idproduk;
    private int jenisproduk;

    @SerializedName("deskripsi")
    private String deskripsi;
    @SerializedName("gangguan")
    private boolean gangguan;
    @SerializedName("kosong")
    private boolean kosong;
    /**
     * Filled from the JSON key "kodeproduk"; its getter and setter use the field's own spelling.
     */
    @SerializedName("kodeproduk")
    private String kodepproduk;
    @SerializedName("nama")
    private String namaproduk;
    private int poin;
    private boolean promo;

    /**
     * Both stay 0 when a constructor without these parameters is used.
     */
    private int jenis_harga_jual = 0, harga_jual = 0;

    /**
     * Full constructor; withNominal goes through it, so every field, including idproduk and the
     * two selling-price fields, carries over to the copy.
     */
    public ProductModel(String operatorid, String idproduk, String kodepproduk, String namaproduk, String deskripsi, int harga, int poin, boolean gangguan, boolean kosong, boolean promo, int hargapromo, int jenisproduk, int jenis_harga_jual, int harga_jual) {
        this.operatorid = operatorid;
        this.idproduk = idproduk;
        this.kodepproduk = kodepproduk;
        this.namaproduk = namaproduk;
        this.deskripsi = deskripsi;
        this.harga = harga;
        this.poin = poin;
        this.gangguan = gangguan;
        this.kosong = kosong;
        this.promo = promo;
        this.hargapromo = hargapromo;
        this.jenisproduk = jenisproduk;
        this.jenis_harga_jual = jenis_harga_jual;
        this.harga_jual = harga_jual;
    }

    /**
     * Same as the full form but without idproduk, which stays null.
     */
    public ProductModel(String operatorid, String kodepproduk, String namaproduk, String deskripsi, int harga, int poin, boolean gangguan, boolean kosong, boolean promo, int hargapromo, int jenisproduk, int jenis_harga_jual, int harga_jual) {
        this.operatorid = operatorid;
        this.kodepproduk = kodepproduk;
        this.namaproduk = namaproduk;
        this.deskripsi = deskripsi;
        this.harga = harga;
        this.poin = poin;
        this.gangguan = gangguan;
        this.kosong = kosong;
        this.promo = promo;
        this.hargapromo = hargapromo;
        this.jenisproduk = jenisproduk;
        this.jenis_harga_jual = jenis_harga_jual;
        this.harga_jual = harga_jual;
    }

    /**
     * Omits idproduk and the two selling-price fields, leaving them null, 0 and 0.
     */
    public ProductModel(String operatorid, String kodepproduk, String namaproduk, String deskripsi, int harga, int poin, boolean gangguan, boolean kosong, boolean promo, int hargapromo, int jenisproduk) {
        this.operatorid = operatorid;
        this.kodepproduk = kodepproduk;
        this.namaproduk = namaproduk;
        this.deskripsi = deskripsi;
        this.harga = harga;
        this.poin = poin;
        this.gangguan = gangguan;
        this.kosong = kosong;
        this.promo = promo;
        this.hargapromo = hargapromo;
        this.jenisproduk = jenisproduk;
    }

    /**
     * Takes no operator id, idproduk or selling-price values; operatorid and idproduk remain null
     * and the two selling-price ints remain 0.
     */
    public ProductModel(String kodepproduk, String namaproduk, String deskripsi, int harga, int poin, boolean gangguan, boolean kosong, boolean promo, int hargapromo, int jenisproduk) {
        this.operatorid = operatorid;
        this.kodepproduk = kodepproduk;
        this.namaproduk = namaproduk;
        this.deskripsi = deskripsi;
        this.harga = harga;
        this.poin = poin;
        this.gangguan = gangguan;
        this.kosong = kosong;
        this.promo = promo;
        this.hargapromo = hargapromo;
        this.jenisproduk = jenisproduk;
    }

    /**
     * The fourteen reads follow writeToParcel's order exactly; booleans come back from single
     * bytes, and any non-zero byte means true.
     */
    public ProductModel(Parcel in) {
        operatorid = in.readString();
        idproduk = in.readString();
        kodepproduk = in.readString();
        namaproduk = in.readString();
        deskripsi = in.readString();
        harga = in.readInt();
        poin = in.readInt();
        gangguan = in.readByte() != 0;
        kosong = in.readByte() != 0;
        promo = in.readByte() != 0;
        hargapromo = in.readInt();
        jenisproduk = in.readInt();
        jenis_harga_jual = in.readInt();
        harga_jual = in.readInt();
    }

    public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel in) {
            return new ProductModel(in);
        }

        @Override
        public ProductModel[] newArray(int size) {
            return new ProductModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Walks operators in order, adding a ListItem from each operator's name followed by one
     * ListItem per product; an operator with no products still adds its name item.
     */
    public static ArrayList<ListItem> getSection(ArrayList<OperatorModel> operators) {
        ArrayList<ListItem> list = new ArrayList<>();
        Iterator<OperatorModel> it = operators.iterator();
        while (it.hasNext()) {
            OperatorModel next = it.next();
            list.add(new ListItem(next.getOperatornama()));
            Iterator<ProductModel> it2 = next.getProduct().iterator();
            while (it2.hasNext()) {
                list.add(new ListItem(it2.next()));
            }
        }
        return list;
    }

    /**
     * This product bought at an open nominal: the server charges the nominal on top of the
     * product's price (its fee), so the copy is priced at the sum.
     */
    public ProductModel withNominal(int nominal) {
        // Both prices grow by the nominal: harga 2000 and hargapromo 1500 with nominal 50000 give
        // 52000 and 51500, and the original object is left unchanged.
        return new ProductModel(operatorid, idproduk, kodepproduk, namaproduk, deskripsi, harga + nominal, poin, gangguan, kosong, promo, hargapromo + nominal, jenisproduk, jenis_harga_jual, harga_jual);
    }

    public String getDeskripsi() {
        // Callers get "" in place of null, but the raw field can still be null when a constructor
        // or Gson set it that way.
        return deskripsi == null ? "" : deskripsi;
    }

    public boolean getGangguan() {
        return gangguan;
    }

    public int getHarga() {
        return harga;
    }

    public int getHarga_jual() {
        return harga_jual;
    }

    public int getHargapromo() {
        return hargapromo;
    }

    public String getIdproduk() {
        return idproduk;
    }

    public int getJenis_harga_jual() {
        return jenis_harga_jual;
    }

    public int getJenisproduk() {
        return jenisproduk;
    }

    public String getKodepproduk() {
        return kodepproduk;
    }

    public boolean getKosong() {
        return kosong;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public int getPoin() {
        return poin;
    }

    public boolean getPromo() {
        return promo;
    }

    public ProductModel setDeskripsi(String str) {
        // Null is normalised to "" at write time as well.
        deskripsi = str == null ? "" : str;
        return this;
    }

    public ProductModel setGangguan(boolean z) {
        this.gangguan = z;
        return this;
    }

    public ProductModel setHarga(int value) {
        this.harga = value;
        return this;
    }

    /**
     * This setter and the other void setters return nothing, so unlike the rest they cannot be
     * chained.
     */
    public void setHarga_jual(int harga_jual) {
        this.harga_jual = harga_jual;
    }

    public ProductModel setHargapromo(int value) {
        this.hargapromo = value;
        return this;
    }

    public void setIdproduk(String idproduk) {
        this.idproduk = idproduk;
    }

    public void setJenis_harga_jual(int jenis_harga_jual) {
        this.jenis_harga_jual = jenis_harga_jual;
    }

    public ProductModel setJenisproduk(int i) {
        this.jenisproduk = i;
        return this;
    }

    public ProductModel setKodepproduk(String value) {
        this.kodepproduk = value;
        return this;
    }

    public ProductModel setKosong(boolean z) {
        this.kosong = z;
        return this;
    }

    public ProductModel setNamaproduk(String value) {
        this.namaproduk = value;
        return this;
    }

    public ProductModel setOperatorid(String value) {
        this.operatorid = value;
        return this;
    }

    public ProductModel setPoin(int value) {
        this.poin = value;
        return this;
    }

    public ProductModel setPromo(boolean z) {
        this.promo = z;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorid);
        dest.writeString(idproduk);
        dest.writeString(kodepproduk);
        dest.writeString(namaproduk);
        // deskripsi is written raw, so a null description is still null after unparcelling, even
        // though getDeskripsi hides that.
        dest.writeString(deskripsi);
        dest.writeInt(harga);
        dest.writeInt(poin);
        dest.writeByte((byte) (gangguan ? 1 : 0));
        dest.writeByte((byte) (kosong ? 1 : 0));
        dest.writeByte((byte) (promo ? 1 : 0));
        dest.writeInt(hargapromo);
        dest.writeInt(jenisproduk);
        dest.writeInt(jenis_harga_jual);
        dest.writeInt(harga_jual);
    }
}
