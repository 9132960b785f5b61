/*
 * Wraps a getKota reply, built as a JSONObject, in KotaResponse with Robolectric's application as
 * context, then reads the parsed fields. One case is a success with two cities. The other is a
 * failure whose data array must be ignored.
 */
package com.m23.mitrashb17.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.m23.mitrashb17.models.responses.KotaResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A getKota reply as the backend sends it, through the app's own response class. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParsingTest {

    @Test
    public void kotaReplyIsParsedIntoModels() throws Exception {
        JSONObject reply = new JSONObject("{\"success\":true,\"message\":\"\",\"code\":0,\"data\":["
                + "{\"id\":\"3578\",\"nama\":\"Kota Surabaya\"},{\"id\":\"3573\",\"nama\":\"Kota Malang\"}]}");

        KotaResponse response = new KotaResponse(reply, RuntimeEnvironment.getApplication());

        assertEquals(Boolean.TRUE, response.success);
        assertEquals(2, response.kotaList.size());
        assertEquals("3578", response.kotaList.get(0).getId());
        // The test expects toString of a parsed city to give its nama, so "Kota Malang" here is
        // the second entry's name.
        assertEquals("Kota Malang", response.kotaList.get(1).toString());
    }

    @Test
    public void failureReplyIsNotParsed() throws Exception {
        // This failure reply still carries a filled data array, so the empty kotaList asserted
        // below shows data is skipped when success is false.
        JSONObject reply = new JSONObject("{\"success\":false,\"message\":\"Sesi berakhir\",\"code\":401,"
                + "\"data\":[{\"id\":\"1\",\"nama\":\"Tidak dipakai\"}]}");

        KotaResponse response = new KotaResponse(reply, RuntimeEnvironment.getApplication());

        // success is cast to Boolean so that assertFalse can unbox it to a primitive boolean.
        assertFalse((Boolean) response.success);
        assertEquals("Sesi berakhir", response.message);
        assertEquals(401, response.code);
        assertTrue(response.kotaList.isEmpty());
    }
}
