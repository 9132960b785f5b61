/*
 * Gson TypeToken capturing ArrayList<KategoriModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.KategoriModel;

import java.util.ArrayList;

class GetKategoriResponse$1 extends TypeToken<ArrayList<KategoriModel>> {
}
