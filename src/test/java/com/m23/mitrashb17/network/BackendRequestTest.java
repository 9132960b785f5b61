package com.m23.mitrashb17.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.network.ApiRequest;
import core.AppContainer;
import listeners.ResponseListener;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.models.responses.ProvinsiResponse;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** A command sent through the app's own request classes to the replacement backend on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestTest {

    @Test
    public void provinsiCommandIsAnsweredAndParsed() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("mitra.backend.url", backend.getBaseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            AtomicReference<JSONObject> reply = new AtomicReference<>();
            new ApiRequest(context, AppContainer.getInstance(context).requestQueue, new ResponseListener() {
                @Override
                public void onResponse(JSONObject response) {
                    reply.set(response);
                }

                @Override
                public Boolean onError(VolleyError error) {
                    return false;
                }
            }, 29);
            for (int i = 0; i < 500 && reply.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull(reply.get());

            ProvinsiResponse response = new ProvinsiResponse(reply.get(), context);

            assertEquals(Boolean.TRUE, response.success);
            assertTrue(response.provinsiList.size() > 0);
            assertEquals("Jawa Barat", response.provinsiList.get(0).toString());
        } finally {
            backend.stop();
        }
    }
}
