package dialog;

import app.dialog.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.m23.mitrashb17.models.objects.KolektifListModel;

/**
 * The app's own alert, and the holder of the kolektif-numbers sheet (the two uses the shrinker
 * merged into one class; DialogRunnable builds the views into the letter fields).
 * <p>
 * As an alert: a small dialog with a logo (d), a title (f) and a message (e), shown from its
 * constructor on the UI thread. Without a listener it has one OK button and only one such alert
 * shows at a time (counter App.l; DialogRunnable 23). With a {@link DialogActionListener} it is a
 * question whose OK and cancel call onConfirm / onCancel (DialogRunnable 3); with any other
 * listener its OK calls {@link ActionCallback#onAction()} when the listener is one, and
 * {@link OnDismissCallback#onDismiss()} is called when it goes away (DialogRunnable 24). Views:
 * b Dialog, c Context, h logo (the Activity for the one-button alert, whose logo is i), i-l.
 * <p>
 * As the numbers sheet of a kolektif list {@code (Context, KolektifListModel, Object handler)}
 * (DialogRunnable 13, refreshed by 11, 12): c Context, d handler (told the new count), e the
 * MixedListAdapter, f the numbers, g the list, b the sheet, i RecyclerView, j title, k add button,
 * l search input.
 */
public class AlertDialog {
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
    public Object l;
    /** The listener given to the alert (DialogActionListener, ActionCallback, OnDismissCallback), or null. */
    public final Object payload;

    public AlertDialog(int iconRes, Context context, String title, String message) {
        this(context, ContextCompat.getDrawable(context, iconRes), message, title, null);
    }

    public AlertDialog(Context context, int iconRes, int titleRes, int messageRes) {
        this(context, ContextCompat.getDrawable(context, iconRes), context.getString(messageRes), context.getString(titleRes), null);
    }

    public AlertDialog(Context context, int iconRes, String title, String message, Object listener) {
        this(context, ContextCompat.getDrawable(context, iconRes), message, title, listener);
    }

    public AlertDialog(Context context, int iconRes, int titleRes, int messageRes, Object listener) {
        this(context, ContextCompat.getDrawable(context, iconRes), context.getString(messageRes), context.getString(titleRes), listener);
    }

    /** Note the order: message before title. */
    public AlertDialog(Context context, Drawable icon, String message, String title, Object listener) {
        this.c = context;
        this.h = context;
        this.d = icon;
        this.e = message;
        this.f = title;
        this.payload = listener;
        // 23 = the one-button alert, 3 = the question whose OK/cancel go to a
        // DialogActionListener, any other code = the alert whose OK goes to an ActionCallback
        int code = listener == null ? 23 : listener instanceof DialogActionListener ? 3 : 24;
        DialogRunnable show = new DialogRunnable(code, this);
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(show);
        } else {
            show.run();
        }
    }

    /** The numbers sheet of a kolektif list; show() builds and shows it. */
    public AlertDialog(Context context, KolektifListModel list, Object handler) {
        this.c = context;
        this.g = list;
        this.d = handler;
        this.payload = null;
    }

    public final void show() {
        ((Activity) c).runOnUiThread(new DialogRunnable(13, this));
    }
}
