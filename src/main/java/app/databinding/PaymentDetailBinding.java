/*
 * Binds a payment-detail view model's two LiveData sources to a receipt-style layout: status title
 * and colour, message, product, admin, amount and total texts, and the visibility of cards,
 * divider, button and pending views. LiveData changes arrive through onFieldChange, which sets
 * dirty bit 1 or 2, and invalidateAll sets bit 8. After requestRebind, executeBindings takes a
 * snapshot of the flags and clears them under the object's lock. It then reads model values and
 * writes to views only for the masks that are set.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.models.objects.PaymentDetailModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.PaymentDetailViewModel;

public final class PaymentDetailBinding extends ActionPanelBinding {
    /**
     * Maps view ids that have no binding expressions to fixed slots 14-20 in the array that
     * mapBindings fills. Slot 19 (divider) is still handed to the superclass.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;
    public final TextView messageText;
    public final TextView statusText;
    static {
        viewIdIndexes.put(com.m23.mitrashb17.R.id.include7, 14);
        viewIdIndexes.put(com.m23.mitrashb17.R.id.include8, 15);
        viewIdIndexes.put(com.m23.mitrashb17.R.id.label_produk, 16);
        viewIdIndexes.put(com.m23.mitrashb17.R.id.label_tujuan, 17);
        viewIdIndexes.put(com.m23.mitrashb17.R.id.label_sn, 18);
        viewIdIndexes.put(com.m23.mitrashb17.R.id.divider, 19);
        viewIdIndexes.put(com.m23.mitrashb17.R.id.label_harga, 20);
    }

    public PaymentDetailBinding(View view) {
        // mapBindings fills a 21-slot array from the view tree, with viewIdIndexes placing the
        // id-only views. The private constructor then casts each slot to its view type, and a
        // layout that does not match these types throws ClassCastException.
        this(view, mapBindings(null, view, 21, null, viewIdIndexes));
    }

    private PaymentDetailBinding(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[13], (MaterialCardView) objArr[8], (MaterialCardView) objArr[4], (FrameLayout) objArr[7], (View) objArr[19], (TextView) objArr[3], (LinearLayout) objArr[0], (TextView) objArr[2], (TextView) objArr[12], (TextView) objArr[9], (TextView) objArr[11], (TextView) objArr[10]);
        // All bits are set here, but invalidateAll() below replaces them with 8, a full rebind.
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings used to find each bound view, so afterwards they read
        // as ordinary views.
        this.actionButton.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        // Slot 1 gets no field; only its tag is cleared.
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        constraintLayout.setTag(null);
        TextView textView = (TextView) objArr[5];
        this.statusText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[6];
        this.messageText = textView2;
        textView2.setTag(null);
        this.rowContainer.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.secondValueView.setTag(null);
        this.thirdValueView.setTag(null);
        this.fourthValueView.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the data binding framework
        // find this binding from the view.
        view.setTag(com.m23.mitrashb17.R.id.dataBinding, this);
        invalidateAll();
    }

    // Dirty bits: 1 = payment detail data, 2 = pending info text, 8 = full rebind.
    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are read and reset together under the lock, so a change that arrives during
        // binding sets new bits for the next pass and is not lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentDetailViewModel paymentDetailViewModel = this.viewModel;
        int amount = 0;
        boolean modelMissing;
        int firstCardVisibility;
        PaymentDetailModel model;
        String statusTitle;
        boolean success;
        boolean pending;
        int dividerVisibility;
        boolean topup;
        String totalText;
        int statusColor;
        boolean notPending;
        int pendingVisibility;
        String pendingInfoText;
        String adminText;
        String amountText;
        if ((0xfL & dirty) != 0L) {
            // Mask 0xd is bits 1, 4 and 8. A pending-info-only change (dirty = 2) gives 0 here, so
            // the model branch falls to the defaults in the else branch and the view writes
            // further down are skipped.
            long modelFlags = dirty & 0xdL;
            if (modelFlags != 0L) {
                MutableLiveData paymentDetailData;
                if (paymentDetailViewModel != null) {
                    paymentDetailData = paymentDetailViewModel.detailData;
                } else {
                    paymentDetailData = null;
                }
                // Slot 0 matches the localFieldId that onFieldChange routes to onChangeModelField.
                updateLiveDataRegistration(0, paymentDetailData);
                if (paymentDetailData != null) {
                    model = (PaymentDetailModel) paymentDetailData.getValue();
                } else {
                    model = null;
                }
                String status;
                int total;
                String jenis;
                int admin;
                if (model != null) {
                    admin = model.getAdmin();
                    amount = model.getAmount();
                    status = model.getStatus();
                    total = model.getTotal();
                    jenis = model.getJenis();
                } else {
                    admin = 0;
                    total = 0;
                    jenis = null;
                    status = null;
                }
                boolean hasModel = model != null;
                modelMissing = model == null;
                if (modelFlags != 0L) {
                    // Bits above 8 record which side of each condition was taken. Later code tests
                    // 0x100, 0x400, 0x1000 and 0x2000 to decide which extra model values to read.
                    dirty |= hasModel ? 32768L : 16384L;
                }
                if ((dirty & 0xdL) != 0L) {
                    if (modelMissing) {
                        dirty |= 0x20L | 0x800L | 8388608L;
                    } else {
                        dirty |= 0x10L | 0x400L | 4194304L;
                    }
                }
                String adminValue = String.valueOf(admin);
                String amountValue = String.valueOf(amount);
                String totalValue = String.valueOf(total);
                // 8 is View.GONE and 0 is View.VISIBLE. The divider is hidden when a model exists,
                // and the first card is hidden when it does not.
                dividerVisibility = hasModel ? 8 : 0;
                firstCardVisibility = modelMissing ? 8 : 0;
                // The comparison is exact and case-sensitive, so a status such as "PENDING" or a
                // null status counts as neither. It then gets the failure title and the red
                // colour.
                if (status != null) {
                    pending = status.equals("pending");
                    success = status.equals("sukses");
                } else {
                    pending = false;
                    success = false;
                }
                if ((0x400L & dirty) != 0L) {
                    dirty |= pending ? 128L : 64L;
                }
                if ((dirty & 0xdL) != 0L) {
                    if (success) {
                        dirty |= 0x2000L | 0x20000L | 524288L;
                    } else {
                        dirty |= 0x1000L | 0x10000L | 262144L;
                    }
                }
                if (jenis != null) {
                    // Only jenis "0" counts as a top-up; the product text then becomes "Topup"
                    // instead of the product name.
                    topup = jenis.equals("0");
                } else {
                    topup = false;
                }
                if ((dirty & 0xdL) != 0L) {
                    dirty |= topup ? 512L : 256L;
                }
                // Without a model, admin, amount and total are all 0, so each formatter receives
                // "0".
                adminText = CurrencyFormatter.format(getRoot().getContext(), adminValue);
                amountText = CurrencyFormatter.format(getRoot().getContext(), amountValue);
                totalText = CurrencyFormatter.format(getRoot().getContext(), totalValue);
                notPending = !pending;
                statusTitle = success ? "Pembayaran Berhasil" : "Pembayaran Gagal";
                // The colour is resolved through the status text view's resources: green only on
                // success, red otherwise, including when the model is missing.
                statusColor = getColorFromResource(this.statusText,
                        success ? com.m23.mitrashb17.R.color.greenbackground : com.m23.mitrashb17.R.color.redbackground);
                if ((dirty & 0xdL) != 0L) {
                    dirty |= notPending ? 33554432L : 16777216L;
                }
                // The container, title and value views are visible only when the status is exactly
                // "pending".
                pendingVisibility = notPending ? 8 : 0;
            } else {
                modelMissing = false;
                statusColor = 0;
                success = false;
                pendingVisibility = 0;
                adminText = null;
                amountText = null;
                statusTitle = null;
                pending = false;
                firstCardVisibility = 0;
                model = null;
                dividerVisibility = 0;
                notPending = false;
                topup = false;
                totalText = null;
            }
            // Mask 0xe is bits 2, 4 and 8, so the pending info text is reread on its own change or
            // on a full rebind, independent of the model branch.
            if ((dirty & 0xeL) != 0L) {
                MutableLiveData pendingInfoData;
                if (paymentDetailViewModel != null) {
                    pendingInfoData = paymentDetailViewModel.pendingInfo;
                } else {
                    pendingInfoData = null;
                }
                // Slot 1 routes later changes of this LiveData through onFieldChange to
                // onChangePendingInfo.
                updateLiveDataRegistration(1, pendingInfoData);
                if (pendingInfoData != null) {
                    pendingInfoText = (String) pendingInfoData.getValue();
                } else {
                    pendingInfoText = null;
                }
            } else {
                pendingInfoText = null;
            }
        } else {
            // No relevant bit is set, so every value takes its default, and the masks tested below
            // stay zero, so no view is written.
            pending = false;
            success = false;
            dividerVisibility = 0;
            topup = false;
            firstCardVisibility = 0;
            statusColor = 0;
            pendingVisibility = 0;
            notPending = false;
            modelMissing = false;
            pendingInfoText = null;
            adminText = null;
            amountText = null;
            totalText = null;
            statusTitle = null;
            model = null;
        }
        long modelFlags = dirty & 0xdL;
        int buttonVisibility;
        if (modelFlags != 0L) {
            // The action button shows only for a model whose status is "pending". Otherwise it is
            // INVISIBLE (4), which keeps its layout space, unlike GONE. For example, a model with
            // status "sukses" gives notPending true and so visibility 4.
            boolean hideButton = notPending;
            if (modelMissing) {
                hideButton = true;
            }
            if (modelFlags != 0L) {
                dirty |= hideButton ? 2097152L : 1048576L;
            }
            if (hideButton) {
                buttonVisibility = 4;
            } else {
                buttonVisibility = 0;
            }
        } else {
            buttonVisibility = 0;
        }
        // Bit 0x100 is set only when jenis is not "0", so the product name is read only when it
        // will be shown.
        String productName = (dirty & 0x100L) != 0L && model != null ? model.getNamaproduk() : null;
        int pendingCardVisibility;
        // Bit 0x400 is set only when a model exists. A pending status then hides the second card.
        if ((dirty & 0x400L) != 0L && pending) {
            pendingCardVisibility = 8;
        } else {
            pendingCardVisibility = 0;
        }
        String pesan;
        // The message is needed for both outcomes, either raw on failure (0x1000) or inside the
        // success text (0x2000).
        if ((dirty & 0x3000L) != 0L && model != null) {
            pesan = model.getPesan();
        } else {
            pesan = null;
        }
        String successMessage;
        if ((dirty & 0x2000L) != 0L) {
            String jam;
            String tanggal;
            if (model != null) {
                tanggal = model.getTanggal();
                jam = model.getJam();
            } else {
                tanggal = null;
                jam = null;
            }
            // Java string concatenation prints a null part as "null". For example, tanggal "T",
            // jam "J" and pesan "P" give "T J\nP".
            successMessage = tanggal + " " + jam + "\n" + pesan;
        } else {
            successMessage = null;
        }
        long bindFlags = dirty & 0xdL;
        String message;
        String productText;
        int secondCardVisibility;
        if (bindFlags != 0L) {
            message = success ? successMessage : pesan;
            productText = topup ? "Topup" : productName;
            // The second card is gone when the model is missing or the status is pending, and
            // visible otherwise.
            secondCardVisibility = modelMissing ? 8 : pendingCardVisibility;
        } else {
            secondCardVisibility = 0;
            productText = null;
            message = null;
        }
        // All model-derived views are written together, only when bit 1, 4 or 8 was set.
        if (bindFlags != 0L) {
            this.actionButton.setVisibility(buttonVisibility);
            this.firstCard.setVisibility(firstCardVisibility);
            this.secondCard.setVisibility(secondCardVisibility);
            this.container.setVisibility(pendingVisibility);
            this.divider.setVisibility(dividerVisibility);
            this.titleView.setVisibility(pendingVisibility);
            this.statusText.setTextColor(statusColor);
            BindingAdapters.setText(this.statusText, statusTitle);
            BindingAdapters.setText(this.messageText, message);
            this.valueView.setVisibility(pendingVisibility);
            BindingAdapters.setText(this.labelView, totalText);
            BindingAdapters.setText(this.secondValueView, productText);
            BindingAdapters.setText(this.thirdValueView, adminText);
            BindingAdapters.setText(this.fourthValueView, amountText);
        }
        // The pending text is written apart from the other views, so a change of pendingInfo alone
        // updates only this view.
        if ((dirty & 0xeL) != 0L) {
            BindingAdapters.setText(this.valueView, pendingInfoText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any flagged change is still waiting for executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 8 drops any other pending bits, which is enough because both masks
            // 0xd and 0xe include 8. requestRebind then schedules executeBindings.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 and 1 match the slots passed to updateLiveDataRegistration in executeBindings.
        if (localFieldId == 0) {
            return onChangeModelField((MutableLiveData) object, fieldId);
        }
        // Any other slot is ignored and reports no change.
        if (localFieldId != 1) {
            return false;
        }
        return onChangePendingInfo(fieldId);
    }

    /**
     * Only fieldId 0 counts. Setting bit 1 under the lock and returning true lets the data binding
     * framework request a rebind of the model-derived views.
     */
    private boolean onChangeModelField(MutableLiveData paymentDetailData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Works the same way as the model handler, but sets bit 2, which refreshes only the pending
     * info text.
     */
    public final boolean onChangePendingInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * This layout has no variables to set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
