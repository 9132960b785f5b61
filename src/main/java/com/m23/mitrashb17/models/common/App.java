package com.m23.mitrashb17.models.common;

import android.app.Activity;
import android.app.Application;

import com.m23.mitrashb17.models.objects.UserModel;

/**
 * The application object. It holds the logged-in user for the whole process (null when nobody is
 * logged in), the main screen while it is in front, and how many one-button alerts are showing.
 */
public class App extends Application {
    public UserModel user;
    public Activity currentActivity;
    /**
     * Number of alerts showing; dialogs that must not stack only open while it is below 1.
     */
    public int l;
}
