package com.m23.mitrashb17.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.m23.mitrashb17.models.objects.OperatorModel;

import java.util.ArrayList;

import app.transaksi.NomorFragment;
import app.transaksi.ResponseDispatcher;

/**
 * Watches the destination number and hands the operators it belongs to (all of them while the
 * field is empty) to the number screen behind the listener, which shows their logos.
 */
public final class NomorTextWatcher implements TextWatcher {
    public final ArrayList<OperatorModel> operators;
    public final ResponseDispatcher listener;

    public NomorTextWatcher(ArrayList<OperatorModel> operators, ResponseDispatcher listener) {
        this.operators = operators;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String nomor = s == null ? "" : s.toString().trim();
        // The listener is the dispatcher of the number screen (mode 4); its target shows the logos.
        ((NomorFragment) listener.target).showOperatorLogos(nomor.isEmpty() ? operators : OperatorUtils.findByNomor(nomor, operators));
    }
}
