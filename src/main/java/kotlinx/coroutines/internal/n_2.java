package kotlinx.coroutines.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;

import java.util.HashMap;

/**
 * Small static helpers of the app (not coroutine code; the class only sits in this package).
 */
public final class n_2 {
    private n_2() {
    }

    /** The text typed into the layout's EditText. */
    public static String c(TextInputLayout layout) {
        return String.valueOf(layout.getEditText().getText());
    }

    /** a followed by b. */
    public static String d(String a, String b) {
        return a + b;
    }

    /** A map holding the one entry key = value. */
    public static HashMap f(String key, Object value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Opens the screen cls with the menu under key. */
    public static void h(Context context, Class cls, String key, KategoriMenuModel value) {
        context.startActivity(new Intent(context, cls).putExtra(key, (Parcelable) value));
    }
}
