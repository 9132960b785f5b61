package android.support.v4.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.core.content.ContextCompat;

import app.adapters.CheckItemAdapter;
import app.dialog.DialogRunnable;

import java.util.ArrayList;

/**
 * App dialog with two roles (the class only sits in this package).
 * <ul>
 * <li>Progress ("proses") dialog, {@code new b_2(icon, context, title, message)}: shown at once and
 * closed by the code with {@link #a()}; it cannot be cancelled by the user. Fields: b message,
 * c Dialog, d Context, e icon Drawable, f title, g/h/i its views (DialogRunnable 17).</li>
 * <li>Category filter check list, {@code new b_2(context, title, items)}: a bottom sheet of check
 * boxes built at once (DialogRunnable 6), filled by {@link #b(ArrayList)} and opened by
 * {@link #show()}; when it closes the
 * listener in e (an app.dialog.OnDismissCallback) applies the checks. Fields: b title, c Dialog,
 * d Context, e listener, f CheckItemAdapter, g items, h/i its views.</li>
 * </ul>
 */
public final class b_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;

    /** The progress dialog. */
    public b_2(int iconRes, Context context, String title, String message) {
        this.d = context;
        this.e = ContextCompat.getDrawable(context, iconRes);
        this.f = title;
        this.b = message;
        post(new DialogRunnable(17, this));
    }

    /** The category filter check list. */
    public b_2(Context context, String title, ArrayList items) {
        this.d = context;
        this.b = title;
        this.g = items;
        post(new DialogRunnable(6, this));
    }

    private void post(Runnable runnable) {
        if (d instanceof Activity) {
            ((Activity) d).runOnUiThread(runnable);
        } else {
            runnable.run();
        }
    }

    /** Closes the dialog. */
    public final void a() {
        post(new Runnable() {
            @Override
            public void run() {
                if (c != null) {
                    ((Dialog) c).dismiss();
                }
            }
        });
    }

    /** Puts these items into the filter list (the check state is kept in the items). */
    public final void b(ArrayList items) {
        this.g = items;
        post(new Runnable() {
            @Override
            public void run() {
                if (f != null) {
                    ((CheckItemAdapter) f).items = items;
                    ((CheckItemAdapter) f).notifyDataSetChanged();
                }
            }
        });
    }

    /** Opens the filter list. */
    public final void show() {
        post(new Runnable() {
            @Override
            public void run() {
                if (c != null && !((Activity) d).isDestroyed()) {
                    ((Dialog) c).show();
                }
            }
        });
    }
}
