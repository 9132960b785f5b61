/*
 * Holds the views of a transaction-history layout for concrete bindings to fill from a
 * HistoryTransaksiModel. The constructor hands bindingComponent and root to ViewDataBinding and
 * then stores the eighteen views it receives. It stores each view except actionButton a second
 * time under another field name. Two names for one view always refer to the same object, so a
 * change made through either name shows on the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.models.objects.HistoryTransaksiModel;

/**
 * Base for history bindings. Every view is final and assigned once in the constructor, and each
 * concrete subclass supplies bindModel.
 */
public abstract class AbstractHistoryBinding extends androidx.databinding.ViewDataBinding {

    /* The same views under the names the transaction-detail binding (HistoryTransaksiBinding) uses. */
    public final MaterialCardView hargaJualCard;
    /**
     * labaDivider is the same object as divider, set in the constructor's second block.
     */
    public final View labaDivider;
    public final TextView labaLabel;
    public final MaterialCardView labaCard;
    public final TextView senderText;
    public final TextView hargaText;
    public final TextView hargaBeliText;
    /**
     * labaText holds valueSn, and the names in this group do not match their views by meaning. For
     * example, hargaText is labelSn and waktuText is valueAmount.
     */
    public final TextView labaText;
    public final TextView produkText;
    public final TextView saldoAkhirText;
    public final TextView saldoAwalText;
    public final TextView snText;
    public final TextView totalText;
    public final TextView hargaJualText;
    public final TextView mutasiText;
    public final TextView tujuanText;
    public final TextView waktuText;

    /**
     * actionButton is the only view passed in that has no second name.
     */
    public final MaterialButton actionButton;
    public final MaterialCardView cardView;
    public final View divider;
    public final TextView labelProduk;
    public final MaterialCardView cardSecond;
    public final TextView labelTujuan;
    public final TextView labelSn;
    public final TextView labelHarga;
    public final TextView valueSn;
    public final TextView valueHarga;
    public final TextView valueProduk;
    public final TextView valueTujuan;
    public final TextView valueStatus;
    public final TextView valueDate;
    public final TextView valueMessage;
    public final TextView valueAdmin;
    public final TextView valueTotal;
    public final TextView valueAmount;

    /**
     * Null until a subclass assigns it.
     */
    public HistoryTransaksiModel historyModel;

    /**
     * Subclasses must pass the views in this exact parameter order, because each field is assigned
     * from its parameter by position.
     */
    public AbstractHistoryBinding(Object bindingComponent, View root,
                                     MaterialButton actionButton,
                                     MaterialCardView cardView,
                                     View divider,
                                     TextView labelProduk,
                                     MaterialCardView cardSecond,
                                     TextView labelTujuan,
                                     TextView labelSn,
                                     TextView labelHarga,
                                     TextView valueSn,
                                     TextView valueHarga,
                                     TextView valueProduk,
                                     TextView valueTujuan,
                                     TextView valueStatus,
                                     TextView valueDate,
                                     TextView valueMessage,
                                     TextView valueAdmin,
                                     TextView valueTotal,
                                     TextView valueAmount) {
        // The superclass takes root and bindingComponent in the reverse order of this
        // constructor's parameters, with 0 first. AbstractTransactionBinding passes 1 instead.
        super(bindingComponent, root, 0);
        // The first block stores each parameter under its own name, with no null checks, so a null
        // view leaves both of its fields null.
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.divider = divider;
        this.labelProduk = labelProduk;
        this.cardSecond = cardSecond;
        this.labelTujuan = labelTujuan;
        this.labelSn = labelSn;
        this.labelHarga = labelHarga;
        this.valueSn = valueSn;
        this.valueHarga = valueHarga;
        this.valueProduk = valueProduk;
        this.valueTujuan = valueTujuan;
        this.valueStatus = valueStatus;
        this.valueDate = valueDate;
        this.valueMessage = valueMessage;
        this.valueAdmin = valueAdmin;
        this.valueTotal = valueTotal;
        this.valueAmount = valueAmount;
        // The second block reuses the objects stored above rather than new views. Setting text
        // through totalText therefore changes valueDate, and setting it through snText changes
        // valueStatus.
        this.hargaJualCard = cardView;
        this.labaDivider = divider;
        this.labaLabel = labelProduk;
        this.labaCard = cardSecond;
        this.senderText = labelTujuan;
        this.hargaText = labelSn;
        this.hargaBeliText = labelHarga;
        this.labaText = valueSn;
        // produkText is valueHarga, not valueProduk, which is held by saldoAkhirText.
        this.produkText = valueHarga;
        this.saldoAkhirText = valueProduk;
        this.saldoAwalText = valueTujuan;
        this.snText = valueStatus;
        this.totalText = valueDate;
        this.hargaJualText = valueMessage;
        this.mutasiText = valueAdmin;
        this.tujuanText = valueTotal;
        // waktuText is the last of the seventeen second names and points at valueAmount.
        this.waktuText = valueAmount;
    }

    /**
     * Implemented by each concrete binding; this class does not store the model itself.
     */
    public abstract void bindModel(HistoryTransaksiModel historyModel);
}
