/*
 * Click handler for the two home-screen buttons: kind 0 starts TopupActivity and every other kind
 * starts LoginActivity, each through the fragment's own startActivity with an Intent built from
 * the fragment's stored context.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.m23.mitrashb17.activity.LoginActivity;
import com.m23.mitrashb17.activity.TopupActivity;

public final class HomeButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeButtonClickListener(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HomeFragment fragment = this.fragment;
        // HomeFragment registers kind 0 on the top-up button and kind 1 on the login button.
        switch (kind) {
            case 0:
                fragment.startActivity(new Intent(fragment.context, TopupActivity.class));
                break;
            default:
                fragment.startActivity(new Intent(fragment.context, LoginActivity.class));
                break;
        }
    }
}
