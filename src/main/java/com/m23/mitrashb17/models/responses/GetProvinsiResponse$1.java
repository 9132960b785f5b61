/*
 * Gson TypeToken capturing ArrayList<ProvinsiModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.ProvinsiModel;

import java.util.ArrayList;

class GetProvinsiResponse$1 extends TypeToken<ArrayList<ProvinsiModel>> {
}
