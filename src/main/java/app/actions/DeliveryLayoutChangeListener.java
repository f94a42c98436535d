/*
 * Refreshes the delivery calendar's layout after the first layout pass, through a listener that
 * detaches itself on its first callback.
 */
package app.actions;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment;

import es.bridavia.tienda.databinding.FragmentDeliveryBinding;

public final class DeliveryLayoutChangeListener implements View.OnLayoutChangeListener {
    public final DeliveryFragment fragment;

    public DeliveryLayoutChangeListener(DeliveryFragment deliveryFragment) {
        super();
        this.fragment = deliveryFragment;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs only once, on the first layout pass.
        view.removeOnLayoutChangeListener(this);
        // The binding is read when the callback runs, so it must already be set by the time the
        // view is laid out.
        ViewBinding binding = this.fragment.binding;
        ((FragmentDeliveryBinding) binding).calendarView.refreshLayout();
    }
}
