/*
 * Gson TypeToken capturing ArrayList<HistorySaldoModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.HistorySaldoModel;

import java.util.ArrayList;

class GetSaldoHistoryResponse$1 extends TypeToken<ArrayList<HistorySaldoModel>> {
}
