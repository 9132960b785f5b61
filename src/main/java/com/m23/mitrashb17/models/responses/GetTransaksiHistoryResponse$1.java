/*
 * Gson TypeToken capturing ArrayList<HistoryTransaksiModel>, so a JSON array keeps its element
 * type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.HistoryTransaksiModel;

import java.util.ArrayList;

class GetTransaksiHistoryResponse$1 extends TypeToken<ArrayList<HistoryTransaksiModel>> {
}
