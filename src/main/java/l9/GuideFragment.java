package l9;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;

import app.transaksi.listeners.ClickDispatcher;

/**
 * Payment guide shown over the payment detail screen (PaymentMethodModel.getGuideFragment picks
 * the subclass by method key; PaymentGuideClickListener creates it with newInstance and shows it
 * under the tag "guide"). Each guide is a title, numbered steps and a close button whose click
 * goes to ClickDispatcher with the guide's own action code.
 */
public abstract class GuideFragment extends DialogFragment {

    /** Title of the guide. */
    public abstract String getTitle();

    /** The steps, in order. */
    public abstract String[] getSteps();

    /** ClickDispatcher action that closes this guide. */
    public abstract int getCloseAction();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int pad = Math.round(16 * inflater.getContext().getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(inflater.getContext());
        title.setText(getTitle());
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(title);

        StringBuilder steps = new StringBuilder();
        String[] list = getSteps();
        for (int i = 0; i < list.length; i++) {
            if (i > 0) {
                steps.append('\n');
            }
            steps.append(i + 1).append(". ").append(list[i]);
        }
        TextView body = new TextView(inflater.getContext());
        body.setText(steps);
        body.setPadding(0, pad, 0, pad);
        root.addView(body);

        MaterialButton close = new MaterialButton(inflater.getContext());
        close.setText("Tutup");
        close.setOnClickListener(new ClickDispatcher(getCloseAction(), this));
        root.addView(close);
        return root;
    }
}
