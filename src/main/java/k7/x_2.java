package k7;

/**
 * App view holder (the class only sits in this package) of the destination-number input read by
 * DialogOptionListener: m the host Context, n the saved-numbers ImageButton, p the
 * TujuanTransaksiEditText.
 */
public final class x_2 {
    public Object m;
    public Object n;
    public Object p;
}
