/*
 * Gson TypeToken capturing ArrayList<OmniProdukKategoriModel>, so array elements deserialize as
 * that model.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.omni.OmniProdukKategoriModel;

import java.util.ArrayList;

class GetOmniProdukResponse$1 extends TypeToken<ArrayList<OmniProdukKategoriModel>> {
}
