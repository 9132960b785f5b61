/*
 * Gson TypeToken capturing ArrayList<InboxModel>, so a JSON array keeps its element type.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.InboxModel;

import java.util.ArrayList;

class GetInboxResponse$1 extends TypeToken<ArrayList<InboxModel>> {
}
