package e3;

/**
 * App holder (the class only sits in this package) with two uses: the date-range picker of the
 * histories (m title, n host FragmentActivity, p the initial Pair of start/end millis, l the
 * MaterialDatePicker, o the InputResultListener told the range; DialogRunnable 18) and the arguments of a confirmed saldo transfer
 * (p TransferSaldoActivity, n downline id, m nominal, o the PIN option; MultiActionCallback).
 */
public final class i_2 {
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;
}
