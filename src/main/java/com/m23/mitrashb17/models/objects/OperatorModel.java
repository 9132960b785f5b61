package com.m23.mitrashb17.models.objects;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An operator (Telkomsel, PLN, ...) with its number prefixes and, when the reply carries them, its
 * products. Travels between screens as the extra "operator".
 */
public class OperatorModel implements Parcelable {
    private String operatorid;
    private String operatornama;
    /**
     * Logo path relative to the backend base URL; may be null or "null".
     */
    private String operatorurlimage;
    private String alias;
    private ArrayList<String> prefix;
    /**
     * May be null.
     */
    private ArrayList<ProductModel> product;

    public OperatorModel() {
    }

    public OperatorModel(Parcel in) {
        operatorid = in.readString();
        operatornama = in.readString();
        operatorurlimage = in.readString();
        alias = in.readString();
        prefix = in.createStringArrayList();
        product = in.createTypedArrayList(ProductModel.CREATOR);
    }

    public static final Creator<OperatorModel> CREATOR = new Creator<OperatorModel>() {
        @Override
        public OperatorModel createFromParcel(Parcel in) {
            return new OperatorModel(in);
        }

        @Override
        public OperatorModel[] newArray(int size) {
            return new OperatorModel[size];
        }
    };

    public String getOperatorid() {
        return operatorid;
    }

    public String getOperatornama() {
        return operatornama;
    }

    public String getOperatorurlimage() {
        return operatorurlimage;
    }

    public String getAlias() {
        return alias;
    }

    public ArrayList<String> getPrefix() {
        return prefix;
    }

    public ArrayList<ProductModel> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<ProductModel> product) {
        this.product = product;
    }

    /**
     * Stand-in operator for product screens without an operator list (Digipos, Rita, Simple,
     * Sidompul): named and pictured after the screen's menu (the activity's "menu" extra).
     */
    public static OperatorModel newDigiposOperator(Context context) {
        OperatorModel operator = new OperatorModel();
        if (context instanceof Activity) {
            KategoriMenuModel menu = ((Activity) context).getIntent().getParcelableExtra("menu");
            if (menu != null) {
                operator.operatorid = menu.getOperators() != null && !menu.getOperators().isEmpty()
                        ? menu.getOperators().get(0) : menu.getProduk();
                operator.operatornama = menu.getNama();
                operator.alias = menu.getNama();
                operator.operatorurlimage = menu.getImgurl();
            }
        }
        return operator;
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
        dest.writeString(operatorid);
        dest.writeString(operatornama);
        dest.writeString(operatorurlimage);
        dest.writeString(alias);
        dest.writeStringList(prefix);
        dest.writeTypedList(product);
    }
}
