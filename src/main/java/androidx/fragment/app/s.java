package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Bridge for the app's fragments, which were written against the shrunk Fragment API: each
 * lifecycle callback of androidx.fragment.app.Fragment is handed to the short name the fragments
 * override (onAttach -> D, onCreate -> E, onCreateView -> F without the saved state, onResume -> M,
 * onPause -> K, onDetach -> I, onActivityResult -> C), and the short helpers they call map to the
 * public API. {@link #r} mirrors the arguments and {@link #O} is the "called super" flag the
 * overrides set.
 */
public class s extends Fragment {
    /** The fragment's arguments (set by setArguments, refreshed on attach). */
    public Bundle r;
    /** Set by the subclasses' M(); kept only so that assignment compiles. */
    public boolean O;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        r = args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        r = getArguments();
        D(context);
    }

    /** onAttach. */
    public void D(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        E(savedInstanceState);
    }

    /** onCreate. */
    public void E(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container);
    }

    /** onCreateView. */
    public View F(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        M();
    }

    /** onResume. */
    public void M() {
    }

    @Override
    public void onPause() {
        super.onPause();
        K();
    }

    /** onPause. */
    public void K() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        I();
    }

    /** onDetach. */
    public void I() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        C(requestCode, resultCode, data);
    }

    /** onActivityResult. */
    public void C(int requestCode, int resultCode, Intent data) {
    }

    /** getString. */
    public final String z(int resId) {
        return getString(resId);
    }

    /** requireActivity. */
    public final FragmentActivity U() {
        return requireActivity();
    }

    /** requireContext. */
    public final Context v() {
        return requireContext();
    }

    /** getChildFragmentManager. */
    public final FragmentManager p() {
        return getChildFragmentManager();
    }

    /** setArguments. */
    public final void Y(Bundle args) {
        setArguments(args);
    }

    /** registerForActivityResult, with the arguments in the shrunk order. */
    public final <I, O> ActivityResultLauncher<I> T(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
