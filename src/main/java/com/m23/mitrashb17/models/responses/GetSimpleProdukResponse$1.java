/*
 * Gson TypeToken capturing ArrayList<SimpleProdukModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.simple.SimpleProdukModel;

import java.util.ArrayList;

class GetSimpleProdukResponse$1 extends TypeToken<ArrayList<SimpleProdukModel>> {
}
