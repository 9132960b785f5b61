/*
 * Gson TypeToken capturing ArrayList<RitaProdukModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.rita.RitaProdukModel;

import java.util.ArrayList;

class GetRitaProdukResponse$1 extends TypeToken<ArrayList<RitaProdukModel>> {
}
