package app.transaksi.listeners;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Activity that shows its screens as fragments in a container and records the toolbar titles it sets.
 */
public abstract class BaseTransactionActivity extends AppCompatActivity {

    /**
     * One title is added per push or replace, and only while a toolbar is set.
     */
    public final ArrayList<String> titles = new ArrayList<>();

    public MaterialToolbar toolbar;
    public FrameLayout container;

    /**
     * Both methods can be called from any thread. On the UI thread, runOnUiThread runs the task at
     * once.
     */
    public final void pushFragment(Fragment fragment, String title) {
        runOnUiThread(new UiUpdateTask(this, fragment, title));
    }

    public final void replaceFragment(Fragment fragment, String title) {
        runOnUiThread(new UiUpdateTask(this, title, fragment));
    }

    /** Back button of InquiryResultFragment (InquiryActionListener): the same as the system back. */
    public void onBack() {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The follow-up runs after the default back handling has finished.
        runOnUiThread(new androidx.activity.h_2(29, this));
    }
}
