package com.m23.mitrashb17.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.Gson;
import com.m23.mitrashb17.activity.TopupActivity;
import com.m23.mitrashb17.models.objects.OperatorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The input rules the purchase and top-up jobs rest on: amount grouping and parsing, operator by prefix. */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    @Test
    public void amountIsGroupedAsTypedAndReadBackAsDigits() {
        TopupActivity topup = Robolectric.buildActivity(TopupActivity.class).setup().get();
        EditText field = topup.nominalLayout.getEditText();

        field.setText("1500000");
        assertEquals("1,500,000", field.getText().toString());
        assertEquals("1500000", topup.getNominal());

        // Marks other than digits (a pasted "Rp 250.000") are dropped before grouping.
        field.setText("Rp 250.000");
        assertEquals("250,000", field.getText().toString());
        assertEquals("250000", topup.getNominal());

        // A preset card's amount goes through the same grouping.
        topup.card3000k.performClick();
        assertEquals("3,000,000", field.getText().toString());
        assertEquals("3000000", topup.getNominal());
    }

    @Test
    public void operatorIsFoundByNumberPrefix() {
        // Operators as getOperators sends them.
        ArrayList<OperatorModel> operators = new ArrayList<>(Arrays.asList(new Gson().fromJson("["
                + "{\"operatorid\":\"1\",\"operatornama\":\"Telkomsel\",\"prefix\":[\"0811\",\"0812\",\"0852\"]},"
                + "{\"operatorid\":\"2\",\"operatornama\":\"Indosat\",\"prefix\":[\"0814\",\"0815\",\"0856\"]},"
                + "{\"operatorid\":\"10\",\"operatornama\":\"PLN Token\",\"prefix\":[]},"
                + "{\"operatorid\":\"3\",\"operatornama\":\"XL\",\"prefix\":[\"0817\",\"0818\"]}]", OperatorModel[].class)));

        assertEquals(List.of("Telkomsel"), names(OperatorUtils.findByNomor("085212345678", operators)));
        assertEquals(List.of("Indosat"), names(OperatorUtils.findByNomor(" 0815 9876 ", operators)));
        // While the number is shorter than the prefixes, every operator it can still become.
        assertEquals(List.of("Telkomsel", "Indosat", "XL"), names(OperatorUtils.findByNomor("081", operators)));
        assertEquals(List.of(), names(OperatorUtils.findByNomor("089912345678", operators)));
    }

    private static List<String> names(ArrayList<OperatorModel> operators) {
        List<String> names = new ArrayList<>();
        for (OperatorModel operator : operators) {
            names.add(operator.getOperatornama());
        }
        return names;
    }
}
