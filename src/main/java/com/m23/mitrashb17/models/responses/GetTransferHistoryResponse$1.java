/*
 * Gson TypeToken capturing ArrayList<HistoryTransferModel>, so a JSON array keeps its element
 * type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.HistoryTransferModel;

import java.util.ArrayList;

class GetTransferHistoryResponse$1 extends TypeToken<ArrayList<HistoryTransferModel>> {
}
