/*
 * Gson TypeToken capturing ArrayList<DistrikModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.DistrikModel;

import java.util.ArrayList;

class GetDistrikResponse$1 extends TypeToken<ArrayList<DistrikModel>> {
}
