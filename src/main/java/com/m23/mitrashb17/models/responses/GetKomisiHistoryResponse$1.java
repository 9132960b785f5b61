/*
 * Gson TypeToken capturing ArrayList<HistoryKomisiModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.HistoryKomisiModel;

import java.util.ArrayList;

class GetKomisiHistoryResponse$1 extends TypeToken<ArrayList<HistoryKomisiModel>> {
}
