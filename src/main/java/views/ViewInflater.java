package views;

import app.util.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.utils.AppPrefs;

import java.util.HashMap;

/**
 * Small static view helpers shared by the adapters, fragments and requests: inflating a row,
 * the length of a text field, a linear layout manager, a fragment transaction, a two-entry map and
 * the app's styling of buttons, fields and tabs.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    /** Inflates layout with the parent's inflater. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Number of characters typed into the layout's EditText. */
    public static int getTextLength(TextInputLayout layout) {
        return layout.getEditText().getText().length();
    }

    /** Gives the list a LinearLayoutManager (1 vertical, 0 horizontal). */
    public static void setLinearLayoutManager(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /** A new transaction of the manager (the second argument is the same manager). */
    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager same) {
        return manager.beginTransaction();
    }

    /** A map holding the two entries. */
    public static HashMap mapOf(String key1, Object value1, String key2, Object value2) {
        HashMap map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static void setupButton(Context context, MaterialButton button) {
        AppPrefs.styleButton(context, button);
    }

    public static void setupInputLayout(Context context, TextInputLayout layout) {
        AppPrefs.styleInput(context, layout);
    }

    public static void setupInputLayouts(Context context, TextInputLayout[] layouts) {
        AppPrefs.styleInputs(context, layouts);
    }

    public static void setupTabLayout(Context context, TabLayout tabs) {
        AppPrefs.applyTabStyle(context, tabs);
    }

    /** Other names callers use for getTextLength. */
    public static int textLength(TextInputLayout layout) {
        return getTextLength(layout);
    }

    /** Other names callers use for setLinearLayoutManager. */
    public static void setLayoutManager(int orientation, RecyclerView recyclerView) {
        setLinearLayoutManager(orientation, recyclerView);
    }

    public static void setupLayoutManager(int orientation, RecyclerView recyclerView) {
        setLinearLayoutManager(orientation, recyclerView);
    }

    public static void applyLayoutManager(int orientation, RecyclerView recyclerView) {
        setLinearLayoutManager(orientation, recyclerView);
    }

    public static void setupRecycler(int orientation, RecyclerView recyclerView) {
        setLinearLayoutManager(orientation, recyclerView);
    }

    public static void setupRecyclerView(int orientation, RecyclerView recyclerView) {
        setLinearLayoutManager(orientation, recyclerView);
    }

    public static void setupLinearLayout(int orientation, RecyclerView recyclerView) {
        setLinearLayoutManager(orientation, recyclerView);
    }

    public static void applyLayout(int orientation, RecyclerView recyclerView) {
        setLinearLayoutManager(orientation, recyclerView);
    }

    /** Another name callers use for beginTransaction. */
    public static FragmentTransaction newTransaction(FragmentManager manager, FragmentManager same) {
        return beginTransaction(manager, same);
    }
}
