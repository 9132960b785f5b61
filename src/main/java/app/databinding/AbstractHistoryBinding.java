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

    public final MaterialButton actionButton;
    public final MaterialCardView hargaJualCard;
    public final View labaDivider;
    public final TextView labaLabel;
    public final MaterialCardView labaCard;
    public final TextView senderText;
    public final TextView hargaText;
    public final TextView hargaBeliText;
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
     * Null until a subclass assigns it.
     */
    public HistoryTransaksiModel historyModel;

    public AbstractHistoryBinding(Object bindingComponent, View root,
                                     MaterialButton actionButton,
                                     MaterialCardView hargaJualCard,
                                     View labaDivider,
                                     TextView labaLabel,
                                     MaterialCardView labaCard,
                                     TextView senderText,
                                     TextView hargaText,
                                     TextView hargaBeliText,
                                     TextView labaText,
                                     TextView produkText,
                                     TextView saldoAkhirText,
                                     TextView saldoAwalText,
                                     TextView snText,
                                     TextView totalText,
                                     TextView hargaJualText,
                                     TextView mutasiText,
                                     TextView tujuanText,
                                     TextView waktuText) {
        // The superclass takes root and bindingComponent in the reverse order of this
        // constructor's parameters, with 0 first. AbstractTransactionBinding passes 1 instead.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.hargaJualCard = hargaJualCard;
        this.labaDivider = labaDivider;
        this.labaLabel = labaLabel;
        this.labaCard = labaCard;
        this.senderText = senderText;
        this.hargaText = hargaText;
        this.hargaBeliText = hargaBeliText;
        this.labaText = labaText;
        this.produkText = produkText;
        this.saldoAkhirText = saldoAkhirText;
        this.saldoAwalText = saldoAwalText;
        this.snText = snText;
        this.totalText = totalText;
        this.hargaJualText = hargaJualText;
        this.mutasiText = mutasiText;
        this.tujuanText = tujuanText;
        this.waktuText = waktuText;
    }

    /**
     * Implemented by each concrete binding; this class does not store the model itself.
     */
    public abstract void bindModel(HistoryTransaksiModel historyModel);
}
