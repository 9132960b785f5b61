/*
 * Gson TypeToken capturing ArrayList<ProductModel>, so a JSON array keeps its element type here.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.ProductModel;

import java.util.ArrayList;

class GetProdukByOperatorResponse$1 extends TypeToken<ArrayList<ProductModel>> {
}
