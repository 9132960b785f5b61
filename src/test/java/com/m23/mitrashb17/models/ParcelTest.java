/*
 * Builds a KategoriMenuModel from JSON with Gson, writes it into a Parcel, and reads it back
 * through CREATOR, as happens when a screen passes it in an Intent. It then checks that the copy
 * has the same scalar fields, operators list and nested subs.
 */
package com.m23.mitrashb17.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A menu the screens pass in Intents ("menu" extra) survives the Parcel round trip. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void kategoriMenuWithNestedListsSurvivesParcel() {
        // The JSON has every kind of field the model carries: ints, strings, a string list,
        // booleans, and a subs list whose element has its own type, operators and show_hvc.
        KategoriMenuModel menu = new Gson().fromJson("{\"id\":12,\"nama\":\"Paket Data\",\"type\":12,"
                + "\"imgurl\":\"img/data.png\",\"operators\":[\"5\",\"7\"],\"show_points\":true,"
                + "\"nominal_min\":10000,\"input_format\":\"<input2>@<input1>\",\"massal_max\":5,"
                + "\"subs\":[{\"id\":13,\"nama\":\"Telkomsel\",\"type\":3,\"operators\":[\"5\"],\"show_hvc\":true}]}",
                KategoriMenuModel.class);

        Parcel parcel = Parcel.obtain();
        menu.writeToParcel(parcel, 0);
        // Rewinds the parcel to where writing began; without this, createFromParcel would start
        // reading at the end of the written data.
        parcel.setDataPosition(0);
        KategoriMenuModel copy = KategoriMenuModel.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool only after createFromParcel has read all of it.
        parcel.recycle();

        assertEquals(12, copy.getId());
        assertEquals("Paket Data", copy.getNama());
        assertEquals(12, copy.getType());
        assertEquals("img/data.png", copy.getImgurl());
        assertEquals(2, copy.getOperators().size());
        assertEquals("7", copy.getOperators().get(1));
        assertTrue(copy.isShow_points());
        assertEquals(10000, copy.getNominal_min());
        assertEquals("<input2>@<input1>", copy.getInput_format());
        assertEquals(5, copy.getMassal_max());
        // The sub is checked for show_hvc, which the outer menu never sets, so a pass shows each
        // nested element is written with its own fields.
        KategoriMenuModel sub = copy.getSubs().get(0);
        assertEquals("Telkomsel", sub.getNama());
        assertEquals(3, sub.getType());
        assertTrue(sub.isShow_hvc());
        assertEquals("5", sub.getOperators().get(0));
    }
}
