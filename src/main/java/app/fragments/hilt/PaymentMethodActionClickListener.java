/*
 * Click handler for one entry of the payment-method actions dialog. It posts a fragment result to
 * the dialog's parent fragment manager, under the request key "PaymentMethodActionListFragment",
 * carrying the chosen action and the payment method, and then dismisses the dialog.
 */
package app.fragments.hilt;

import android.view.View;

import androidx.core.os.BundleKt;

import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodActionListAction;

import kotlin.Pair;

public final class PaymentMethodActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final PaymentMethodActionsFragment dialog;
    public final PaymentMethod paymentMethod;

    public PaymentMethodActionClickListener(PaymentMethodActionsFragment dialog, PaymentMethod paymentMethod, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final void onClick(View view) {
        // Action type 0 sends SET_DEFAULT; any other value, including negative numbers, sends
        // REMOVE.
        switch (this.actionType) {
            case 0:
                // Both branches use the same request key and bundle keys, so a result listener
                // tells the actions apart only by the "result.ACTION" value.
                this.dialog.getParentFragmentManager().setFragmentResult("PaymentMethodActionListFragment", BundleKt.bundleOf(new Pair("result.ACTION", PaymentMethodActionListAction.SET_DEFAULT), new Pair("result.PAYMENT_METHOD", this.paymentMethod)));
                this.dialog.dismiss();
                return;
            default:
                this.dialog.getParentFragmentManager().setFragmentResult("PaymentMethodActionListFragment", BundleKt.bundleOf(new Pair("result.ACTION", PaymentMethodActionListAction.REMOVE), new Pair("result.PAYMENT_METHOD", this.paymentMethod)));
                this.dialog.dismiss();
                return;
        }
    }
}
