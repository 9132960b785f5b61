package requests;

/**
 * Holder carried through UiActionRunnable, ClickDispatcher and CallbackDispatcher for one search
 * of saved destination numbers (and, for CallbackDispatcher kind 11, one stored transaction
 * reply to replay): the context and menu it runs for, the number field, the button that shows the
 * list, and the listener and reply of the transaction.
 */
public final class SearchRequest {
    /** The Context the search runs in. */
    public Object context;
    /** The KategoriMenuModel the numbers belong to. */
    public Object menu;
    /** The TujuanTransaksiEditText the number is typed into. */
    public Object input;
    /** The ImageButton that shows the list (or the Context of an error dialog). */
    public Object owner;
    /** The transaction's PaymentListener. */
    public Object listener;
    /** The stored TransactionResponse. */
    public Object response;
    /** The KolektifListModel a number belongs to (NomorActionClickListener). */
    public Object item;
}
