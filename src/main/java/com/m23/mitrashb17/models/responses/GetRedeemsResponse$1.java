/*
 * Gson TypeToken capturing ArrayList<HistoryRedeemModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.HistoryRedeemModel;

import java.util.ArrayList;

class GetRedeemsResponse$1 extends TypeToken<ArrayList<HistoryRedeemModel>> {
}
