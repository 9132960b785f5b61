/*
 * Turns an action code and a target holder into one dialog step. Each run() builds a Dialog,
 * BottomSheetDialog or date picker, finds its views, fills them from the holder's fields and wires
 * listeners that get this runnable back, so they can reach the same target. Some codes only
 * refresh a list or delete an entry. Nearly every code stores what it creates back into the
 * holder, and later codes and listeners read those fields, so which fields a code fills decides
 * what the others can use. Dialogs appear only while their activity exists and has not been
 * destroyed.
 */
package app.dialog;

import dialog.AlertDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import com.android.volley.RequestQueue;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialDatePicker;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.common.App;
import com.m23.mitrashb17.models.objects.ItemCheckModel;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;
import com.m23.mitrashb17.models.objects.PaymentItemModel;
import com.m23.mitrashb17.models.objects.ResellerNomorTujuanModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import app.adapters.CheckItemAdapter;
import app.adapters.ItemPickAdapter;
import app.adapters.MixedListAdapter;
import app.adapters.SavedNomorAdapter;
import app.callback.DialogOptionListener;
import core.AppContainer;
import views.ViewInflater;
import app.databinding.DialogHargaBaseBinding;
import app.databinding.ProdukPriceDialogBinding;
import history.ui.AbstractHistoryFragment;
import app.network.ApiRequest;
import app.transaksi.KolektifFragment;
import app.transaksi.ResponseDispatcher;
import app.transaksi.LoginRedirectCallback;
import app.viewmodels.HargaDialogState;
import app.viewmodel.SearchFilterViewModel;
import app.dialog.SearchFilterDialogHolder;
import transaction.TransactionCallbacks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import tasks.ProductSearchTask;
import fragments.HadiahHolder;

/**
 * Each instance does one piece of work, chosen by action, on one target, so it can be posted or
 * handed to listeners as a plain Runnable.
 */
