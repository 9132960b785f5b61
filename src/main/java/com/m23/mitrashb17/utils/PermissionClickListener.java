package com.m23.mitrashb17.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import permission.PermissionRequest;

/**
 * Confirm button of the permission dialogs: mode 1 asks for the permission again, mode 0 opens
 * the app's page in the system settings, where a permission refused for good can be granted.
 */
public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PermissionRequest request;

    public PermissionClickListener(int mode, PermissionRequest request) {
        this.mode = mode;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 1) {
            request.proceed();
        } else {
            Context context = request.owner.requireContext();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }
}
