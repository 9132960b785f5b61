/*
 * Gson TypeToken capturing ArrayList<KolektifListModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.KolektifListModel;

import java.util.ArrayList;

class UpdateKolektifListResponse$1 extends TypeToken<ArrayList<KolektifListModel>> {
}
