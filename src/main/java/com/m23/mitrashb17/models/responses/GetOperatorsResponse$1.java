/*
 * Gson TypeToken capturing ArrayList<OperatorModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.OperatorModel;

import java.util.ArrayList;

class GetOperatorsResponse$1 extends TypeToken<ArrayList<OperatorModel>> {
}
