/*
 * Gson TypeToken capturing ArrayList<HistoryRekapTransaksiModel>, so array elements deserialize as
 * that model.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.HistoryRekapTransaksiModel;

import java.util.ArrayList;

class GetRekapTransaksiHistoryResponse$1 extends TypeToken<ArrayList<HistoryRekapTransaksiModel>> {
}
