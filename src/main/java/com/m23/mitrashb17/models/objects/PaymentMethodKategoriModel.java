package com.m23.mitrashb17.models.objects;

import java.util.ArrayList;

/**
 * A group of payment methods, shown as one section by PaymentMethodModel.getSection.
 */
public class PaymentMethodKategoriModel {
    private String nama;
    private ArrayList<PaymentMethodModel> methods;

    public String getNama() {
        return nama;
    }

    public ArrayList<PaymentMethodModel> getMethods() {
        return methods;
    }
}
