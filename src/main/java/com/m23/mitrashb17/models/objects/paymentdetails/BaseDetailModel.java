package com.m23.mitrashb17.models.objects.paymentdetails;

import android.os.Parcelable;

/**
 * What a payment method needs to be paid (see the subclasses); mapped from
 * data.detail.detail by the class PaymentMethodModel.getDetailModel names.
 */
public abstract class BaseDetailModel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
