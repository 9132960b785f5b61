/*
 * Gson TypeToken capturing ArrayList<KolektifListNomorModel>, so array elements deserialize as
 * that model.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;

import java.util.ArrayList;

class GetKolektifListNomorResponse$1 extends TypeToken<ArrayList<KolektifListNomorModel>> {
}
