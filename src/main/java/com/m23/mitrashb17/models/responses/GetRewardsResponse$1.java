/*
 * Gson TypeToken capturing ArrayList<HadiahModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.HadiahModel;

import java.util.ArrayList;

class GetRewardsResponse$1 extends TypeToken<ArrayList<HadiahModel>> {
}
