/*
 * Forwards a click on a payment method card to the holder's onItemClick, passing the item's
 * payment method. The target field picks a switch branch, but both branches make the same call, so
 * card clicks and edit-button clicks behave alike.
 */
package adapter;

import android.view.View;

import app.payment.serializers.ItemPaymentMethod;

public final class PaymentMethodClickListener implements View.OnClickListener {
    // 0: whole card, 1: edit button
    public final int target;
    public final PaymentMethodViewHolder holder;
    public final ItemPaymentMethod item;

    public PaymentMethodClickListener(PaymentMethodViewHolder holder, ItemPaymentMethod item, int target) {
        this.target = target;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (target) {
            case 0:
                {
                    holder.onItemClick.invoke(item.paymentMethod);
                    return;
                }
            default:
                {
                    holder.onItemClick.invoke(item.paymentMethod);
                    return;
                }
        }
    }
}
