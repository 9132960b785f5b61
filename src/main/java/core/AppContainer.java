package core;

import app.network.*;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Process-wide holder of the one Volley request queue every API request of the app is added to.
 * Built on first use from the application context, so activities and fragments can ask for it
 * with any Context.
 */
public final class AppContainer {
    private static AppContainer instance;

    /** The queue handed to ApiRequest, ApiRequest2, TransaksiRequest and the other requests. */
    public final RequestQueue requestQueue;

    private AppContainer(Context context) {
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized AppContainer getInstance(Context context) {
        if (instance == null) {
            instance = new AppContainer(context);
        }
        return instance;
    }
}
