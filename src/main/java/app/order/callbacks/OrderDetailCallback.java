/*
 * Adapts two-argument Kotlin callbacks from the order detail screen into presenter and UI work.
 * The int kind fixed at construction picks the branch that invoke runs. Each branch casts its
 * arguments to the types it expects, reaches the OrderDetailPresenter through the stored fragment,
 * and returns Unit. Kind 0 handles a draft origin, kind 1 handles an invoice request outcome with
 * its document, and every other kind forwards an address and a slot to the delivery update. Kind 0
 * reloads even without an attached view, while kind 1 does nothing at all in that case.
 */
package app.order.callbacks;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import analytics.events.OrderEvent2;
import analytics.events2.ScreenViewEvent;

import app.dialogs.InvoiceRequestSuccessWithAutomationDialog;

import chat.ChatIntents;

import com.android.volley.toolbox.f_2;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.draft.Draft;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter;
import es.bridavia.tienda.modules.order.detail.OrderDetailView;
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderDetailCallback implements Function2<Object, Object, Unit> {
   /**
    * Selects the branch in invoke: 0 and 1 are explicit cases, and any other value, negative
    * included, falls to the delivery update.
    */
   public final int kind;
   public final OrderDetailFragment fragment;

   public OrderDetailCallback(OrderDetailFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke(Object first, Object second) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      BaseMvpFragment baseFragment = this.fragment;
      switch (kind) {
         case 0: {
            // If the argument has the wrong type for the chosen kind, this cast fails with
            // ClassCastException.
            Draft.Origin origin = (Draft.Origin)second;
            OrderDetailPresenter presenter = (OrderDetailPresenter)baseFragment.getPresenter();
            presenter.dependencies.tracker.track(new ScreenViewEvent(2));
            // Only a draft that came from a merge triggers a cart refresh; any other origin, null
            // included, skips it.
            if (origin == Draft.Origin.FROM_MERGE) {
               ((CartManagerImpl)presenter.cartManager).refresh();
            }

            OrderDetailView view = (OrderDetailView)presenter.view;
            // A null view means the presenter has no attached screen, so the helper call is
            // skipped, but the reload below still runs.
            if (view != null) {
               OrderDetailFragment detailFragment = (OrderDetailFragment)view;
               Context context = detailFragment.requireContext();
               FragmentManager childFragmentManager = detailFragment.getChildFragmentManager();
               android.support.v4.media.session.a_2.J(context, childFragmentManager);
            }

            // Reloads with 2 after the tracking and the optional refresh, whether or not a view
            // was attached.
            OrderDetailPresenter.reload(presenter, 2);
            return unit;
         }
         case 1: {
            // Unboxing means a null first argument throws NullPointerException here.
            boolean automated = (Boolean)first;
            String document = (String)second;
            Object presenterView = ((OrderDetailPresenter)baseFragment.getPresenter()).view;
            // Both branches reload with 3 and track event 13 before their UI step: when automated
            // the outcome is shown as a dialog, otherwise chat is opened.
            if (automated) {
               OrderDetailView view = (OrderDetailView)presenterView;
               // Without an attached view nothing happens in this branch: no reload, no tracking
               // and no dialog.
               if (view != null) {
                  OrderDetailFragment detailFragment = (OrderDetailFragment)view;
                  OrderDetailPresenter presenter = (OrderDetailPresenter)detailFragment.getPresenter();
                  OrderDetailPresenter.reload(presenter, 3);
                  presenter.dependencies.tracker.track(new OrderEvent2(presenter.params, 13));
                  Context context = detailFragment.requireContext();
                  FragmentManager childFragmentManager = detailFragment.getChildFragmentManager();
                  // Only show the dialog if it is not already on screen
                  if (childFragmentManager.findFragmentByTag("ba.t") == null) {
                     InvoiceRequestSuccessWithAutomationDialog dialog = new InvoiceRequestSuccessWithAutomationDialog();
                     // The Bundle returned for these resources then gets the document under the
                     // key document, so the dialog can read it from its arguments.
                     Bundle arguments = f_2.f(
                        R.drawable.img_check_illustration,
                        null,
                        context.getString(R.string.request_bill_dialog_title),
                        context.getString(R.string.request_bill_info),
                        context.getString(R.string.confirmation_understood),
                        null,
                        false,
                        false,
                        325
                     );
                     arguments.putString("document", document);
                     dialog.setArguments(arguments);
                     // Shown under the same tag that is checked above, so a second invocation does
                     // nothing while this dialog exists.
                     dialog.showModal(childFragmentManager, "ba.t");
                  }
               }
            } else {
               OrderDetailView view = (OrderDetailView)presenterView;
               if (view != null) {
                  OrderDetailFragment detailFragment = (OrderDetailFragment)view;
                  OrderDetailPresenter presenter = (OrderDetailPresenter)detailFragment.getPresenter();
                  OrderDetailPresenter.reload(presenter, 3);
                  presenter.dependencies.tracker.track(new OrderEvent2(presenter.params, 13));
                  Context context = detailFragment.requireContext();
                  FragmentManager childFragmentManager = detailFragment.getChildFragmentManager();
                  ChatIntents.openChat(context, childFragmentManager);
               }
            }

            return unit;
         }
         default: {
            // Reached by any kind other than 0 or 1, and needs an Address followed by a Slot; both
            // go straight to updateDelivery.
            Address address = (Address)first;
            Slot slot = (Slot)second;
            ((OrderDetailPresenter)baseFragment.getPresenter()).updateDelivery(address, slot);
            return unit;
         }
      }
   }
}
