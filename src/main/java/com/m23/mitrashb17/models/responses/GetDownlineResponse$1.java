/*
 * Gson TypeToken capturing ArrayList<UserModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.UserModel;

import java.util.ArrayList;

class GetDownlineResponse$1 extends TypeToken<ArrayList<UserModel>> {
}
