/*
 * Gson TypeToken capturing ArrayList<BannerModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.BannerModel;

import java.util.ArrayList;

class GetBannersResponse$1 extends TypeToken<ArrayList<BannerModel>> {
}
