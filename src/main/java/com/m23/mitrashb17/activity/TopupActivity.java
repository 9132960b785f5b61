/*
 * Balance top-up screen: the user types an amount or taps one of six preset cards, then submits it
 * as a TransaksiRequest. getNominal reads the input with commas removed. showPaymentMessage pushes
 * a TopupMessageFragment carrying the amount, message and ticket id over the content view.
 * onCreate wires the toolbar, button and cards to TopupClickHandler modes 0 to 7, builds the
 * ticket list with MixedListAdapter2, and loads ticket data through ApiRequest2, whose reply goes
 * to TopupCallback. As a TopupHost, the activity is what the message fragment calls back into.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.appcompat.widget.b3_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c0.c_2;

import app.callback.TopupCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import app.account.TopupHost;
import app.account.TopupMessageFragment;

import app.network.ApiRequest2;
import app.network.TransaksiRequest;

import app.adapters.MixedListAdapter2;

import com.android.volley.RequestQueue;

import core.AppContainer;
import app.callback.TopupClickHandler;

public class TopupActivity extends AppCompatActivity implements TopupHost {
    /**
     * Declared mode constant; onCreate builds its TopupCallback instances without a mode argument.
     */
    public static final int DEFAULT_MODE = 0;
    public TextInputLayout nominalLayout;
    public MaterialCardView card50k, card100k, card200k, card500k, card1000k, card3000k;
    public RecyclerView ticketsRecycler;
    public MaterialButton topupButton;
    public MixedListAdapter2 ticketAdapter;
    public RequestQueue session;
    public MaterialToolbar toolbar;

    /**
     * Sends the amount from getNominal with the given type over the shared queue; the reply
     * handler is built with the activity, the loading object and the same type.
     */
    public static void submitTopup(TopupActivity activity, int type) {
        b_2 loading = new b_2(R.drawable.main_logo_light_small, activity, "", "");
        new TransaksiRequest(activity.getNominal(), type, activity, activity.session, new c_2(activity, loading, type, 6), 1);
    }

    @Override
    public final String getNominal() {
        // Commas are removed so a formatted entry such as "1,000,000" is sent as "1000000"; any
        // other character passes through unchanged.
        return String.valueOf(nominalLayout.getEditText().getText()).replace( ",", "" );
    }

    @Override
    public final void showPaymentMessage(String message, String jumlah, String idtiket) {
        TopupMessageFragment dialog = new TopupMessageFragment();
        Bundle args = new Bundle();
        args.putString("jumlah", jumlah);
        args.putString("pesan", message);
        args.putString("idtiket", idtiket);
        dialog.setArguments(args);
        // The fragment gets this activity as its TopupHost listener, so it can call back into the
        // screen that showed it.
        dialog.listener = this;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trx = manager.beginTransaction();
        trx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The fragment is added over android.R.id.content instead of replacing it, so the form
        // stays underneath; the back stack entry "message" lets Back dismiss the message before
        // leaving the activity.
        trx.add(android.R.id.content, dialog);
        trx.addToBackStack("message");
        trx.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup);

        // Init UI Component
        nominalLayout = findViewById(R.id.input_nominal);
        card50k = findViewById(R.id.card_50k);
        card100k = findViewById(R.id.card_100k);
        card200k = findViewById(R.id.card_200k);
        card500k = findViewById(R.id.card_500k);
        card1000k = findViewById(R.id.card_1000k);
        card3000k = findViewById(R.id.card_3000k);
        ticketsRecycler = findViewById(R.id.recyclerview_tikets);
        topupButton = findViewById(R.id.btn_topup);
        toolbar = findViewById(R.id.topAppBar);
        session = AppContainer.getInstance(this).requestQueue;

        // Init listener
        nominalLayout.getEditText().requestFocus();
        TextInputEditText editText = (TextInputEditText) nominalLayout.getEditText();
        nominalLayout.getEditText().addTextChangedListener(new b3_2(14,editText));
        toolbar.setTitle(R.string.topup_saldo);
        toolbar.setNavigationOnClickListener(new TopupClickHandler(this,0));
        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);
        AppPrefs.styleInput(this, nominalLayout);
        AppPrefs.styleButton(this, topupButton);
        topupButton.setOnClickListener(new TopupClickHandler(this, 1));
        card50k.setOnClickListener(new TopupClickHandler(this, 2));
        card100k.setOnClickListener(new TopupClickHandler(this, 3));
        card200k.setOnClickListener(new TopupClickHandler(this, 4));
        card500k.setOnClickListener(new TopupClickHandler(this, 5));
        card1000k.setOnClickListener(new TopupClickHandler(this, 6));
        card3000k.setOnClickListener(new TopupClickHandler(this, 7));
        // TopupCallback serves two roles through separate instances: item events from the ticket
        // adapter and the reply to the initial ApiRequest2.
        ticketAdapter = new MixedListAdapter2(this, new TopupCallback(this));
        ticketsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ticketsRecycler.setAdapter(ticketAdapter);

        // Init data
        new ApiRequest2(this, session, new TopupCallback(this), 14);
    }

    /**
     * Only calls super; nothing is reloaded when the screen returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
