package tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.m23.mitrashb17.models.objects.KategoriMenuModel;

import java.util.ArrayList;
import app.dialog.DialogRunnable;

/**
 * A picker dialog with two shapes; show() builds it on the UI thread (DialogRunnable fills the
 * views):
 * <ul>
 * <li>saved destination numbers of a menu {@code (Context, KategoriMenuModel, ArrayList numbers,
 * Object responseDispatcher)} (DialogRunnable 21): a number picked goes to responseDispatcher;
 * deleting one refreshes the list (19, 20).</li>
 * <li>item pick {@code (Context, String title, ArrayList items, Object responseDispatcher)}
 * (DialogRunnable 7): the item picked goes to responseDispatcher (an ItemPickCallback).</li>
 * </ul>
 */
public final class ProductSearchTask {
    public final Context n;
    public Dialog m;
    public Object p;
    /** The numbers listed (saved numbers). */
    public ArrayList data;
    /** The menu (saved numbers) or the items listed (item pick). */
    public final Object r_3;
    public final Object responseDispatcher;
    /**
     * Saved numbers: the title view (t), the list (s) and the close button (u) of the sheet.
     * Item pick: the title view (t), the title text (s) and the list (u). p is the list adapter.
     */
    public TextView t;
    public Object s;
    public View u;
    /** 21 = saved numbers, 7 = item pick (the DialogRunnable codes). */
    public final int kind;

    public ProductSearchTask(Context context, KategoriMenuModel menu, ArrayList numbers, Object responseDispatcher) {
        this.n = context;
        this.r_3 = menu;
        this.data = numbers;
        this.responseDispatcher = responseDispatcher;
        this.kind = 21;
    }

    public ProductSearchTask(Context context, String title, ArrayList items, Object responseDispatcher) {
        this.n = context;
        this.s = title;
        this.r_3 = items;
        this.responseDispatcher = responseDispatcher;
        this.kind = 7;
    }

    public final void show() {
        ((Activity) n).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new DialogRunnable(kind, ProductSearchTask.this).run();
                // The item-pick dialog is only built by DialogRunnable; it is shown here.
                if (kind == 7 && !((Activity) n).isDestroyed()) {
                    m.show();
                }
            }
        });
    }

    /** Another name callers use for show(). */
    public final void execute() {
        show();
    }
}
