/*
 * Gson TypeToken capturing ArrayList<HistoryPaymentModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.HistoryPaymentModel;

import java.util.ArrayList;

class GetPaymentHistoryResponse$1 extends TypeToken<ArrayList<HistoryPaymentModel>> {
}
