/*
 * Gson TypeToken capturing ArrayList<KotaModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.KotaModel;

import java.util.ArrayList;

class GetKotaResponse$1 extends TypeToken<ArrayList<KotaModel>> {
}