public final class DialogRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 23 each have their own branch, and any other value,
     * negative ones included, falls to the transaction-done dialog.
     */
    public final int action;
    /**
     * The holder the chosen branch casts to its own type. A target of the wrong type for the
     * action fails with ClassCastException at that cast.
     */
    public final Object target;

    public DialogRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Code 13 shows the bottom sheet of numbers in one kolektif list. The adapter starts without
     * items, and code 11 later gives it the holder's list f and redraws it.
     */
    private void showKolektifListDialog() {
        // This is the imported dialog.AlertDialog holder, not the Android framework class. The
        // sheet and its views are kept in its fields b, i, j, k and l.
        AlertDialog holder = (AlertDialog) this.target;
        Context context = (Context) holder.c;
        ((Dialog) (holder.b = new BottomSheetDialog(context, R.style.BottomSheetDialog))).setContentView(R.layout.dialog_kolektif_list);
        // The app-wide Volley queue, shared by the adapter's callbacks and the request below, so
        // all of this sheet's network calls go through one queue.
        RequestQueue appHolder = AppContainer.getInstance((Context) holder.c).requestQueue;
        holder.i = (RecyclerView) ((Dialog) holder.b).findViewById(R.id.recyclerview_payment_items);
        holder.j = (TextView) ((Dialog) holder.b).findViewById(R.id.text_title);
        holder.k = (ImageButton) ((Dialog) holder.b).findViewById(R.id.button_add);
        holder.l = (TextInputLayout) ((Dialog) holder.b).findViewById(R.id.cari_input_text);
        ((TextView) holder.j)
                .setText(((Context) holder.c).getString(R.string.nomor_di_menu) + " " + ((KolektifListModel) holder.g).getNama());
        // The add button and the search field are passed to AppPrefs before any content or
        // listener is set on them.
        AppPrefs.k((Context) holder.c, (ImageButton) holder.k);
        AppPrefs.p((Context) holder.c, (TextInputLayout) holder.l);
        ((ImageButton) holder.k).setOnClickListener(new DialogClickListener(this, 1));
        Context listContext = (Context) holder.c;
        // The callbacks object takes this runnable as its owner. Code 12 later finds this sheet
        // through owner.target, so that link must stay in place.
        TransactionCallbacks callbacks = new TransactionCallbacks(this, 11, appHolder);
        holder.e = new MixedListAdapter(listContext, callbacks);
        RecyclerView list = (RecyclerView) holder.i;
        Object unusedContext = holder.c;
        // The layout manager is built from the RecyclerView's own context, so the list needs no
        // other context here.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        ((RecyclerView) holder.i).setAdapter((MixedListAdapter) holder.e);
        ((RecyclerView) holder.i).getRecycledViewPool().clear();
        // The list id must be read before the request is built, and the title above also needs g
        // to be a KolektifListModel.
        String id = ((KolektifListModel) holder.g).getId();
        Context requestContext = (Context) holder.c;
        // A PulsaFragment with selector 12 and this runnable receives the response. The ApiRequest
        // is not kept after it is built, so any effect it has comes from its constructor.
        PulsaFragment responseListener = new PulsaFragment(12, this);
        new ApiRequest(16, requestContext, appHolder, responseListener, id);
        Object activityCheck;
        Object o = activityCheck = holder.c;
        // The cast to Activity means holder c must be an Activity. A destroyed activity skips
        // show() but keeps the built sheet and the started request.
        if ((Context) activityCheck != null && !((Activity) (Context) o).isDestroyed()) {
            ((Dialog) holder.b).getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ((Dialog) holder.b).show();
        }
    }

    /**
     * Code 14 shows the sheet that adds or edits one saved number of a kolektif list. Its name and
     * number fields are filled from the model e.
     */
    private void showNomorEditDialog() {
        Object m = this.target;
        ((RegisterHolder) m).a = new BottomSheetDialog(((RegisterHolder) m).b, R.style.BottomSheetDialog);
        ((RegisterHolder) m).a.setContentView(R.layout.dialog_kolekitf_list_nomor_edit);
        ((RegisterHolder) m).f = (TextView) ((RegisterHolder) m).a.findViewById(R.id.text_title);
        ((RegisterHolder) m).g = (TextInputLayout) ((RegisterHolder) m).a.findViewById(R.id.input_nama);
        ((RegisterHolder) m).h = (TextInputLayout) ((RegisterHolder) m).a.findViewById(R.id.input_nomor);
        ((RegisterHolder) m).i = (MaterialButton) ((RegisterHolder) m).a.findViewById(R.id.dialog_ok);
        ((RegisterHolder) m).j = (MaterialButton) ((RegisterHolder) m).a.findViewById(R.id.dialog_cancel);
        // When flag k is true, the title becomes the add-number string. Otherwise the layout's own
        // title stays.
        if (((RegisterHolder) m).k) {
            ((RegisterHolder) m).f.setText(((RegisterHolder) m).b.getString(R.string.tambah_nomor));
        }
        // Both input fields and the OK button go through AppPrefs before their text is set.
        AppPrefs.p(((RegisterHolder) m).b, ((RegisterHolder) m).g);
        AppPrefs.p(((RegisterHolder) m).b, ((RegisterHolder) m).h);
        AppPrefs.n(((RegisterHolder) m).b, ((RegisterHolder) m).i);
        ((RegisterHolder) m).g.getEditText().setText(((RegisterHolder) m).e.getNama());
        ((RegisterHolder) m).h.getEditText().setText(((RegisterHolder) m).e.getNomor());
        ((RegisterHolder) m).g.getEditText().setSelection(((RegisterHolder) m).e.getNama().length());
        ((RegisterHolder) m).h.getEditText().setSelection(((RegisterHolder) m).e.getNomor().length());
        ((RegisterHolder) m).g.getEditText().requestFocus();
        ((RegisterHolder) m).i.setOnClickListener(new HadiahHolder(this, 0));
        ((RegisterHolder) m).j.setOnClickListener(new HadiahHolder(this, 1));
        // The cursor is placed at the end of each prefilled text, which needs getNama() and
        // getNomor() to be non-null. The sheet then opens with focus on the name field.
        if (((RegisterHolder) m).b != null && !((Activity) ((RegisterHolder) m).b).isDestroyed()) {
            ((RegisterHolder) m).a.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ((RegisterHolder) m).a.show();
        }
    }

    /**
     * Code 15 shows the simple message dialog, with its logo loaded by Glide from the string in
     * field d.
     */
    private void showSimpleDialog() {
        // Only fields b to k of this holder are used here. The dialog goes in b, and c must be a
        // Context, and an Application whose application context is App.
        com.bumptech.glide.f_2 holder = (com.bumptech.glide.f_2) this.target;
        Dialog dialog = new Dialog((Context) holder.c);
        holder.b = dialog;
        dialog.setContentView(R.layout.dialog_simple);
        holder.h = (ImageView) ((Dialog) holder.b).findViewById(R.id.dialog_logo);
        holder.j = (TextView) ((Dialog) holder.b).findViewById(R.id.dialog_pesan);
        holder.i = (TextView) ((Dialog) holder.b).findViewById(R.id.dialog_title);
        holder.k = (MaterialButton) ((Dialog) holder.b).findViewById(R.id.dialog_ok);
        ((TextView) holder.j).setText((String) holder.e);
        ((TextView) holder.i).setText((String) holder.f);
        // The Glide request is tied to the dialog's context. The info image is shown while loading
        // and also when the load fails.
        Context context = ((Dialog) holder.b).getContext();
        com.bumptech.glide.Glide.with(context).load((String) holder.d)
                .placeholder(R.drawable.info_image).error(R.drawable.info_image).into((ImageView) holder.h);
        ((MaterialButton) holder.k).setOnClickListener(new DialogClickListener(this, 2));
        ((Dialog) holder.b).setOnDismissListener(new DismissAction(this, 2));
        // Unlike most dialogs in this class, this one checks only for a non-null context and does
        // not check isDestroyed(). The App counter l, read while below 1 and then raised, allows
        // one such dialog at a time. With l at 0 the dialog shows and l becomes 1; with l at 1 it
        // is built but not shown.
        Object context2;
        Object o = context2 = holder.c;
        // The application-wide counter keeps a second such dialog from being shown
        if ((Context) context2 != null && Boolean.valueOf(((App) ((Context) o).getApplicationContext()).l < 1)) {
            ((App) ((Context) holder.c).getApplicationContext()).l++;
            ((Dialog) holder.b).getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ((Dialog) holder.b).show();
        }
    }

    /**
     * Code 16 shows the payment confirmation sheet: the items to pay, their total, and OK and
     * cancel buttons.
     */
    private void showPaymentConfirmationDialog() {
        // PrintRequest holds a typed Context c and BottomSheetDialog b. Field i must be an
        // ArrayList of payment items, because both the adapter and the total read it.
        PrintRequest holder = (PrintRequest) this.target;
        Context context = holder.c;
        (holder.b = new BottomSheetDialog(context, R.style.BottomSheetDialog)).setContentView(R.layout.dialog_payment_confirmation);
        holder.j = (RecyclerView) holder.b.findViewById(R.id.recyclerview_payment_items);
        holder.d = (TextView) holder.b.findViewById(R.id.text_title);
        holder.k = (TextView) holder.b.findViewById(R.id.text_payment_total);
        holder.e = (MaterialButton) holder.b.findViewById(R.id.dialog_ok);
        holder.f = (MaterialButton) holder.b.findViewById(R.id.dialog_cancel);
        AppPrefs.n(holder.c, holder.e);
        RecyclerView list = (RecyclerView) holder.j;
        Context listContext = holder.c;
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        RecyclerView list2 = (RecyclerView) holder.j;
        ArrayList items = (ArrayList) holder.i;
        Context itemContext = holder.c;
        list2.setAdapter(new ItemPickAdapter(items, itemContext, 1));
        // Flag g switches the title and the OK label to the check-bill wording. Otherwise the
        // layout's texts stay.
        if (holder.g) {
            holder.d.setText(holder.c.getString(R.string.cek_tagihan));
            holder.e.setText(holder.c.getString(R.string.cek));
        }
        ((TextView) holder.k).setText(CurrencyFormatter.u(PaymentItemModel.getTotalPrice((ArrayList) holder.i)));
        // The same listener class is used for both buttons. Its selector, 0 for OK and 1 for
        // cancel, picks the action, and this runnable gives it the holder.
        holder.e.setOnClickListener(new PaymentClickListener(this, 0));
        holder.f.setOnClickListener(new PaymentClickListener(this, 1));
        Context context3 = holder.c;
        // Opens only when c is a live Activity, because of the Activity cast.
        if (context3 != null && !((Activity) context3).isDestroyed()) {
            holder.b.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            holder.b.show();
        }
    }

    /**
     * Code 17 shows the wait dialog. It cannot be closed by back or by a touch outside, and the
     * logo from field e loops the fadeloop animation.
     */
    private void showProcessDialog() {
        // Field c of this holder receives the Dialog, and d supplies its Context. Nothing in this
        // method dismisses the dialog; the only reference kept to it is field c.
        Object m = this.target;
        ((android.support.v4.media.b_2) m).c = new Dialog((Context) ((android.support.v4.media.b_2) m).d);
        ((Dialog) ((android.support.v4.media.b_2) m).c).setCancelable(false);
        ((Dialog) ((android.support.v4.media.b_2) m).c).setCanceledOnTouchOutside(false);
        ((Dialog) ((android.support.v4.media.b_2) m).c).setContentView(R.layout.dialog_proses);
        ((android.support.v4.media.b_2) m).g = (ImageView) ((Dialog) ((android.support.v4.media.b_2) m).c)
                .findViewById(R.id.dialog_logo);
        ((android.support.v4.media.b_2) m).i = (TextView) ((Dialog) ((android.support.v4.media.b_2) m).c)
                .findViewById(R.id.dialog_pesan);
        ((android.support.v4.media.b_2) m).h = (TextView) ((Dialog) ((android.support.v4.media.b_2) m).c)
                .findViewById(R.id.dialog_title);
        ((TextView) ((android.support.v4.media.b_2) m).i).setText((String) ((android.support.v4.media.b_2) m).b);
        ((TextView) ((android.support.v4.media.b_2) m).h).setText((String) ((android.support.v4.media.b_2) m).f);
        ((ImageView) ((android.support.v4.media.b_2) m).g)
                .setImageDrawable((Drawable) ((android.support.v4.media.b_2) m).e);
        ((ImageView) ((android.support.v4.media.b_2) m).g)
                .setAnimation(AnimationUtils.loadAnimation((Context) ((android.support.v4.media.b_2) m).d,
                R.anim.fadeloop));
        // ColorDrawable(0) is a fully transparent colour, so only the layout's own background
        // shapes are visible around the content.
        if ((Context) ((android.support.v4.media.b_2) m).d != null
                && !((Activity) (Context) ((android.support.v4.media.b_2) m).d).isDestroyed()) {
            ((Dialog) ((android.support.v4.media.b_2) m).c).getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ((Dialog) ((android.support.v4.media.b_2) m).c).show();
        }
    }

    /**
     * Code 18 shows a Material date-range picker titled with holder field m, with any selection
     * given in field p.
     */
    private void showDateRangePicker() {
        // The holder must give m as a String, p as a Pair of Long, null or absent, and n as a
        // FragmentActivity. The built picker goes into l.
        e3.i_2 holder = (e3.i_2) this.target;
        String title = (String) holder.m;
        // The range picker opens on the given range (start and end in UTC millis, either may be
        // null) with the app's range theme.
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker()
                .setTheme(R.style.RangeDatePicker)
                .setTitleText(title);
        if (holder.p != null) {
            // Both ends must be null or ordered: a start later than the end throws
            // IllegalArgumentException, while equal ends (a one-day range) pass.
            // A missing end stays null,
            // so a half-open range can still be handed to the picker.
            builder.setSelection((Pair<Long, Long>) holder.p);
        }
        // Month to open at: the first selected day's, else the current one, if within the bounds; otherwise the start
        // bound's month.
        // Both bounds are inclusive, so a selected day in the first or last allowed
        // month still opens that month.
        // The caller's title string goes in alongside the range header resource id.
        MaterialDatePicker picker = builder.build();
        // The picker is kept on the holder as l, so other code can reach it after it is shown.
        holder.l = picker;
        // The positive-button listener wraps this runnable, so the picked range can reach the same
        // holder through target.
        DialogHolder callback = new DialogHolder(this);
        // The callback is added before the picker is shown, so the callback is already
        // registered when a selection is made.
        picker.addOnPositiveButtonClickListener(callback);
        // Field n is read only here, just before showing the picker.
        Object context;
        Object o = context = holder.n;
        // n must be a FragmentActivity. Its getSupportFragmentManager() supplies the manager the picker is
        // shown on, under the tag "DATE_PICKER".
        if ((Context) context != null && !((Activity) (Context) o).isDestroyed()) {
            // Showing needs the support FragmentManager, so a plain Activity in n fails at this
            // cast, after the listener is already registered.
            picker.show(((FragmentActivity) (Context) holder.n).getSupportFragmentManager(), "DATE_PICKER");
        }
    }

    /**
     * Code 21 shows the saved-numbers sheet for one menu category, listing holder field data with
     * a SavedNomorAdapter.
     */
    private void showSavedNomorDialog() {
        // The sheet goes in m. The list, title and close button go in s, t and u, the adapter in
        // p, and n is the Context. Codes 19 and 20 later redraw through p.
        ProductSearchTask holder = (ProductSearchTask) this.target;
        Context context = (Context) holder.n;
        ((Dialog) (holder.m = new BottomSheetDialog(context))).setContentView(R.layout.dialog_saved_nomor);
        // The shared request queue is handed to the adapter's callbacks, which use selector 12 and
        // this runnable as owner.
        RequestQueue appHolder = AppContainer.getInstance((Context) holder.n).requestQueue;
        holder.s = (RecyclerView) ((Dialog) holder.m).findViewById(R.id.recyclerview_payment_items);
        holder.t = (TextView) ((Dialog) holder.m).findViewById(R.id.text_title);
        holder.u = (ImageButton) ((Dialog) holder.m).findViewById(R.id.button_close);
        ((TextView) holder.t)
                .setText(((Context) holder.n).getString(R.string.nomor_tersimpan_untuk_menu)
                + ((KategoriMenuModel) holder.r_3).getNama());
        // The adapter receives the holder's own data list, so changes made to that list appear on
        // the next notifyDataSetChanged().
        ArrayList items = (ArrayList) holder.data;
        Context listContext = (Context) holder.n;
        // Because this runnable is the callbacks' owner, code 20 can walk from the deleting
        // listener back to this holder.
        TransactionCallbacks callbacks = new TransactionCallbacks(this, 12, appHolder);
        holder.p = new SavedNomorAdapter(items, listContext, callbacks);
        RecyclerView list = (RecyclerView) holder.s;
        Object unusedContext = holder.n;
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        ((RecyclerView) holder.s).setAdapter((SavedNomorAdapter) holder.p);
        ((ImageButton) holder.u).setOnClickListener(new DialogClickListener(this, 3));
        Object activityCheck;
        Object o = activityCheck = holder.n;
        // The sheet opens only for a live, non-destroyed Activity in n.
        if ((Context) activityCheck != null && !((Activity) (Context) o).isDestroyed()) {
            ((Dialog) holder.m).getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ((Dialog) holder.m).show();
        }
    }

    /**
     * The saved-number sheet (ProductSearchTask) after a number was deleted: the list redraws.
     */
    private void refreshSavedNomorList() {
        ((SavedNomorAdapter) ((ProductSearchTask) this.target).p).notifyDataSetChanged();
    }

    /**
     * Same as refreshSavedNomorList, reached through the DialogOptionListener that deleted the
     * number (its holder's action is the sheet's DialogRunnable).
     */
    private void refreshKolektifNomorList() {
        ((SavedNomorAdapter) ((ProductSearchTask) ((DialogRunnable) ((TransactionCallbacks) ((DialogOptionListener) target).holder).owner).target).p).notifyDataSetChanged();
    }

    /**
     * Code 22 shows the edit sheet for one reseller destination number, with name and number
     * prefilled from field e.
     */
    private void showResellerNomorEditDialog() {
        // Here field b gets the BottomSheetDialog, c must be an Activity, and e must be a
        // ResellerNomorTujuanModel.
        Object m = this.target;
        ((com.bumptech.glide.f_2) m).b = new BottomSheetDialog((Context) ((com.bumptech.glide.f_2) m).c);
        ((Dialog) ((com.bumptech.glide.f_2) m).b).setContentView(R.layout.dialog_reseller_nomor_tujuan_edit);
        ((com.bumptech.glide.f_2) m).g = (TextView) ((Dialog) ((com.bumptech.glide.f_2) m).b)
                .findViewById(R.id.text_title);
        ((com.bumptech.glide.f_2) m).h = (TextInputLayout) ((Dialog) ((com.bumptech.glide.f_2) m).b)
                .findViewById(R.id.input_nama);
        ((com.bumptech.glide.f_2) m).i = (TextInputLayout) ((Dialog) ((com.bumptech.glide.f_2) m).b)
                .findViewById(R.id.input_nomor);
        ((com.bumptech.glide.f_2) m).j = (MaterialButton) ((Dialog) ((com.bumptech.glide.f_2) m).b)
                .findViewById(R.id.dialog_ok);
        ((com.bumptech.glide.f_2) m).k = (MaterialButton) ((Dialog) ((com.bumptech.glide.f_2) m).b)
                .findViewById(R.id.dialog_cancel);
        // The name and number layouts and the OK button all go through AppPrefs before they are
        // filled.
        AppPrefs.p((Context) ((com.bumptech.glide.f_2) m).c,
                (TextInputLayout) ((com.bumptech.glide.f_2) m).h);
        AppPrefs.p((Context) ((com.bumptech.glide.f_2) m).c,
                (TextInputLayout) ((com.bumptech.glide.f_2) m).i);
        AppPrefs.n((Context) ((com.bumptech.glide.f_2) m).c,
                (MaterialButton) ((com.bumptech.glide.f_2) m).j);
        ((TextInputLayout) ((com.bumptech.glide.f_2) m).h).getEditText()
                .setText(((ResellerNomorTujuanModel) ((com.bumptech.glide.f_2) m).e).getNama());
        ((TextInputLayout) ((com.bumptech.glide.f_2) m).i).getEditText()
                .setText(((ResellerNomorTujuanModel) ((com.bumptech.glide.f_2) m).e).getNomor());
        ((TextInputLayout) ((com.bumptech.glide.f_2) m).h).getEditText()
                .setSelection(((ResellerNomorTujuanModel) ((com.bumptech.glide.f_2) m).e).getNama().length());
        ((TextInputLayout) ((com.bumptech.glide.f_2) m).h).getEditText().requestFocus();
        ((MaterialButton) ((com.bumptech.glide.f_2) m).j).setOnClickListener(new ReloadClickListener(this, 0));
        ((MaterialButton) ((com.bumptech.glide.f_2) m).k).setOnClickListener(new ReloadClickListener(this, 1));
        // Only the name field gets its cursor set to the end and the focus. The OK and cancel
        // buttons use ReloadClickListener selectors 0 and 1.
        if ((Context) ((com.bumptech.glide.f_2) m).c != null
                && !((Activity) (Context) ((com.bumptech.glide.f_2) m).c).isDestroyed()) {
            ((Dialog) ((com.bumptech.glide.f_2) m).b).getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ((Dialog) ((com.bumptech.glide.f_2) m).b).show();
        }
    }

    /**
     * Code 23 shows the price/receipt message dialog from layout dialog_simple, with a drawable
     * logo from d instead of a loaded URL.
     */
    private void showPriceStrukDialog() {
        AlertDialog holder = (AlertDialog) this.target;
        // The dialog is built on field h, cast to Activity, while the counter check below reads
        // the application through field c. Both must therefore be usable contexts.
        Dialog dialog = new Dialog((Activity) holder.h);
        holder.b = dialog;
        dialog.setContentView(R.layout.dialog_simple);
        holder.i = (ImageView) ((Dialog) holder.b).findViewById(R.id.dialog_logo);
        holder.k = (TextView) ((Dialog) holder.b).findViewById(R.id.dialog_pesan);
        holder.j = (TextView) ((Dialog) holder.b).findViewById(R.id.dialog_title);
        holder.l = (MaterialButton) ((Dialog) holder.b).findViewById(R.id.dialog_ok);
        ((TextView) holder.k).setText((String) holder.e);
        ((TextView) holder.j).setText((String) holder.f);
        ((ImageView) holder.i).setImageDrawable((Drawable) holder.d);
        ((MaterialButton) holder.l).setOnClickListener(new DialogClickListener(this, 4));
        ((Dialog) holder.b).setOnDismissListener(new DismissAction(this, 3));
        // It shows only if c is non-null, h is not destroyed and App.l is below 1. l is then
        // raised, as in code 15, so the two message dialogs share one limit.
        if ((Context) holder.c != null && !((Activity) holder.h).isDestroyed()
                && Boolean.valueOf(((App) ((Context) holder.c).getApplicationContext()).l < 1)) {
            ((App) ((Context) holder.c).getApplicationContext()).l++;
            ((Dialog) holder.b).getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ((Dialog) holder.b).show();
        }
    }

    /**
     * Reached for every action not listed in run(). It shows the transaction-done dialog with the
     * message e, title f and logo d.
     */
    private void showTransactionDoneDialog() {
        Object m = this.target;
        ((AlertDialog) m).b = new Dialog((Context) ((AlertDialog) m).c);
        ((Dialog) ((AlertDialog) m).b).setContentView(R.layout.dialog_transaksi_selesai);
        ((AlertDialog) m).h = (ImageView) ((Dialog) ((AlertDialog) m).b).findViewById(R.id.dialog_logo);
        ((AlertDialog) m).j = (TextView) ((Dialog) ((AlertDialog) m).b).findViewById(R.id.dialog_pesan);
        ((AlertDialog) m).i = (TextView) ((Dialog) ((AlertDialog) m).b).findViewById(R.id.dialog_title);
        ((AlertDialog) m).k = (MaterialButton) ((Dialog) ((AlertDialog) m).b).findViewById(R.id.btn_ok);
        ((AlertDialog) m).l = (MaterialButton) ((Dialog) ((AlertDialog) m).b).findViewById(R.id.btn_batal);
        ((TextView) ((AlertDialog) m).j).setText((String) ((AlertDialog) m).e);
        ((TextView) ((AlertDialog) m).i).setText((String) ((AlertDialog) m).f);
        ((ImageView) ((AlertDialog) m).h).setImageDrawable((Drawable) ((AlertDialog) m).d);
        ((MaterialButton) ((AlertDialog) m).k).setOnClickListener(new ActionClickListener(this, 0));
        ((MaterialButton) ((AlertDialog) m).l).setOnClickListener(new ActionClickListener(this, 1));
        ((Dialog) ((AlertDialog) m).b).setOnDismissListener(new DismissAction(this, 4));
        // The buttons use ActionClickListener selectors 0 and 1. The dismiss handler is
        // DismissAction selector 4, different from the ones used by codes 0, 1, 2 and 3.
        if ((Context) ((AlertDialog) m).c != null && !((Activity) (Context) ((AlertDialog) m).c).isDestroyed()) {
            ((Dialog) ((AlertDialog) m).b).getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ((Dialog) ((AlertDialog) m).b).show();
        }
    }

    // Each action code shows or refreshes one dialog of the given target
    @Override
    public final void run() {
        // Codes 13 to 23 and the default go to the private methods above. Codes 0 to 12 run inline
        // below, and each branch returns right after its work.
        switch (this.action) {
            // The PriceEditor is reached through a chain: target is a PulsaFragment, its m is the
            // DialogRunnable that opened the price sheet, and that runnable's target is the
            // editor.
            case 0:
                ((PriceEditor) ((DialogRunnable) ((PulsaFragment) this.target).m).target).c();
                return;
            case 1:
                {
                    // the price type changed: its label and the price are redone
                    PriceEditor holder = (PriceEditor) this.target;
                    holder.b();
                    holder.c();
                    return;
                }
            // Code 2 opens the sheet for setting a product's selling price, backed by data binding
            // and a HargaDialogState. The steps run in a fixed order: inflate the binding, get the
            // state, seed it, observe it, then create the sheet.
            case 2:
                {
                    PriceEditor holder = (PriceEditor) this.target;
                    // The binding is inflated without a parent. Its root view becomes the sheet's
                    // content further down, and its views are looked up only after that.
                    holder.p = (DialogHargaBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(holder.b), R.layout.dialog_atur_harga_produk, null, false);
                    PriceEditor holder1 = (PriceEditor) this.target;
                    // The state object comes from a ViewModelProvider built on b, so b must be a ViewModelStoreOwner
                    // as well as a Context.
                    holder1.m = new ViewModelProvider((ViewModelStoreOwner) holder1.b).get(HargaDialogState.class);
                    // Both values are taken from product k; this statement and the getClass() call
                    // on the state leave nothing behind.
                    PriceEditor holder2 = (PriceEditor) this.target;
                    HargaDialogState state = holder2.m;
                    holder2.k.getHarga();
                    state.getClass();
                    // A selling price of 0 counts as unset, so the buy price seeds the state
                    // instead. Example: harga_jual 0 and harga 5000 give "5000", while harga_jual
                    // 6500 gives "6500".
                    if (((PriceEditor) this.target).k.getHarga_jual() != 0) {
                        PriceEditor holder4 = (PriceEditor) this.target;
                        holder4.m.harga.setValue(String.valueOf(holder4.k.getHarga_jual()));
                    } else {
                        PriceEditor holder4 = (PriceEditor) this.target;
                        holder4.m.harga.setValue(String.valueOf(holder4.k.getHarga()));
                    }
                    // The observer is a PulsaFragment with selector 2 and this runnable, so
                    // changes to the price LiveData reach the same editor.
                    PriceEditor holder4 = (PriceEditor) this.target;
                    // The observer is attached with b as its owner, so b must also be a
                    // LifecycleOwner.
                    holder4.m.harga.observe((LifecycleOwner) holder4.b, new PulsaFragment(2, this));
                    ((PriceEditor) this.target).a = new BottomSheetDialog(((PriceEditor) this.target).b, R.style.BottomSheetDialog);
                    // The sheet is created only after the state has been seeded and is being
                    // observed, so the content set below already shows the starting price.
                    PriceEditor holder6 = (PriceEditor) this.target;
                    DialogHargaBaseBinding binding = holder6.p;
                    HargaDialogState state7 = holder6.m;
                    // The cast works only if the inflated dialog_atur_harga_produk binding is a
                    // ProdukPriceDialogBinding.
                    ProdukPriceDialogBinding priceBinding = (ProdukPriceDialogBinding) binding;
                    // The state is stored into the binding, which then binds again.
                    priceBinding.state = state7;
                    priceBinding.invalidateAll();
                    PriceEditor holder8 = (PriceEditor) this.target;
                    // The binding follows the lifecycle of the editing activity.
                    holder8.p.setLifecycleOwner((LifecycleOwner) holder8.b);
                    PriceEditor holder10 = (PriceEditor) this.target;
                    // The binding's root becomes the sheet's content. Only after this can
                    // findViewById on the sheet find the fields below.
                    holder10.a.setContentView(holder10.p.getRoot());
                    PriceEditor holder11 = (PriceEditor) this.target;
                    // Views are taken from the sheet: d shows the product name, f the buy price, g
                    // the selling price, h the profit, i and j the buttons, and n and e the
                    // price-type card and its label.
                    holder11.d = (TextView) holder11.a.findViewById(R.id.text_produk);
                    PriceEditor holder12 = (PriceEditor) this.target;
                    holder12.h = (TextInputLayout) holder12.a.findViewById(R.id.input_laba);
                    PriceEditor holder13 = (PriceEditor) this.target;
                    holder13.f = (TextInputLayout) holder13.a.findViewById(R.id.input_harga_beli);
                    PriceEditor holder14 = (PriceEditor) this.target;
                    holder14.g = (TextInputLayout) holder14.a.findViewById(R.id.input_harga_jual);
                    PriceEditor holder15 = (PriceEditor) this.target;
                    holder15.i = (MaterialButton) holder15.a.findViewById(R.id.dialog_ok);
                    PriceEditor holder16 = (PriceEditor) this.target;
                    holder16.j = (MaterialButton) holder16.a.findViewById(R.id.dialog_cancel);
                    PriceEditor holder17 = (PriceEditor) this.target;
                    holder17.n = (MaterialCardView) holder17.a.findViewById(R.id.card_jenis_harga);
                    PriceEditor holder18 = (PriceEditor) this.target;
                    holder18.e = (TextView) holder18.a.findViewById(R.id.text_jenis_harga);
                    PriceEditor holder19 = (PriceEditor) this.target;
                    holder19.d.setText(holder19.k.getNamaproduk());
                    PriceEditor holder20 = (PriceEditor) this.target;
                    // The three price layouts and the OK button go through AppPrefs once they have
                    // been found.
                    AppPrefs.p(holder20.b, holder20.f);
                    PriceEditor holder21 = (PriceEditor) this.target;
                    AppPrefs.p(holder21.b, holder21.g);
                    PriceEditor holder22 = (PriceEditor) this.target;
                    AppPrefs.p(holder22.b, holder22.h);
                    PriceEditor holder23 = (PriceEditor) this.target;
                    AppPrefs.n(holder23.b, holder23.i);
                    // The selling-price field follows the same rule as the state above: the
                    // non-zero harga_jual, otherwise harga.
                    if (((PriceEditor) this.target).k.getHarga_jual() != 0) {
                        TextView editText = ((PriceEditor) this.target).g.getEditText();
                        Objects.requireNonNull(editText);
                        editText.setText(String.valueOf(((PriceEditor) this.target).k.getHarga_jual()));
                    } else {
                        TextView editText = ((PriceEditor) this.target).g.getEditText();
                        Objects.requireNonNull(editText);
                        editText.setText(String.valueOf(((PriceEditor) this.target).k.getHarga()));
                    }
                    // The buy-price field always shows harga.
                    TextView editText = ((PriceEditor) this.target).f.getEditText();
                    Objects.requireNonNull(editText);
                    editText.setText(String.valueOf(((PriceEditor) this.target).k.getHarga()));
                    // The cursor goes to the end of the selling-price text, and that field gets
                    // focus when the sheet opens.
                    EditText editText1 = ((PriceEditor) this.target).g.getEditText();
                    Objects.requireNonNull(editText1);
                    editText1.setSelection(((PriceEditor) this.target).g.getEditText().getText().length());
                    ((PriceEditor) this.target).g.getEditText().requestFocus();
                    // Two price-type options are added to list o with ids 0 and 1. Each is checked
                    // only when getJenis_harga_jual() equals its id, so any other value leaves
                    // both unchecked.
                    PriceEditor holder24 = (PriceEditor) this.target;
                    holder24.o.add(new ItemCheckModel(0, holder24.k.getJenis_harga_jual() == 0, ((PriceEditor) this.target).b.getString(R.string.harga_jual_tetap), ((PriceEditor) this.target).b.getString(R.string.harga_jual_tetap_sub)));
                    PriceEditor holder25 = (PriceEditor) this.target;
                    holder25.o.add(new ItemCheckModel(1, holder25.k.getJenis_harga_jual() == 1, ((PriceEditor) this.target).b.getString(R.string.harga_persentase), ((PriceEditor) this.target).b.getString(R.string.harga_persentase_sub)));
                    ((PriceEditor) this.target).n.setOnClickListener(new ProductPriceClickListener(this, 0));
                    ((PriceEditor) this.target).i.setOnClickListener(new ProductPriceClickListener(this, 1));
                    ((PriceEditor) this.target).c();
                    ((PriceEditor) this.target).b();
                    ((PriceEditor) this.target).j.setOnClickListener(new ProductPriceClickListener(this, 2));
                    // After the card and OK listeners are set, c() and then b() run. Then cancel
                    // is wired, and the sheet shows only in a live Activity.
                    Context context = ((PriceEditor) this.target).b;
                    if (context != null && !((Activity) context).isDestroyed()) {
                        ((PriceEditor) this.target).a.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        ((PriceEditor) this.target).a.show();
                    }
                    return;
                }
            // Code 3 shows the confirmation dialog: message e, title f and drawable logo d, with
            // OK and cancel wired to DialogButtonListener selectors 0 and 1.
            case 3:
                {
                    // The imported AlertDialog holder again. Here field c must be an Activity, and
                    // the new Dialog goes into b.
                    AlertDialog holder = (AlertDialog) this.target;
                    Dialog dialog = new Dialog((Context) holder.c);
                    holder.b = dialog;
                    // The views are looked up only after setContentView. Before it the Dialog has
                    // no content, and findViewById would return null.
                    dialog.setContentView(R.layout.dialog_confirmation);
                    holder.h = (ImageView) ((Dialog) holder.b).findViewById(R.id.dialog_logo);
                    holder.j = (TextView) ((Dialog) holder.b).findViewById(R.id.dialog_pesan);
                    holder.i = (TextView) ((Dialog) holder.b).findViewById(R.id.dialog_title);
                    holder.k = (MaterialButton) ((Dialog) holder.b).findViewById(R.id.btn_ok);
                    holder.l = (MaterialButton) ((Dialog) holder.b).findViewById(R.id.btn_batal);
                    ((TextView) holder.j).setText((String) holder.e);
                    ((TextView) holder.i).setText((String) holder.f);
                    ((ImageView) holder.h).setImageDrawable((Drawable) holder.d);
                    ((MaterialButton) holder.k).setOnClickListener(new DialogButtonListener(this, 0));
                    ((MaterialButton) holder.l).setOnClickListener(new DialogButtonListener(this, 1));
                    // Unlike the message dialogs, this one is not limited by the App counter. It
                    // shows whenever its Activity is alive.
                    Context context = (Context) holder.c;
                    if (context != null && !((Activity) context).isDestroyed()) {
                        ((Dialog) holder.b).getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        ((Dialog) holder.b).show();
                    }
                    return;
                }
            // Code 4 shows the history filter sheet: a date range, a destination, a status spinner
            // and a product, prefilled from the SearchFilterViewModel in l.
            case 4:
                {
                    // The holder keeps the sheet in a, the activity in b, the widgets in d to i,
                    // and the chosen range in startValue and endValue.
                    SearchFilterDialogHolder holder = (SearchFilterDialogHolder) this.target;
                    BottomSheetDialog dialog = new BottomSheetDialog(holder.b, R.style.BottomSheetDialog);
                    holder.a = dialog;
                    dialog.setContentView(R.layout.dialog_filter_history_transaksi);
                    TextView view = (TextView) holder.a.findViewById(R.id.text_title);
                    holder.d = (TextInputLayout) holder.a.findViewById(R.id.input_tanggal);
                    holder.e = (TextInputLayout) holder.a.findViewById(R.id.input_tujuan);
                    holder.f = (Spinner) holder.a.findViewById(R.id.input_status);
                    holder.g = (TextInputLayout) holder.a.findViewById(R.id.input_produk);
                    holder.h = (MaterialButton) holder.a.findViewById(R.id.dialog_ok);
                    holder.i = (MaterialButton) holder.a.findViewById(R.id.dialog_cancel);
                    // The three text layouts are passed together to AppPrefs.q, and the OK button
                    // to AppPrefs.n.
                    AppPrefs.q(holder.b, new TextInputLayout[]{holder.d, holder.e, holder.g});
                    AppPrefs.n(holder.b, holder.h);
                    // The spinner's entries come from the filter_status string array, in the
                    // platform's simple spinner row layouts.
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(holder.b, R.array.filter_status, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.f.setAdapter(adapter);
                    // Field d of the view model is the saved start date, and e the saved end date.
                    String startDate = holder.l.d;
                    // A saved non-empty start date restores the range text and copies both ends
                    // into startValue and endValue. Otherwise the field shows the last 30 days up
                    // to today, and the values keep whatever they held.
                    if (startDate != null && !startDate.isEmpty()) {
                        holder.d.getEditText().setText(holder.l.d + " - " + holder.l.e);
                        SearchFilterViewModel filter = holder.l;
                        holder.startValue = filter.d;
                        holder.endValue = filter.e;
                    } else {
                        // The text is built as the start date, " - ", then the end date. The end
                        // is always today, formatted with the device's default locale.
                        String today = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault()).format(new Date());
                        holder.d.getEditText().setText(AbstractHistoryFragment.daysAgoDate(30) + " - " + today);
                    }
                    // Destination and product are restored from fields f and h of the view model.
                    holder.e.getEditText().setText(holder.l.f);
                    Spinner statusSpinner = holder.f;
                    // ArrayAdapter.getPosition returns -1 when the saved status g is not one of
                    // the array's entries.
                    statusSpinner.setSelection(((ArrayAdapter) statusSpinner.getAdapter()).getPosition(holder.l.g));
                    holder.g.getEditText().setText(holder.l.h);
                    holder.d.getEditText().setOnClickListener(new SearchButtonListener(this, 0));
                    holder.h.setOnClickListener(new SearchButtonListener(this, 1));
                    holder.i.setOnClickListener(new SearchButtonListener(this, 2));
                    Context context = holder.b;
                    if (context != null && !((Activity) context).isDestroyed()) {
                        holder.a.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        holder.a.show();
                    }
                    return;
                }
            // Code 5 shows the price/receipt input dialog, with a text input and two tabs: edit
            // price and counter service fee.
            case 5:
                {
                    // PrintDialogHolder provides the Context b, message c, title d and input type
                    // l, and keeps the dialog and its views in a and f to k.
                    PrintDialogHolder holder = (PrintDialogHolder) this.target;
                    (holder.a = new Dialog(holder.b)).setContentView(R.layout.dialog_struk_harga);
                    holder.g = (TextView) holder.a.findViewById(R.id.dialog_pesan);
                    holder.f = (TextView) holder.a.findViewById(R.id.dialog_title);
                    holder.j = (TextInputEditText) holder.a.findViewById(R.id.dialog_input);
                    holder.h = (MaterialButton) holder.a.findViewById(R.id.btn_ok);
                    holder.i = (MaterialButton) holder.a.findViewById(R.id.btn_batal);
                    holder.k = (TabLayout) holder.a.findViewById(R.id.tab_hargastruk);
                    holder.g.setText(holder.c);
                    holder.f.setText(holder.d);
                    // An input type of -1 keeps the layout's own input type. Any other value
                    // replaces it before the field takes focus.
                    int inputType = holder.l;
                    if (inputType != -1) {
                        holder.j.setInputType(inputType);
                    }
                    holder.j.requestFocus();
                    // The tabs are added in a fixed order: edit price first, then counter fee. A
                    // listener that reads the selected tab position depends on this order.
                    TabLayout tabs = holder.k;
                    TabLayout.Tab tab = tabs.newTab();
                    tab.setText(holder.b.getString(R.string.edit_harga));
                    Context context = holder.b;
                    tab.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_cash_register));
                    // The first tab added is the selected one.
                    tabs.addTab(tab);
                    TabLayout tabs1 = holder.k;
                    TabLayout.Tab tab1 = tabs1.newTab();
                    tab1.setText(holder.b.getString(R.string.jasa_loket));
                    tab1.setIcon(ContextCompat.getDrawable(holder.b, R.drawable.ic_calculation));
                    tabs1.addTab(tab1);
                    holder.h.setOnClickListener(new PrintDialogClickListener(this, 0));
                    holder.i.setOnClickListener(new PrintDialogClickListener(this, 1));
                    // Both buttons use PrintDialogClickListener selectors 0 and 1, and the dialog
                    // opens only in a live Activity.
                    Context context2 = holder.b;
                    if (context2 != null && !((Activity) context2).isDestroyed()) {
                        holder.a.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        holder.a.show();
                    }
                    return;
                }
            // Code 6 builds the check-item bottom sheet for list g with a CheckItemAdapter. This
            // branch never calls show().
            case 6:
                {
                    // The same b_2 holder type as code 17: d is the Context, c receives the sheet,
                    // b is the title string, and f and i get the adapter and list.
                    android.support.v4.media.b_2 holder = (android.support.v4.media.b_2) this.target;
                    // No style is passed here, so the sheet uses the default BottomSheetDialog
                    // theme.
                    Dialog dialog = new BottomSheetDialog((Context) holder.d);
                    holder.c = dialog;
                    dialog.setContentView(R.layout.dialog_item_check);
                    holder.h = (TextView) ((Dialog) holder.c).findViewById(R.id.text_title);
                    holder.i = (RecyclerView) ((Dialog) holder.c).findViewById(R.id.recyclerview_item);
                    ((TextView) holder.h).setText((String) holder.b);
                    holder.f = new CheckItemAdapter((ArrayList) holder.g);
                    // The list gets its linear layout manager through ViewInflater, with argument
                    // 1.
                    ViewInflater.setLinearLayoutManager(1, (RecyclerView) holder.i);
                    ((RecyclerView) holder.i).setAdapter((CheckItemAdapter) holder.f);
                    ((Dialog) holder.c).setOnDismissListener(new DismissAction(this, 0));
                    // Only the dismiss handler is set, with DismissAction selector 0. No buttons
                    // are wired in this branch.
                    return;
                }
            // Code 7 builds the single-pick dialog for list r_3 with title s. Like code 6, it does
            // not show the dialog.
            case 7:
                {
                    // The ProductSearchTask holder here uses m for the dialog, t and u for the
                    // title and list, and p for the adapter. These are the same fields code 21
                    // fills differently.
                    ProductSearchTask holder = (ProductSearchTask) this.target;
                    Dialog dialog = new Dialog((Context) holder.n);
                    holder.m = dialog;
                    dialog.setContentView(R.layout.dialog_item_pick);
                    holder.t = (TextView) ((Dialog) holder.m).findViewById(R.id.text_title);
                    holder.u = (RecyclerView) ((Dialog) holder.m).findViewById(R.id.recyclerview_item);
                    ((TextView) holder.t).setText((String) holder.s);
                    // Picks go to a PulsaFragment with selector 5 and this runnable. Mode 0 is
                    // passed, where the payment confirmation list uses 1.
                    holder.p = new ItemPickAdapter((ArrayList) holder.r_3, new PulsaFragment(5, this), 0);
                    ViewInflater.setLinearLayoutManager(1, (RecyclerView) holder.u);
                    ((RecyclerView) holder.u).setAdapter((ItemPickAdapter) holder.p);
                    ((Dialog) holder.m).setOnDismissListener(new DismissAction(this, 1));
                    // On dismissal, DismissAction selector 1 runs with this runnable.
                    return;
                }
            // The deleted item is removed from the sheet's list f. The adapter is then given the
            // list again and redrawn.
            case 8:
                {
                    // A kolektif list was deleted from the list sheet (com.bumptech.glide.f_2): the
                    // fragment reloads before the list is changed, then the sheet drops the list.
                    DialogOptionListener holder = (DialogOptionListener) this.target;
                    // The path back to the sheet goes listener.holder, then
                    // TransactionCallbacks.owner, then that DialogRunnable's target. It works only
                    // for deletions started from a code 9 sheet.
                    com.bumptech.glide.f_2 sheet = (com.bumptech.glide.f_2) ((DialogRunnable) ((TransactionCallbacks) holder.holder).owner).target;
                    // The sheet's field d must be a LoginRedirectCallback whose owner runnable
                    // targets the KolektifFragment.
                    KolektifFragment fragment = (KolektifFragment) ((LoginRedirectCallback) sheet.d).owner.target;
                    // The reload starts before the removal below, so the fragment asks for fresh
                    // data while the sheet still shows the old entry.
                    fragment.loadProdukByMenu();
                    ((ArrayList) sheet.f).remove((KolektifListModel) holder.item);
                    ((MixedListAdapter) sheet.e).setItems((ArrayList) sheet.f);
                    ((MixedListAdapter) sheet.e).notifyDataSetChanged();
                    return;
                }
            // Code 9 shows the sheet of kolektif lists for one menu category, with an add button
            // and a search field shown only for longer lists.
            case 9:
                {
                    // Here g must be a KategoriMenuModel and f the list of lists, while b, e and h
                    // to k receive the sheet, adapter and views.
                    com.bumptech.glide.f_2 holder = (com.bumptech.glide.f_2) this.target;
                    Dialog dialog = new BottomSheetDialog((Context) holder.c, R.style.BottomSheetDialog);
                    holder.b = dialog;
                    dialog.setContentView(R.layout.dialog_kolektif_list);
                    // The shared request queue goes to the adapter's callbacks with selector 10
                    // and this runnable as owner, which is how code 8 finds this sheet again.
                    RequestQueue appHolder = AppContainer.getInstance((Context) holder.c).requestQueue;
                    holder.h = (RecyclerView) ((Dialog) holder.b).findViewById(R.id.recyclerview_payment_items);
                    holder.i = (TextView) ((Dialog) holder.b).findViewById(R.id.text_title);
                    holder.j = (ImageButton) ((Dialog) holder.b).findViewById(R.id.button_add);
                    holder.k = (TextInputLayout) ((Dialog) holder.b).findViewById(R.id.cari_input_text);
                    ((TextView) holder.i).setText(((Context) holder.c).getString(R.string.list_nomor_di_menu) + " " + ((KategoriMenuModel) holder.g).getNama());
                    AppPrefs.k((Context) holder.c, (ImageButton) holder.j);
                    AppPrefs.p((Context) holder.c, (TextInputLayout) holder.k);
                    // A null list is replaced by an empty one and stored back in f. The size
                    // check, the adapter and code 8's remove then work on a real list.
                    if ((ArrayList) holder.f == null) {
                        holder.f = new ArrayList<>();
                    }
                    // The search field only appears for lists of more than five entries
                    if (((ArrayList) holder.f).size() > 5) {
                        ((TextInputLayout) holder.k).setVisibility(0);
                        ((TextInputLayout) holder.k).getEditText().addTextChangedListener(new FilterTextWatcher(0, holder));
                    } else {
                        ((TextInputLayout) holder.k).setVisibility(8);
                    }
                    ((ImageButton) holder.j).setOnClickListener(new DialogClickListener(this, 0));
                    // Five lists hide the search field and six show it. The values 0 and 8 are
                    // View.VISIBLE and View.GONE.
                    holder.e = new MixedListAdapter((ArrayList) holder.f, (Context) holder.c, new TransactionCallbacks(this, 10, appHolder));
                    ViewInflater.setLinearLayoutManager(1, (RecyclerView) holder.h);
                    ((RecyclerView) holder.h).setAdapter((MixedListAdapter) holder.e);
                    // The sheet opens only in a live Activity; otherwise it stays built in field
                    // b.
                    Context context = (Context) holder.c;
                    if (context != null && !((Activity) context).isDestroyed()) {
                        ((Dialog) holder.b).getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        ((Dialog) holder.b).show();
                    }
                    return;
                }
            // Code 10 shows the sheet that names a new kolektif list or renames one. Flag g
            // chooses the add-list title.
            case 10:
                {
                    // In this PrintRequest, field i must be a KolektifListModel and k the name
                    // layout, unlike code 16, which uses i as a list.
                    PrintRequest holder = (PrintRequest) this.target;
                    BottomSheetDialog dialog = new BottomSheetDialog(holder.c, R.style.BottomSheetDialog);
                    holder.b = dialog;
                    dialog.setContentView(R.layout.dialog_kolekitf_list_edit);
                    holder.d = (TextView) holder.b.findViewById(R.id.text_title);
                    holder.k = (TextInputLayout) holder.b.findViewById(R.id.input_nama);
                    holder.e = (MaterialButton) holder.b.findViewById(R.id.dialog_ok);
                    holder.f = (MaterialButton) holder.b.findViewById(R.id.dialog_cancel);
                    // When g is false, the layout's own edit title stays.
                    if (holder.g) {
                        holder.d.setText(holder.c.getString(R.string.tambah_list));
                    }
                    // The name is prefilled and the cursor set after it, so getNama() must not
                    // return null.
                    AppPrefs.p(holder.c, (TextInputLayout) holder.k);
                    AppPrefs.n(holder.c, holder.e);
                    ((TextInputLayout) holder.k).getEditText().setText(((KolektifListModel) holder.i).getNama());
                    ((TextInputLayout) holder.k).getEditText().setSelection(((KolektifListModel) holder.i).getNama().length());
                    ((TextInputLayout) holder.k).getEditText().requestFocus();
                    // OK and cancel use SubmitClickListener selectors 0 and 1. The sheet opens
                    // only in a live Activity.
                    holder.e.setOnClickListener(new SubmitClickListener(this, 0));
                    holder.f.setOnClickListener(new SubmitClickListener(this, 1));
                    Context context = holder.c;
                    if (context != null && !((Activity) context).isDestroyed()) {
                        holder.b.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        holder.b.show();
                    }
                    return;
                }
            // The adapter reads the holder's list f, which must be set by then. Otherwise setItems
            // is handed null.
            case 11:
                {
                    // The numbers of the kolektif list arrived or changed: the sheet redraws them.
                    AlertDialog holder = (AlertDialog) this.target;
                    ((MixedListAdapter) holder.e).setItems((ArrayList) holder.f);
                    ((RecyclerView) holder.i).getRecycledViewPool().clear();
                    ((MixedListAdapter) holder.e).notifyDataSetChanged();
                    // Clearing the recycled view pool before the redraw keeps previously built
                    // rows from being reused for the new items.
                    return;
                }
            // The remove uses equals() and drops the first match, so a number not in the list
            // leaves it unchanged. The count and the sheet then still refresh.
            case 12:
                {
                    // A number was deleted from a kolektif list's numbers sheet (AlertDialog): the
                    // list's count is updated on the fragment, then the sheet drops the number.
                    DialogOptionListener holder = (DialogOptionListener) this.target;
                    // The path back goes listener.holder, then TransactionCallbacks.owner, then
                    // its target, which is the code 13 sheet whose callbacks were built with this
                    // owner.
                    AlertDialog sheet = (AlertDialog) ((DialogRunnable) ((TransactionCallbacks) holder.holder).owner).target;
                    ((ArrayList) sheet.f).remove((KolektifListNomorModel) holder.item);
                    ((ResponseDispatcher) sheet.d).updateItemCount((KolektifListModel) sheet.g, (ArrayList) sheet.f);
                    ((MixedListAdapter) sheet.e).setItems((ArrayList) sheet.f);
                    ((MixedListAdapter) sheet.e).notifyDataSetChanged();
                    return;
                }
            // The remaining codes are forwarded to the private methods, and each branch returns at
            // once.
            case 13:
                showKolektifListDialog();
                return;
            case 14:
                showNomorEditDialog();
                return;
            case 15:
                showSimpleDialog();
                return;
            case 16:
                showPaymentConfirmationDialog();
                return;
            case 17:
                showProcessDialog();
                return;
            case 18:
                showDateRangePicker();
                return;
            case 19:
                refreshSavedNomorList();
                return;
            case 20:
                refreshKolektifNomorList();
                return;
            case 21:
                showSavedNomorDialog();
                return;
            case 22:
                showResellerNomorEditDialog();
                return;
            case 23:
                showPriceStrukDialog();
                return;
            // Every unlisted code, including values above 23 or below 0, ends here and shows the
            // transaction-done dialog.
            default:
                showTransactionDoneDialog();
                return;
        }
    }
}
