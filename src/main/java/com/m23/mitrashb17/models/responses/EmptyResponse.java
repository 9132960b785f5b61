package com.m23.mitrashb17.models.responses;

import android.content.Context;

import org.json.JSONObject;

import network.BaseResponse;

public final class EmptyResponse extends BaseResponse {

    /**
     * Builds a response with a null JSON object and a null context.
     */
    protected EmptyResponse() {
        super((JSONObject) null, (Context) null);
    }

}
