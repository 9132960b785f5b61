package com.m23.mitrashb17.start;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.FirebaseApp;
import com.m23.mitrashb17.activity.Splash;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import keystore.AndroidKeyStoreProvider;

/**
 * Drives the app under Robolectric the way a user would: starts the replacement backend, launches
 * the launcher activity, follows the activities the app opens and closes, and takes steps (tap a
 * view by id or text, type into a field, back, wait). Used by the start command (StartApp) and the
 * tests of the app's flows.
 */
public class AppDriver {
    public final BackendServer backend;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private CharSequence lastToast;

    public AppDriver() throws Exception {
        AndroidKeyStoreProvider.install();
        // Endless animations (shimmer rows, banners) would keep the paused main looper busy forever.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 0f));
        // Each test is a new app process: view models must not get an earlier test's Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        backend = BackendServer.start(0);
        System.setProperty("mitra.backend.url", backend.getBaseUrl());
    }

    /** Launches Splash and waits until the app has settled. */
    public AppDriver launch() {
        // The host's FirebaseInitProvider would do this from the manifest's Firebase settings.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        stack.push(Robolectric.buildActivity(Splash.class).setup());
        settle(3000);
        return this;
    }

    /** Launches the app and logs in from Home's "Masuk" with the number, PIN and the OTP the backend sent. */
    public AppDriver login(String nomor, String pin) {
        launch();
        waitForText("Masuk untuk mulai bertransaksi", 10000);
        tap("btn_masuk");
        type("input_nohp", nomor);
        type("input_pin", pin);
        tap("btn_masuk");
        waitForText("Verifikasi", 10000);
        String otp = backend.getOtp(nomor);
        for (int i = 0; i < otp.length(); i++) {
            type("otp_" + (i + 1), otp.substring(i, i + 1));
        }
        tap("btn_verifikasi");
        waitForText("Poin", 10000);
        return this;
    }

    public Activity current() {
        return stack.peek().get();
    }

    /** Runs the main looper for about ms milliseconds, following started and finished activities. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Waits up to ms milliseconds until a visible view shows text (true) or time runs out. */
    public boolean waitForText(String text, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            settle(50);
            if (screen().contains(text)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void follow() {
        Activity top = current();
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (top.isFinishing()) {
                    stack.pop().pause().stop().destroy();
                } else {
                    stack.peek().pause().stop();
                }
                stack.push(Robolectric.buildActivity(cls, next).setup());
            } catch (ClassNotFoundException e) {
                System.out.println("(activity luar aplikasi: " + next + ")");
            }
        } else if (top.isFinishing() && stack.size() > 1) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
        }
    }

    /** The root views a user sees: the open dialog's on top of the activity's. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(current().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(0, dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private List<View> visible() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            collect(root, views);
        }
        return views;
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** A view by id name, or a visible view whose text is the given one (dialogs first). */
    public View find(String idOrText) {
        for (View view : visible()) {
            if (idOrText.equals(idName(view))) {
                return view;
            }
        }
        for (View view : visible()) {
            if (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new IllegalArgumentException("Tidak ada view '" + idOrText + "' di layar");
    }

    public void tap(String idOrText) {
        // An item of the toolbar's overflow menu is tapped through the menu by its id name.
        int menuId = current().getResources().getIdentifier(idOrText, "id", current().getPackageName());
        for (View v : visible()) {
            if (menuId != 0 && v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(menuId) != null) {
                ((Toolbar) v).getMenu().performIdentifierAction(menuId, 0);
                settle(300);
                return;
            }
        }
        View view = find(idOrText);
        while (!view.isClickable() && view.getParent() instanceof View) {
            // An item of a list (a dialog's setItems) is clicked through its list.
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle(300);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle(300);
    }

    public void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText) && view instanceof ViewGroup) {
            List<View> inner = new ArrayList<>();
            collect(view, inner);
            for (View v : inner) {
                if (v instanceof EditText) {
                    view = v;
                    break;
                }
            }
        }
        ((EditText) view).setText(text);
        settle(100);
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle(300);
    }

    /** The current screen as text: activity, dialog, toast, and each visible view with id and text. */
    public String screen() {
        StringBuilder out = new StringBuilder("== ").append(current().getClass().getSimpleName()).append('\n');
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("[dialog ").append(dialog.getClass().getSimpleName()).append("]\n");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            out.append("[toast] ").append(toast).append('\n');
        }
        for (View view : visible()) {
            String id = idName(view);
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
            if (id == null && (text == null || text.length() == 0)) {
                continue;
            }
            out.append("  ").append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            out.append('\n');
        }
        return out.toString();
    }

    /** Prints the screen and marks the shown toast as seen. */
    public void print() {
        System.out.print(screen());
        lastToast = ShadowToast.getTextOfLatestToast();
    }

    /** Writes a PNG of the activity's window. */
    public void screenshot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(gambar: " + file + ")");
    }

    public void stop() {
        backend.stop();
    }
}
