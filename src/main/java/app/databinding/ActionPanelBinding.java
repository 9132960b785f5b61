/*
 * Abstract base for a layout with a button, two cards, a divider, containers and several text
 * views, tied to a PaymentDetailViewModel, with no binding logic of its own. A subclass passes the
 * views by position, and the parameter order differs from the field order: valueView is the eighth
 * view argument and labelView the ninth. viewModel is not set by the constructor and stays null
 * until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import viewmodel.PaymentDetailViewModel;

public abstract class ActionPanelBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;

    public final TextView fourthValueView;

    public final TextView secondValueView;

    public final MaterialCardView firstCard;

    public final View divider;

    public final TextView thirdValueView;

    public final MaterialCardView secondCard;

    public final FrameLayout container;

    public final TextView titleView;

    public final LinearLayout rowContainer;

    public PaymentDetailViewModel viewModel;

    public final TextView labelView;

    public final TextView valueView;

    public ActionPanelBinding(java.lang.Object bindingComponent, View root_, MaterialButton actionButton, MaterialCardView firstCard, MaterialCardView secondCard, FrameLayout container, View divider, TextView titleView, LinearLayout rowContainer, TextView valueView, TextView labelView, TextView secondValueView, TextView thirdValueView, TextView fourthValueView) {
        // 2 is the number of observed field slots the base class tracks for this binding.
        super(bindingComponent, root_, 2);
    this.actionButton = actionButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.container = container;
    this.divider = divider;
    this.titleView = titleView;
    this.rowContainer = rowContainer;
    this.valueView = valueView;
    this.labelView = labelView;
    this.secondValueView = secondValueView;
    this.thirdValueView = thirdValueView;
    this.fourthValueView = fourthValueView;
}
}
