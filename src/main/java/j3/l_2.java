package j3;

/**
 * App dialog holder (the class only sits in this package) read by DialogRunnable and
 * DialogOptionListener: the saved-number sheet (n Context, m Dialog, o NomorTujuanListener,
 * p SavedNomorAdapter, q the numbers, r_3 KategoriMenuModel, s RecyclerView, t title, u close
 * button; DialogRunnable 21/19) and the item-pick dialog (n Context, m Dialog, p ItemPickAdapter,
 * r_3 items, s title text, t title view, u RecyclerView; DialogRunnable 7).
 */
public final class l_2 {
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r_3;
    public Object s;
    public Object t;
    public Object u;
}
