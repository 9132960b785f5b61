package com.m23.mitrashb17.models.objects;

import android.content.Context;

import com.m23.mitrashb17.R;

import java.util.ArrayList;

/**
 * One line of the payment confirmation list (the product, the top-up, the admin fee).
 */
public class PaymentItemModel {
    private String nama;
    private int price;
    /** How many of the item the price is for (destinations of a bulk purchase), 1 otherwise. */
    private int quantity = 1;

    public PaymentItemModel(String nama, int price) {
        this.nama = nama;
        this.price = price;
    }

    public PaymentItemModel(String nama, int price, int quantity) {
        this(nama, price);
        this.quantity = quantity;
    }

    public String getNama() {
        return nama;
    }

    public int getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public static PaymentItemModel newTopupItem(Context context, String amount) {
        return new PaymentItemModel(context.getString(R.string.topup_saldo), Integer.parseInt(amount));
    }

    /**
     * The admin fee of method for amount. Each admins row is {min_amount, fixed_fee, percent}; the
     * last row whose min_amount is not above the amount applies: fixed_fee + amount * percent / 100,
     * rounded up. No rows (saldo, ticket) means no fee.
     */
    public static PaymentItemModel newAdminItem(Context context, PaymentMethodModel method, String amount) {
        int value = Integer.parseInt(amount);
        float[] rule = null;
        if (method.getAdmins() != null) {
            for (float[] row : method.getAdmins()) {
                if (row.length >= 3 && row[0] <= value) {
                    rule = row;
                }
            }
        }
        int fee = rule == null ? 0 : (int) rule[1] + (int) Math.ceil(value * (double) rule[2] / 100d);
        return new PaymentItemModel(context.getString(R.string.admin), fee);
    }

    public static int getTotalPrice(ArrayList<PaymentItemModel> items) {
        int total = 0;
        for (PaymentItemModel item : items) {
            total += item.price;
        }
        return total;
    }
}
