/*
 * Wraps a one-argument callback for the order line list screen, where the int kind fixed at
 * construction decides what invoke does with the Bundle it receives. Kind 0 hands the bundle to
 * the fragment's result handler. Every other kind ignores the bundle and, while a view is
 * attached, runs an action through the double-tap blocker.
 */
package app.order.callbacks;

import android.os.Bundle;

import es.bridavia.tienda.modules.order.OrderLineListPresenter;
import es.bridavia.tienda.modules.order.OrderLineListView;
import es.bridavia.tienda.modules.order.fragment.OrderLineListFragment;

import app.actions.ActionThunk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderLineListCallback implements Function1 {
   public final int kind;
   public final OrderLineListFragment fragment;

   public OrderLineListCallback(OrderLineListFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object argument) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      OrderLineListFragment fragment = this.fragment;
      // The cast runs for every kind, so a non-Bundle argument fails even in the default branch
      // that never reads it; a null argument casts without error.
      Bundle bundle = (Bundle)argument;
      switch (kind) {
         case 0:
            OrderLineListFragment.handleResult(fragment, bundle);
            return unit;
         default:
            OrderLineListView view = (OrderLineListView)((OrderLineListPresenter)fragment.getPresenter()).view;
            if (view != null) {
               OrderLineListFragment listFragment = (OrderLineListFragment)view;
               // Routed through the double-tap blocker instead of being run directly; the
               // ActionThunk is built with kind 2.
               listFragment.getDoubleTapBlocker().run(new ActionThunk(listFragment, 2));
            }

            return unit;
      }
   }
}
