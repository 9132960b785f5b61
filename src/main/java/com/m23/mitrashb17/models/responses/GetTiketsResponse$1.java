/*
 * Gson TypeToken capturing ArrayList<TiketDepositModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.TiketDepositModel;

import java.util.ArrayList;

class GetTiketsResponse$1 extends TypeToken<ArrayList<TiketDepositModel>> {
}
