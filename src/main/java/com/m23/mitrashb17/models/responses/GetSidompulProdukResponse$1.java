/*
 * Gson TypeToken capturing ArrayList<SidompulProdukModel>, so array elements deserialize as that
 * model.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.sidompul.SidompulProdukModel;

import java.util.ArrayList;

class GetSidompulProdukResponse$1 extends TypeToken<ArrayList<SidompulProdukModel>> {
}
