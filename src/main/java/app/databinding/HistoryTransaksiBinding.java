/*
 * Fills a transaction-history detail screen from one HistoryTransaksiModel and decides which
 * profit views appear. The constructor maps 51 view slots, hands the bound ones to the superclass
 * and calls invalidateAll. bindModel stores the model, sets dirty bit 1 and requests a rebind.
 * executeBindings then copies and clears the dirty bits, derives display strings and visibilities,
 * and writes them only when bit 1 or bit 2 was set. Both methods share dirtyFlags and synchronize
 * on the binding to touch it.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.models.objects.HistoryTransaksiModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.math.BigInteger;

public final class HistoryTransaksiBinding extends AbstractHistoryBinding {
    /**
     * Maps each layout id that has no binding tag to its slot in the array mapBindings returns.
     * These views fill slots 21 to 50, while the constructor reads slots 0 to 20 as the root and
     * the bound views.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();

    /**
     * Bit 1 means the model changed and bit 2 means a full refresh. The constructor's
     * invalidateAll replaces the initial -1 with 2 before any pass runs.
     */
    public long dirtyFlags = -1L;

    public final TextView idTransaksiText;

    public final TextView statusTextView;

    
    static {
        idViewMap.put(com.m23.mitrashb17.R.id.include2, 21);
        idViewMap.put(com.m23.mitrashb17.R.id.scrollView2, 22);
        idViewMap.put(com.m23.mitrashb17.R.id.materialCardView5, 23);
        idViewMap.put(com.m23.mitrashb17.R.id.label_detail, 24);
        idViewMap.put(com.m23.mitrashb17.R.id.label_waktu, 25);
        idViewMap.put(com.m23.mitrashb17.R.id.label_idtransaksi, 26);
        idViewMap.put(com.m23.mitrashb17.R.id.text_status, 27);
        idViewMap.put(com.m23.mitrashb17.R.id.materialCardView6, 28);
        idViewMap.put(com.m23.mitrashb17.R.id.label_pembayaran, 29);
        idViewMap.put(com.m23.mitrashb17.R.id.label_produk, 30);
        idViewMap.put(com.m23.mitrashb17.R.id.label_tujuan, 31);
        idViewMap.put(com.m23.mitrashb17.R.id.tujuan_copy, 32);
        idViewMap.put(com.m23.mitrashb17.R.id.label_sn, 33);
        idViewMap.put(com.m23.mitrashb17.R.id.sn_copy, 34);
        idViewMap.put(com.m23.mitrashb17.R.id.label_harga, 35);
        idViewMap.put(com.m23.mitrashb17.R.id.label_laba, 36);
        idViewMap.put(com.m23.mitrashb17.R.id.label_harga_beli, 37);
        idViewMap.put(com.m23.mitrashb17.R.id.label_harga_jual, 38);
        idViewMap.put(com.m23.mitrashb17.R.id.divider3, 39);
        idViewMap.put(com.m23.mitrashb17.R.id.label_total_laba, 40);
        idViewMap.put(com.m23.mitrashb17.R.id.label_mutasi, 41);
        idViewMap.put(com.m23.mitrashb17.R.id.label_saldoawal, 42);
        idViewMap.put(com.m23.mitrashb17.R.id.label_total, 43);
        idViewMap.put(com.m23.mitrashb17.R.id.divider2, 44);
        idViewMap.put(com.m23.mitrashb17.R.id.label_saldoakhir, 45);
        idViewMap.put(com.m23.mitrashb17.R.id.materialCardView9, 46);
        idViewMap.put(com.m23.mitrashb17.R.id.label_deskripsi, 47);
        idViewMap.put(com.m23.mitrashb17.R.id.materialCardView8, 48);
        idViewMap.put(com.m23.mitrashb17.R.id.linearLayout, 49);
        idViewMap.put(com.m23.mitrashb17.R.id.btn_komplain, 50);
    }

    public HistoryTransaksiBinding(View view) {
        // 51 is the slot count: the root at 0, twenty bound views at 1 to 20 and the thirty
        // idViewMap entries at 21 to 50.
        this(view, ViewDataBinding.mapBindings(null, view, 51, null, idViewMap));
    }

    private HistoryTransaksiBinding(View view, Object[] objects) {
        // Passes the bound views from slots 1 to 20, except 2 and 3, in the superclass
        // constructor's parameter order, so each slot index must stay paired with its argument
        // position.
        super(null, view, (MaterialButton) objects[20], (MaterialCardView) objects[11], (View) objects[8], (TextView) objects[9], (MaterialCardView) objects[15], (TextView) objects[19], (TextView) objects[7], (TextView) objects[12], (TextView) objects[13], (TextView) objects[4], (TextView) objects[18], (TextView) objects[16], (TextView) objects[6], (TextView) objects[17], (TextView) objects[14], (TextView) objects[10], (TextView) objects[5], (TextView) objects[1]);
        MaterialButton btnKomplain = (MaterialButton) objects[50];
        View divider2 = (View) objects[44];
        View divider3 = (View) objects[39];
        View include2 = (View) objects[21];
        TextView labelDeskripsi = (TextView) objects[47];
        TextView labelDetail = (TextView) objects[24];
        TextView labelHarga = (TextView) objects[35];
        TextView labelHargaBeli = (TextView) objects[37];
        TextView labelHargaJual = (TextView) objects[38];
        TextView labelIdtransaksi = (TextView) objects[26];
        TextView labelLaba = (TextView) objects[36];
        TextView labelMutasi = (TextView) objects[41];
        TextView labelPembayaran = (TextView) objects[29];
        TextView labelProdukCaption = (TextView) objects[30];
        TextView labelSaldoakhir = (TextView) objects[45];
        TextView labelSaldoawal = (TextView) objects[42];
        TextView labelSnCaption = (TextView) objects[33];
        TextView labelTotal = (TextView) objects[43];
        TextView labelTotalLaba = (TextView) objects[40];
        TextView labelTujuanCaption = (TextView) objects[31];
        TextView labelWaktu = (TextView) objects[25];
        LinearLayout linearLayout = (LinearLayout) objects[49];
        MaterialCardView materialCardView5 = (MaterialCardView) objects[23];
        MaterialCardView materialCardView6 = (MaterialCardView) objects[28];
        MaterialCardView materialCardView8 = (MaterialCardView) objects[48];
        MaterialCardView materialCardView9 = (MaterialCardView) objects[46];
        ScrollView scrollView2 = (ScrollView) objects[22];
        ImageView snCopy = (ImageView) objects[34];
        TextView textStatus = (TextView) objects[27];
        ImageView tujuanCopy = (ImageView) objects[32];
        // Clears the view tags that mapBindings relied on to locate each bound view; the root in
        // slot 0 is cleared the same way.
        this.actionButton.setTag(null);
        this.hargaJualCard.setTag(null);
        this.labaDivider.setTag(null);
        this.labaLabel.setTag(null);
        this.labaCard.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        // idTransaksiText and statusTextView, from slots 2 and 3, are the two bound views this
        // class keeps in its own fields.
        this.idTransaksiText = (TextView) objects[2];
        this.idTransaksiText.setTag(null);
        this.statusTextView = (TextView) objects[3];
        this.statusTextView.setTag(null);
        this.senderText.setTag(null);
        this.hargaText.setTag(null);
        this.hargaBeliText.setTag(null);
        this.labaText.setTag(null);
        this.produkText.setTag(null);
        this.saldoAkhirText.setTag(null);
        this.saldoAwalText.setTag(null);
        this.snText.setTag(null);
        this.totalText.setTag(null);
        this.hargaJualText.setTag(null);
        this.mutasiText.setTag(null);
        this.tujuanText.setTag(null);
        this.waktuText.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find it again
        // from the root view.
        view.setTag(com.m23.mitrashb17.R.id.dataBinding, this);
        // Starts with a full refresh so the first pass writes every view, even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A bindModel that arrives during this
        // pass then sets a new bit and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryTransaksiModel historyModel = this.historyModel;
        // Mask 3 covers bit 1 from bindModel and bit 2 from invalidateAll, and either one means
        // every value is recomputed.
        long modelDirty = 3L & dirtyFlags;
        int hasModel;
        String sender;
        Integer hargaJual;
        String saldoAkhir;
        String harga;
        String saldoAwal;
        String laba;
        String namaproduk;
        String id;
        String waktu;
        String tujuan;
        String sn;
        String hargaJualValue;
        String statusTransaksiString;
        if (modelDirty != 0L) {
            // The formatted selling price needs both a model and a non-null harga_jual, otherwise
            // the text is "0". A null jenis_harga_jual is passed as 0.
            hargaJualValue = historyModel != null && historyModel.getHarga_jual() != null
                    ? CurrencyFormatter.formatHargaJual(historyModel.getJenis_harga_jual() == null ? 0 : historyModel.getJenis_harga_jual().intValue(),
                    BigInteger.valueOf(historyModel.getHarga_jual().intValue()), BigInteger.valueOf(historyModel.getHarga())) : "0";
            if (historyModel != null) {
                hasModel = 1;
            } else {
                hasModel = 0;
            }
            // Bits from 4 upward are set only on this local copy, to record which branch was
            // taken. Of them, only 0x200 and 0x80 are read again further down.
            if (modelDirty != 0L) {
                if (hasModel != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            int saldoakhirValue;
            String jam;
            String tanggal;
            Integer jenisHargaJual;
            int hargaValue;
            int saldoawalValue;
            // With no model every field falls back to null or 0, so the balance and price texts
            // become the formatted "0".
            if (historyModel != null) {
                saldoakhirValue = historyModel.getSaldoakhir();
                sn = historyModel.getSn();
                jam = historyModel.getJam();
                tujuan = historyModel.getTujuan();
                tanggal = historyModel.getTanggal();
                jenisHargaJual = historyModel.getJenis_harga_jual();
                hargaValue = historyModel.getHarga();
                sender = historyModel.getSender();
                saldoawalValue = historyModel.getSaldoawal();
                hargaJual = historyModel.getHarga_jual();
                namaproduk = historyModel.getNamaproduk();
                id = historyModel.getId();
                statusTransaksiString = historyModel.getStatusTransaksiString();
            } else {
                saldoakhirValue = 0;
                sn = null;
                jam = null;
                tujuan = null;
                tanggal = null;
                jenisHargaJual = null;
                hargaValue = 0;
                sender = null;
                saldoawalValue = 0;
                hargaJual = null;
                namaproduk = null;
                id = null;
                statusTransaksiString = null;
            }
            String saldoAkhirString = String.valueOf(saldoakhirValue);
            String tanggalPrefix = tanggal + " ";
            int jenis = jenisHargaJual == null ? 0 : jenisHargaJual.intValue();
            String hargaString = String.valueOf(hargaValue);
            String saldoAwalString = String.valueOf(saldoawalValue);
            int hargaJualInt = hargaJual == null ? 0 : hargaJual.intValue();
            saldoAkhir = CurrencyFormatter.format(saldoAkhirString);
            // Date and time are joined by one space, so tanggal T and jam J give "T J".
            waktu = tanggalPrefix + jam;
            // Price type 1 means the margin is a percentage
            int isPercent = 1;
            if (jenis != 1) {
                isPercent = 0;
            }
            harga = CurrencyFormatter.format(hargaString);
            saldoAwal = CurrencyFormatter.format(saldoAwalString);
            String hargaJualString = String.valueOf(hargaJualInt);
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isPercent != 0 ? 8L : 4L;
            }
            String suffix = isPercent != 0 ? "%" : "";
            // Example: harga_jual 5 with jenis 1 shows the formatted "5" followed by "%". With
            // jenis 0 or null it shows the formatted "5" with no suffix.
            laba = CurrencyFormatter.format(hargaJualString) + suffix;
        } else {
            // Nothing changed, so every value stays null. The write block at the end is skipped by
            // the same mask.
            hasModel = 0;
            laba = null;
            saldoAkhir = null;
            harga = null;
            saldoAwal = null;
            sn = null;
            sender = null;
            hargaJual = null;
            hargaJualValue = null;
            statusTransaksiString = null;
            tujuan = null;
            id = null;
            waktu = null;
            namaproduk = null;
        }
        // Profit details are shown only for a bound model whose status is not 2
        int showLaba;
        // Within this class, 0x200 is set only in the branch where the model is non-null, so the
        // status is read only when a model exists. A status of 2 hides the profit views, and any
        // other status shows them.
        if ((0x200L & dirtyFlags) != 0L) {
            Integer status = Integer.valueOf(historyModel != null ? historyModel.getStatus() : null);
            if ((status == null ? 0 : status.intValue()) != 2) {
                showLaba = 1;
            } else {
                showLaba = 0;
            }
        } else {
            showLaba = 0;
        }
        long visibilityDirty = 3L & dirtyFlags;
        int hargaJualVisibility = 8;
        int labaVisibility;
        if (visibilityDirty != 0L) {
            // With no model the profit views are hidden whatever the status.
            if (hasModel == 0) {
                showLaba = 0;
            }
            if (visibilityDirty != 0L) {
                if (showLaba != 0) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE. GONE also removes the views from the layout,
            // rather than only hiding them.
            if (showLaba == 0) {
                labaVisibility = 8;
            } else {
                labaVisibility = 0;
            }
        } else {
            // When nothing is dirty these values go unused, because the write block checks the
            // same mask.
            showLaba = 0;
            labaVisibility = 0;
        }
        int showHargaJual;
        // 0x80 was set above only when the profit views are shown. The selling-price card
        // therefore needs a shown profit section and a non-null harga_jual.
        if ((dirtyFlags & 0x80L) != 0L && hargaJual != null) {
            showHargaJual = 1;
        } else {
            showHargaJual = 0;
        }
        long hargaJualDirty = dirtyFlags & 3L;
        if (hargaJualDirty != 0L) {
            if (showLaba == 0) {
                showHargaJual = 0;
            }
            if (hargaJualDirty != 0L) {
                dirtyFlags |= showHargaJual != 0 ? 2048L : 1024L;
            }
            if (showHargaJual != 0) {
                hargaJualVisibility = 0;
            }
        } else {
            hargaJualVisibility = 0;
        }

        // The same harga text goes to hargaText, hargaBeliText, totalText and mutasiText.
        // actionButton, labaDivider, labaLabel, labaCard and mutasiText all follow labaVisibility,
        // so changing which views obey the profit rule means editing this block.
        if ((dirtyFlags & 3L) != 0L) {
            this.actionButton.setVisibility(labaVisibility);
            this.hargaJualCard.setVisibility(hargaJualVisibility);
            this.labaDivider.setVisibility(labaVisibility);
            this.labaLabel.setVisibility(labaVisibility);
            this.labaCard.setVisibility(labaVisibility);
            BindingAdapters.setText(this.idTransaksiText, id);
            BindingAdapters.setText(this.statusTextView, statusTransaksiString);
            BindingAdapters.setText(this.senderText, sender);
            BindingAdapters.setText(this.hargaText, harga);
            BindingAdapters.setText(this.hargaBeliText, harga);
            BindingAdapters.setText(this.labaText, laba);
            BindingAdapters.setText(this.produkText, namaproduk);
            BindingAdapters.setText(this.saldoAkhirText, saldoAkhir);
            BindingAdapters.setText(this.saldoAwalText, saldoAwal);
            BindingAdapters.setText(this.snText, sn);
            BindingAdapters.setText(this.totalText, harga);
            BindingAdapters.setText(this.hargaJualText, hargaJualValue);
            this.mutasiText.setVisibility(labaVisibility);
            BindingAdapters.setText(this.mutasiText, harga);
            BindingAdapters.setText(this.tujuanText, tujuan);
            BindingAdapters.setText(this.waktuText, waktu);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from a bindModel or invalidateAll until the next executeBindings clears the
            // bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops a pending bit 1. Mask 3 treats bit 2 alone
            // as a full refresh, so no update is missed.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class registers no observed field, so changes inside the model never trigger a
        // rebind. Call bindModel again after changing the model.
        return false;
    }

    @Override
    public final void bindModel(HistoryTransaksiModel model) {
        // The model is stored before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new model.
        this.historyModel = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 7 is the same id setVariable accepts for the model.
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Sets a layout variable by its id (the ids this binding notifies with).
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 7 is accepted. Passing an object that is not a HistoryTransaksiModel makes the
        // cast throw ClassCastException.
        if (variableId == 7) {
            bindModel((HistoryTransaksiModel) variable);
            return true;
        }
        return false;
    }
}
