/*
 * Holds the outcome for one destination of a bulk transaction: destination, status, message,
 * detail and an optional product, plus a checked flag. Everything except checked is fixed by the
 * constructor.
 */
package com.m23.mitrashb17.models.objects;

/**
 * The result of one destination of a bulk transaction; status "1" is success.
 */
public class KolektifTransaksiModel {
    private String tujuan;
    private String status;
    private String pesan;
    private String detail;
    /**
     * May be null.
     */
    private ProductModel productModel;
    /**
     * Not set by the constructor, so every result starts unchecked until setChecked is called.
     */
    private boolean checked;

    public KolektifTransaksiModel(String tujuan, String status, String pesan, String detail, ProductModel productModel) {
        this.tujuan = tujuan;
        this.status = status;
        this.pesan = pesan;
        this.detail = detail;
        this.productModel = productModel;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getStatus() {
        return status;
    }

    public String getPesan() {
        return pesan;
    }

    /**
     * Callers must handle null, since the constructor accepts a null product.
     */
    public ProductModel getProductModel() {
        return productModel;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
