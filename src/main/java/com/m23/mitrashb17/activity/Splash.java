/*
 * Launch screen that waits for two things, a Firebase messaging token and the user data, before
 * opening MainActivity. It colours the root with the saved primary colour and asks
 * FirebaseMessaging for the token, with success and failure listeners run on the main thread.
 * openMainIfReady passes the UserModel from userResponse to MainActivity only when both userReady
 * and tokenReady are true, so it can be called after each one becomes ready. The static helpers
 * show a retry dialog or send requests whose replies go to SplashCallback in modes 0, 2 and 3.
 */
package com.m23.mitrashb17.activity;

import dialog.AlertDialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.o0_2;

import app.callback.SplashCallback;
import app.callback.MultiActionCallback;

import com.google.firebase.messaging.FirebaseMessaging;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.models.responses.GenericResponse;
import com.m23.mitrashb17.utils.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

import app.network.ApiRequest2;

import core.AppContainer;


public class Splash extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public ConstraintLayout rootLayout;
    public GenericResponse userResponse;
    public Splash splash;
    public RequestQueue session;
    /**
     * Both boxed flags start as FALSE in the initializer block; openMainIfReady unboxes them, so
     * neither may be set to null.
     */
    public Boolean userReady,tokenReady;

    {
        tokenReady = userReady = Boolean.FALSE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Init UI Components
        session = AppContainer.getInstance(this).requestQueue;
        // A reference to this activity kept in a field, so the static helpers receive it and use
        // it as the Intent context.
        splash = this;
        rootLayout = findViewById(R.id.constraintlayout);

        // Init Theme
        AppPrefs.applyTheme(this);
        rootLayout.setBackgroundColor(Color.parseColor(AppPrefs.getPrimaryColor(this)));

        // Listener
        Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
        o0_2 tokenListener = new o0_2(19, this);
        Executor executor = TaskExecutors.MAIN_THREAD;
        tokenTask.addOnSuccessListener(executor, tokenListener);
        tokenTask.addOnFailureListener(executor, new MultiActionCallback(20, this));
    }

    public static void openMainIfReady(Splash splash) {
        if(splash.userReady && splash.tokenReady){
            // userResponse.result must already hold a UserModel whenever userReady is true;
            // otherwise this cast throws.
            UserModel user = (UserModel) splash.userResponse.result;
            Intent intent = new Intent(splash.splash, MainActivity.class);
            intent.putExtra("user", user);
            splash.startActivity(intent);
            // Finishing the splash removes it from the back stack, so Back from MainActivity does
            // not return here.
            splash.finish();
        }
    }

    public static void showServerError(Splash splash, String AppId) {
        new AlertDialog(splash,R.drawable.alert_image, splash
                .getString(R.string.server_gagal),
                splash.getString(R.string.koneksi_coba_lagi), new SplashCallback(splash, AppId, 0));
    }

    public static void requestSession(Splash splash, String AppId) {
        new ApiRequest2(splash, splash.session, new SplashCallback(splash, AppId, 2), 19);
    }

    public static void requestWithRetry(Splash splash, String AppId) {
        new ApiRequest2(8, splash, splash.session, new SplashCallback(splash, AppId, 3), AppId);
    }
}
