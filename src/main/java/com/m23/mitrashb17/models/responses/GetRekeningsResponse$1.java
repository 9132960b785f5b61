/*
 * Gson TypeToken capturing ArrayList<RekeningModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.RekeningModel;

import java.util.ArrayList;

class GetRekeningsResponse$1 extends TypeToken<ArrayList<RekeningModel>> {
}
