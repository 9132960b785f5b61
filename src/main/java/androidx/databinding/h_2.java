package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

/**
 * Base of the app's hand-written binding classes. They were written against the shrunk names of
 * ViewDataBinding's members; this class gives those names the real ViewDataBinding behaviour:
 * k1 = executeBindings, p1 = invalidateAll, o1 = hasPendingBindings, s1 = onFieldChange,
 * u1 = requestRebind, z0 = notifyPropertyChanged, w1 = updateLiveDataRegistration,
 * l1 = executePendingBindings, r1 = mapBindings, n1 = getColorFromResource, z = the root view.
 */
public abstract class h_2 extends ViewDataBinding {

    /** The root view (getRoot()). */
    public final View z;

    protected h_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.z = root;
    }

    /*
     * Each binding overrides either the short name or the real one of every pair below; the other
     * one hands over to it, so both names reach the binding's own code.
     */
    public void k1() {
        executeBindings();
    }

    public void p1() {
        invalidateAll();
    }

    public boolean o1() {
        return hasPendingBindings();
    }

    public boolean s1(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    @Override
    protected void executeBindings() {
        k1();
    }

    @Override
    public void invalidateAll() {
        p1();
    }

    @Override
    public boolean hasPendingBindings() {
        return o1();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return s1(localFieldId, fieldId, object);
    }

    public void u1() {
        requestRebind();
    }

    public void z0(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public boolean w1(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    public void l1() {
        // executeBindingsOn, as generated bindings run their included bindings: on an included
        // binding executePendingBindings would hand back to the containing one and loop.
        executeBindingsOn(this);
    }

    public static Object[] r1(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static int n1(View view, int resourceId) {
        return getColorFromResource(view, resourceId);
    }
}
