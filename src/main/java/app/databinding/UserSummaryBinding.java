/*
 * Abstract base holding the name and id text views and a UserModel variable for UserDetailBinding.
 * It observes no fields, and DIRTY_NONE is fixed at 0 in the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.m23.mitrashb17.models.objects.UserModel;

public abstract class UserSummaryBinding extends androidx.databinding.ViewDataBinding {

    public static final int DIRTY_NONE;

    public final TextView idView;

    public UserModel user;

    public final TextView nameView;

    static {
        DIRTY_NONE = 0;
    }

    public UserSummaryBinding(java.lang.Object bindingComponent, View root_, TextView nameView, TextView idView) {
        super(bindingComponent, root_, 0);
    this.nameView = nameView;
    this.idView = idView;
}
}
