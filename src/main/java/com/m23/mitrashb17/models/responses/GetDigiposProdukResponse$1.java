/*
 * Gson TypeToken capturing ArrayList<DigiposProdukKategoriModel>, so array elements deserialize as
 * that model.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.digipos.DigiposProdukKategoriModel;

import java.util.ArrayList;

class GetDigiposProdukResponse$1 extends TypeToken<ArrayList<DigiposProdukKategoriModel>> {
}
