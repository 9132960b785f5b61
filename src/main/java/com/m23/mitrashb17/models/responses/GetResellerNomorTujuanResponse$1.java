/*
 * Gson TypeToken capturing ArrayList<ResellerNomorTujuanModel>, so array elements deserialize as
 * that model.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.ResellerNomorTujuanModel;

import java.util.ArrayList;

class GetResellerNomorTujuanResponse$1 extends TypeToken<ArrayList<ResellerNomorTujuanModel>> {
}
