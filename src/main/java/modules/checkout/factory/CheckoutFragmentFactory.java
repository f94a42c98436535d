/*
 * Builds a CheckoutFragment on demand, passing it the stored Checkout and auto-confirm flag
 * through its arguments bundle.
 */
package modules.checkout.factory;

import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.modules.checkout.activity.CheckoutActivity;
import es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import androidx.core.os.BundleKt;

public final class CheckoutFragmentFactory implements Function0<androidx.fragment.app.Fragment> {
   public final Checkout checkout;
   public final boolean autoConfirm;

   public CheckoutFragmentFactory(Checkout checkout, boolean autoConfirm) {
      this.checkout = checkout;
      this.autoConfirm = autoConfirm;
   }

   @Override
   public final androidx.fragment.app.Fragment invoke() {
      // Touches CheckoutActivity so that its class is initialised.
      int activityMarker = CheckoutActivity.initMarker;
      // Each invoke creates a new fragment, so repeated calls never share one instance.
      CheckoutFragment fragment = new CheckoutFragment();
      Checkout checkout = this.checkout;
      boolean autoConfirm = this.autoConfirm;
      // The keys are checkout and checkout_autoconfirm; code reading these arguments must use the
      // same keys and expect a Checkout and a Boolean.
      fragment.setArguments(
         BundleKt.bundleOf(new Pair[]{new Pair<>("checkout", checkout), new Pair<>("checkout_autoconfirm", autoConfirm)})
      );
      return fragment;
   }
}
