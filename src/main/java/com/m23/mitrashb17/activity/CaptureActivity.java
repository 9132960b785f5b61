/*
 * Reuses the barcode scanner library's capture screen unchanged, under this app's own activity
 * class.
 */
package com.m23.mitrashb17.activity;

public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {
}
