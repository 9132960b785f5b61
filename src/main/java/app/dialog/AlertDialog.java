package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

/**
 * The app's own alert: a small dialog with a logo, a title and a message, shown from its
 * constructor on the UI thread (DialogRunnable builds the views). Without a listener it has one
 * OK button and only one such alert shows at a time (counter App.l). With a
 * {@link DialogActionListener} it is a question whose OK and cancel call onConfirm / onCancel;
 * with any other listener its OK calls {@link ActionCallback#onAction()} when the listener is one,
 * and {@link DismissCallback#onDismiss()} is called when it goes away.
 */
public final class AlertDialog {
    public final Context context;
    public final Drawable icon;
    public final String title;
    public final String message;
    /** The listener given to the constructor (DialogActionListener and/or DismissCallback), or null. */
    public final Object payload;
    public Dialog dialog;
    public ImageView logo;
    public TextView titleView;
    public TextView messageView;
    public MaterialButton okButton;
    public MaterialButton cancelButton;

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
        this.context = context;
        this.icon = icon;
        this.message = message;
        this.title = title;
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
}
