package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import app.dialog.DialogRunnable;
import app.dialog.ResultCallbackHandler;

import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.ResellerNomorTujuanModel;

import java.util.ArrayList;

/**
 * App dialog holder (not Glide code; the class only sits in this package) with two shapes; m()
 * builds and shows it on the UI thread through DialogRunnable, which fills the view fields.
 * <ul>
 * <li>Kolektif list sheet {@code (Context c, KategoriMenuModel g, ArrayList f, Object d)}: the
 * saved kolektif lists of the menu, d is told the list picked (DialogRunnable 9). Views: b Dialog,
 * e MixedListAdapter, h RecyclerView, i title, j add button, k search input.</li>
 * <li>Reseller number edit dialog {@code (Context c, KategoriMenuModel f, ResellerNomorTujuanModel
 * e, ResultCallbackHandler d)} (DialogRunnable 22). Views: b Dialog, g title, h nama input,
 * i nomor input, j OK, k cancel.</li>
 * </ul>
 */
public final class f_2 {
    /** 9 = kolektif list sheet, 22 = reseller number edit dialog (the DialogRunnable codes). */
    public final int kind;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;

    public f_2(Context context, KategoriMenuModel menu, ArrayList lists, Object callback) {
        this.kind = 9;
        this.c = context;
        this.g = menu;
        this.f = lists;
        this.d = callback;
    }

    public f_2(Context context, KategoriMenuModel menu, ResellerNomorTujuanModel nomor, ResultCallbackHandler callback) {
        this.kind = 22;
        this.c = context;
        this.f = menu;
        this.e = nomor;
        this.d = callback;
    }

    /** Builds and shows the dialog. */
    public final void m() {
        ((Activity) c).runOnUiThread(new DialogRunnable(kind, this));
    }
}
