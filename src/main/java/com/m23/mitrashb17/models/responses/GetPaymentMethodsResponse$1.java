/*
 * Gson TypeToken capturing ArrayList<PaymentMethodKategoriModel>, so array elements deserialize as
 * that model.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.PaymentMethodKategoriModel;

import java.util.ArrayList;

class GetPaymentMethodsResponse$1 extends TypeToken<ArrayList<PaymentMethodKategoriModel>> {
}
