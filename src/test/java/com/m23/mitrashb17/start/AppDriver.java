package com.m23.mitrashb17.start;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dantsu.escposprinter.EscPosPrinter;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.m23.mitrashb17.activity.Splash;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import backend.BackendServer;
import keystore.AndroidKeyStoreProvider;

/**
 * Drives the app under Robolectric the way a user would: starts the replacement backend, launches
 * the launcher activity, follows the activities the app opens and closes, and takes steps (tap a
 * view by id or text, type into a field, scroll, pick from a spinner, pull to refresh, back, wait).
 * It also gives the phone's answers that Robolectric does not: a permission dialog's answer, a
 * paired Bluetooth printer, a fingerprint, a barcode scan. Used by the start command (StartApp) and
 * the tests of the app's flows.
 */
public class AppDriver {
    public final BackendServer backend;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private CharSequence lastToast;
    /** The last intent to another app, and the one last printed. */
    private Intent leaving, lastLeaving;
    /** A barcode scan started for a result and not answered yet, and the activity that started it. */
    private Intent scanIntent;
    private Activity scanFrom;

    public AppDriver() throws Exception {
        AndroidKeyStoreProvider.install();
        // Endless animations (shimmer rows, banners) would keep the paused main looper busy forever.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 0f));
        // Each test is a new app process: view models must not get an earlier test's Application,
        // and an earlier test's receipts are not this run's.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        EscPosPrinter.PRINTED.clear();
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
        enterOtp(backend.getOtp(nomor));
        waitForText("Poin", 10000);
        return this;
    }

    /** Types the OTP into its six boxes and taps "Verifikasi". */
    public void enterOtp(String otp) {
        for (int i = 0; i < otp.length(); i++) {
            type("otp_" + (i + 1), otp.substring(i, i + 1));
        }
        tap("btn_verifikasi");
    }

    /**
     * On the open payment-method sheet: picks the method, confirms and enters the PIN. Returns the
     * confirmation (item, quantity, total) as it showed.
     */
    public String pay(String method, String pin) {
        expect("Metode Pembayaran");
        tap(method);
        expect("Konfirmasi Pembayaran");
        String confirmation = screen();
        tap("dialog_ok");
        expect("Masukkan PIN");
        type("input_pin", pin);
        tap("btn_ok");
        return confirmation;
    }

    private void expect(String text) {
        if (!waitForText(text, 10000)) {
            throw new AssertionError(screen());
        }
    }

    /** The activity on top. */
    public Activity current() {
        return stack.peek().get();
    }

