/*
 * Binds a view inflated from a ViewStub and stores the binding on EditionGarvaNixListFragment,
 * choosing the layout by variant.
 */
package app.home;

import android.view.View;
import android.view.ViewStub;

import app.ui.binding.LoginBinding;
import databinding.RegularsEmptyViewBinding;

import es.bridavia.tienda.modules.main.fragment.EditionGarvaNixListFragment;

public final class EditionRegularsInflateListener implements ViewStub.OnInflateListener {
   // Selects which stub this listener binds.
   public final int variant;
   public final EditionGarvaNixListFragment fragment;

   public EditionRegularsInflateListener(EditionGarvaNixListFragment editionGarvaNixListFragment, int i) {
      this.variant = i;
      this.fragment = editionGarvaNixListFragment;
   }

   @Override
   public final void onInflate(ViewStub viewStub, View view) {
      // Each listener runs only when its stub inflates, so the matching fragment field stays null
      // until then.
      switch (this.variant) {
         case 0:
            // Variant 0 binds the empty-placeholder layout; every other value takes the default
            // branch and binds the footer as a LoginBinding.
            RegularsEmptyViewBinding itembinding = RegularsEmptyViewBinding.bind(view);
            this.fragment.emptyPlaceholderBinding = itembinding;
            break;
         default:
            LoginBinding loginbinding = LoginBinding.bind(view);
            this.fragment.footerBinding = loginbinding;
      }
   }
}
