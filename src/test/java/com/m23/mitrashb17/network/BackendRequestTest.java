/*
 * Each test starts BackendServer on a free port, points the app at it through the
 * mitra.backend.url system property, and takes the app's RequestQueue from AppContainer. Requests
 * are built with the app's ApiRequest and ApiRequest2 classes and hand their reply to a
 * ResponseListener. send() runs the main looper until that reply arrives. The tests then parse the
 * reply with the app's response classes and check the backend's state. tearDown stops the server,
 * so each test gets a fresh one.
 */
package com.m23.mitrashb17.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.network.ApiRequest;
import app.network.ApiRequest2;
import base.BaseResponse;
import core.AppContainer;
import listeners.ResponseListener;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.m23.mitrashb17.models.responses.ProvinsiResponse;
import com.m23.mitrashb17.utils.AppPrefs;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Commands sent through the app's own request classes to the replacement backend on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestTest {
    private BackendServer backend;
    private Context context;
    private RequestQueue queue;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; getBaseUrl then reports the URL with the port
        // actually bound.
        backend = BackendServer.start(0);
        // The property is set before any request in the test is built, so the requests go to this
        // test's server.
        System.setProperty("mitra.backend.url", backend.getBaseUrl());
        context = RuntimeEnvironment.getApplication();
        queue = AppContainer.getInstance(context).requestQueue;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Sends the request the given code builds and waits for the reply it hands its listener. */
    private JSONObject send(Consumer<ResponseListener> request) throws InterruptedException {
        // The listener is an anonymous class, so the reply goes into this holder, which the wait
        // loop below can read.
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        request.accept(new ResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                reply.set(response);
            }

            @Override
            public Boolean onError(VolleyError error) {
                // An error leaves reply null, so a failed request shows up as the assertNotNull
                // failure after the wait, not as a hang.
                return false;
            }
        });
        // Volley delivers responses by posting to the main looper, and here that looper only runs
        // when idle() is called. The loop gives up to 500 turns of about 10 ms each, roughly five
        // seconds, and stops early once a reply is set.
        for (int i = 0; i < 500 && reply.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(reply.get());
        return reply.get();
    }

    @Test
    public void provinsiCommandIsAnsweredAndParsed() throws Exception {
        // The request is only constructed, never added to the queue here, so the constructor
        // itself is expected to send it.
        JSONObject reply = send(listener -> new ApiRequest(context, queue, listener, 29));

        ProvinsiResponse response = new ProvinsiResponse(reply, context);

        assertEquals(Boolean.TRUE, response.success);
        assertTrue(response.provinsiList.size() > 0);
        // The first province in the reply is expected to print as "Jawa Barat" through its
        // toString.
        assertEquals("Jawa Barat", response.provinsiList.get(0).toString());
    }

    @Test
    public void encryptedCommandOpensOnlyUnderTheSharedKey() throws Exception {
        // loginNomor goes out as r1 under the built-in key: the backend reads the number and PIN from it.
        BaseResponse opened = new BaseResponse(send(listener ->
                new ApiRequest2("081234567890", "123456", 0, context, queue, listener, 25)), context);

        assertEquals(Boolean.TRUE, opened.success);
        assertEquals("Kode OTP sudah dikirim ke 081234567890 lewat SMS", opened.message);
        // An OTP is stored for this number only if the backend could read the number out of the
        // encrypted request.
        assertNotNull(backend.getOtp("081234567890"));

        // Under the key of a seed the backend never handed out, the same request is refused.
        AppPrefs.setUserData(context, "benih-lain", null);
        // Same command and shape as the first request, but with a different number and PIN, so the
        // null OTP below can only come from this refused request.
        BaseResponse refused = new BaseResponse(send(listener ->
                new ApiRequest2("085711112222", "654321", 0, context, queue, listener, 25)), context);

        assertEquals(Boolean.FALSE, refused.success);
        assertEquals("Gagal membuka permintaan terenkripsi", refused.message);
        // No OTP was recorded for this number, which shows the backend never got as far as issuing
        // one.
        assertEquals(null, backend.getOtp("085711112222"));
    }
}