    /**
     * Runs the main looper for about ms milliseconds, following started and finished activities.
     * The looper's clock moves on 10 ms a turn, as a phone's would, so delayed work (timers, a
     * pager's smooth scroll, the add animation that follows a removal) runs.
     */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            follow();
            frame();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        // Rows added or moved end their item animation (it would leave added rows at alpha 0).
        for (View view : visible()) {
            if (view instanceof RecyclerView && ((RecyclerView) view).getItemAnimator() != null) {
                ((RecyclerView) view).getItemAnimator().endAnimations();
            }
        }
    }

    /** What a drawn frame does besides drawing: views moved by a scroller (a pager's smooth scroll) take their next step. */
    private void frame() {
        for (View view : visible()) {
            view.computeScroll();
        }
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
        if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            // The system's permission dialog: allow() or deny() answers it.
            return;
        } else if (next != null && "com.google.zxing.client.android.SCAN".equals(next.getAction())) {
            // The scanner's camera screen stays closed: scan(text) answers it.
            scanFrom = top;
            scanIntent = next;
        } else if (next != null && next.getComponent() == null) {
            leaving = next; // An intent to another app (share sheet, store, browser): shown on the screen print.
        } else if (next != null) {
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (top.isFinishing()) {
                    stack.pop().pause().stop().destroy();
                } else {
                    stack.peek().pause().stop();
                }
                stack.push(Robolectric.buildActivity(cls, next).setup());
            } catch (ClassNotFoundException e) {
                leaving = next; // An activity of another app.
            }
        } else if (top.isFinishing() && stack.size() > 1) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
        }
    }

    /** The dialogs open over the current activity, the latest first. */
    private List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && (context == current() || !(context instanceof Activity))) {
                open.add(0, dialog);
            }
        }
        return open;
    }

    /** The root views a user sees: the open dialogs' (latest first) on top of the activity's. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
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

    /**
     * A visible view by id name, or else by its text: dialogs first (the latest first), views on
     * screen before those scrolled away or on a pager's neighbour page. "ID@N" is the N-th such
     * view (1-based), e.g. the second row's button.
     */
    public View find(String idOrText) {
        int n = 1;
        int at = idOrText.lastIndexOf('@');
        if (at > 0 && idOrText.substring(at + 1).matches("\\d+")) {
            n = Integer.parseInt(idOrText.substring(at + 1));
            idOrText = idOrText.substring(0, at);
        }
        List<View> onScreen = new ArrayList<>();
        List<View> away = new ArrayList<>();
        for (View view : visible()) {
            (view.getGlobalVisibleRect(new Rect()) ? onScreen : away).add(view);
        }
        onScreen.addAll(away);
        List<View> hits = new ArrayList<>();
        for (View view : onScreen) {
            if (idOrText.equals(idName(view))) {
                hits.add(view);
            }
        }
        for (View view : hits.isEmpty() ? onScreen : new ArrayList<View>()) {
            if (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) {
                hits.add(view);
            }
        }
        if (hits.size() < n) {
            throw new IllegalArgumentException("Tidak ada view '" + idOrText + "'" + (n > 1 ? " ke-" + n : "") + " di layar");
        }
        return hits.get(n - 1);
    }

    /** The view itself, or the first visible view of that kind inside it (a field in its layout, a list in its refresh layout). */
    private static <T> T inner(View view, Class<T> kind) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        for (View v : views) {
            if (kind.isInstance(v)) {
                return kind.cast(v);
            }
        }
        throw new IllegalArgumentException("Bukan " + kind.getSimpleName() + ": " + view);
    }

    /** Taps a view by id or text (see find), a toolbar menu item by id, or an item of a list by its text. */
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
        // A tab's pager scrolls to its page for up to 600 ms.
        settle(view instanceof TabLayout.TabView ? 800 : 300);
    }

    /** Types text into a field by id (or into the first field inside the view with that id). */
    public void type(String id, String text) {
        inner(find(id), EditText.class).setText(text);
        settle(100);
    }

    /**
     * Scrolls a list or scroll view by px pixels (down, or across for a horizontal one; negative
     * back; 0 one view's height) as a swipe does: a list's scroll listeners see the drag, the
     * scroll and the stop, and rows further on are laid out.
     */
    public void scroll(String id, int px) {
        View view = find(id);
        if (!view.canScrollVertically(1) && !view.canScrollVertically(-1) && !view.canScrollHorizontally(1)
                && !view.canScrollHorizontally(-1) && !(view instanceof RecyclerView) && !(view instanceof AbsListView)) {
            view = inner(view, RecyclerView.class);
        }
        px = px != 0 ? px : view.getHeight();
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            boolean across = list.getLayoutManager() != null && list.getLayoutManager().canScrollHorizontally();
            ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
            list.scrollBy(across ? px : 0, across ? 0 : px);
            ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(px);
        } else if (view instanceof HorizontalScrollView) {
            view.scrollBy(px, 0);
        } else {
            view.scrollBy(0, px);
        }
        settle(300);
    }

    /** Picks item n (1-based) of a spinner by id, as its drop-down does (its item-selected listener runs). */
    public void select(String id, int n) {
        AbsSpinner spinner = inner(find(id), AbsSpinner.class);
        if (n < 1 || n > spinner.getCount()) {
            throw new IllegalArgumentException("Pilihan " + n + " tidak ada: " + id + " punya " + spinner.getCount());
        }
        spinner.setSelection(n - 1);
        settle(300);
    }

    /** Pulls a SwipeRefreshLayout (by its id or a view's inside it) to refresh: it shows refreshing and its listener runs. */
    public void refresh(String id) {
        View view = find(id);
        while (!(view instanceof SwipeRefreshLayout) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        settle(300);
    }

    /** Presses back: closes the latest dialog, or else goes back from the activity. */
    public void back() {
        List<Dialog> open = dialogs();
        if (!open.isEmpty()) {
            open.get(0).onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle(300);
    }

    /** The phone's user allows the last runtime permission request (each permission is granted). */
    public void allow() {
        answer(true);
    }

    /** The phone's user denies the last runtime permission request. */
    public void deny() {
        answer(false);
    }

    /**
     * Answers the current activity's last permission request as the system does, through
     * Activity.dispatchRequestPermissionsResult (which also ends the pending request).
     */
    private void answer(boolean granted) {
        ShadowActivity activity = shadowOf(current());
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        if (request == null) {
            throw new IllegalStateException("Tidak ada permintaan izin");
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        }
        ReflectionHelpers.setField(activity, "lastRequestedPermission", null);
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, current(), "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
        settle(300);
    }

    /** The phone's Bluetooth is on, with a paired printer of this name. */
    public void printer(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
    }

    /** What the ESC/POS printer stand-in printed last, or null. */
    public String printed() {
        List<String> printed = EscPosPrinter.PRINTED;
        return printed.isEmpty() ? null : printed.get(printed.size() - 1);
    }

    private ShadowFingerprintManager fingerprints() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    /** The phone has a fingerprint sensor with one enrolled finger. */
    public void fingerOn() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        fingerprints().setIsHardwareDetected(true);
        fingerprints().setDefaultFingerprints(1);
    }

    /** The enrolled finger touches the sensor: the pending authentication succeeds with the app's own CryptoObject. */
    public void finger() {
        fingerprints().authenticationSucceeds();
        settle(300);
    }

    /** The pending barcode scan reads text: the scanner's result (RESULT_OK, SCAN_RESULT) goes back to the activity that started it. */
    public void scan(String text) {
        if (scanIntent == null) {
            throw new IllegalStateException("Tidak ada pemindaian yang menunggu");
        }
        Intent result = new Intent("com.google.zxing.client.android.SCAN")
                .putExtra("SCAN_RESULT", text)
                .putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadowOf(scanFrom).receiveResult(scanIntent, Activity.RESULT_OK, result);
        scanIntent = null;
        settle(300);
    }

    /**
     * The current screen as text: activity, dialogs (the latest first), a new toast, a new intent
     * to another app, and each visible view with id and text (a spinner with its pick, a WebView
     * with its URL).
     */
    public String screen() {
        StringBuilder out = new StringBuilder("== ").append(current().getClass().getSimpleName()).append('\n');
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            out.append("[toast] ").append(toast).append('\n');
        }
        if (leaving != null && leaving != lastLeaving) {
            out.append("[ke aplikasi lain] ").append(describe(leaving)).append('\n');
        }
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request != null) {
            out.append("[izin diminta: allow / deny] ").append(String.join(", ", request.requestedPermissions)).append('\n');
        }
        if (scanIntent != null) {
            out.append("[pemindai menunggu: scan TEKS]\n");
        }
        List<Dialog> open = dialogs();
        List<View> roots = roots();
        for (int r = 0; r < roots.size(); r++) {
            if (r < open.size()) {
                out.append("[dialog ").append(open.get(r).getClass().getSimpleName()).append("]\n");
            } else if (!open.isEmpty()) {
                out.append("[layar]\n");
            }
            List<View> views = new ArrayList<>();
            collect(roots.get(r), views);
            for (View view : views) {
                describe(view, out);
            }
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out) {
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        String extra = "";
        if (view instanceof AbsSpinner) {
            AbsSpinner spinner = (AbsSpinner) view;
            extra = " [" + (spinner.getSelectedItemPosition() + 1) + "/" + spinner.getCount() + "]";
        } else if (view instanceof WebView) {
            extra = " url=" + shadowOf((WebView) view).getLastLoadedUrl();
        }
        if (id == null && (text == null || text.length() == 0)) {
            return;
        }
        out.append("  ").append(view.getClass().getSimpleName());
        if (id != null) {
            out.append(" #").append(id);
        }
        if (text != null && text.length() > 0) {
            out.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
        }
        out.append(extra).append('\n');
    }

    /** An intent to another app: its action, the app, type and data, and the size of a shared stream (a chooser shows the intent it offers). */
    private String describe(Intent intent) {
        Intent shown = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) && shown != null ? shown : intent;
        StringBuilder out = new StringBuilder(String.valueOf(shown.getAction()));
        if (shown.getComponent() != null || shown.getPackage() != null) {
            out.append(" app=").append(shown.getComponent() != null ? shown.getComponent().flattenToShortString() : shown.getPackage());
        }
        if (shown.getType() != null) {
            out.append(" type=").append(shown.getType());
        }
        if (shown.getData() != null) {
            out.append(" data=").append(shown.getData());
        }
        Uri stream = shown.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        if (stream != null) {
            out.append(" stream=").append(stream);
            try (InputStream in = current().getContentResolver().openInputStream(stream)) {
                long size = 0;
                while (in != null && in.read() >= 0) {
                    size++;
                }
                out.append(" (").append(size).append(" byte)");
            } catch (IOException | RuntimeException e) {
                out.append(" (tidak terbaca: ").append(e.getMessage()).append(')');
            }
        }
        return out.toString();
    }

    /** Prints the screen and marks the shown toast and intent as seen. */
    public void print() {
        System.out.print(screen());
        lastToast = ShadowToast.getTextOfLatestToast();
        lastLeaving = leaving;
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

    /** Stops the replacement backend. */
    public void stop() {
        backend.stop();
    }
}
