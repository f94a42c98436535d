/*
 * Keeps a bottom cart banner in step with the shared cart: the unit count, its plural label, the
 * formatted total, and a slide animation when the banner appears or leaves. attach registers a
 * banner-type CartObserver with the cart manager and detach removes it, so while attached each
 * cart change calls showBanner with animation or hideBanner. onStart applies the current cart
 * without animation. bannerShown prevents repeated show or hide animations, and disabled makes
 * onStart and the observer leave the banner untouched.
 */
package es.bridavia.tienda.modules.cart;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import animation.BannerAnimator;
import androidx.viewbinding.ViewBinding;
import app.cart.callbacks.CartBannerVisibilityAction;
import databinding.CartBannerBinding;
import formatting.CurrencyFormatter;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment;

public final class CartBannerPresenter extends BasePresenter<CartBannerView> {
    /**
     * Cast to CartManagerImpl by attach, detach and onStart.
     */
    public final CartDependencies cartManager;

    /**
     * True while the banner counts as on screen; showBanner sets it and hideBanner clears it, so
     * each animation runs once per transition.
     */
    public boolean bannerShown;

    /**
     * Backs getHidden and setHidden, and is read directly by CartObserver.
     */
    public boolean disabled;
    /**
     * Type 1 selects the banner branch of CartObserver, which calls back into this presenter.
     */
    public final CartObserver cartObserver;

    public CartBannerPresenter(CartDependencies cartDependencies, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        this.cartManager = cartDependencies;
        this.cartObserver = new CartObserver(this, 1);
    }

    @Override
    public final CartDependencies cartManager() {
        return this.cartManager;
    }

    @Override
    public final void detach() {
        super.detach();
        ((CartManagerImpl) this.cartManager).removeCartObserver(this.cartObserver);
    }

    public final void hideBanner() {
        CartBannerView cartBannerView = (CartBannerView) this.view;
        // Returns when there is no view or the banner is already hidden, so a second empty-cart
        // update does not replay the slide-out.
        if (cartBannerView == null || !this.bannerShown) {
            return;
        }
        // The slide-out animator gets the type-0 visibility action; the slide-in in showBanner
        // uses type 1.
        BannerAnimator bannerAnimator = new BannerAnimator(AnimationUtils.loadAnimation(((CartBannerFragment) cartBannerView).getContext(), R.anim.slide_out_bottom), (CartBannerFragment) cartBannerView, null, new CartBannerVisibilityAction((CartBannerFragment) cartBannerView, 0), 20);
        ViewBinding viewBinding = ((CartBannerFragment) cartBannerView).binding;
        viewBinding.getClass();
        ConstraintLayout root = ((CartBannerBinding) viewBinding).root;
        bannerAnimator.start(root);
        // Cleared as soon as the animation starts, not when it ends.
        this.bannerShown = false;
    }

    @Override
    public final void onStart() {
        Cart cart = ((CartManagerImpl) this.cartManager).cart;
        // When disabled, the banner keeps whatever state it already had.
        if (this.disabled) {
            return;
        }
        // Example: an empty cart hides the banner; a cart holding 2 units shows it at once without
        // animation (false), unlike cart updates from the observer, which animate.
        boolean zIsEmpty2 = cart.isEmpty2();
        if (zIsEmpty2) {
            hideBanner();
        } else if (!zIsEmpty2) {
            showBanner(cart, false);
        } else {
            io.sentry.util.k_2.b();
        }
    }

    public final void showBanner(Cart cart, boolean z2) {
        CartBannerView cartBannerView = (CartBannerView) this.view;
        if (cartBannerView != null) {
            // The labels are refreshed on every call, even while the banner is already shown, so
            // the numbers change in place; only the appear step below is guarded. For 3 units the
            // count reads "3" and the plural resource picks its form for quantity 3.
            int units = cart.getTotalUnits();
            CartBannerFragment cartBannerFragment = (CartBannerFragment) cartBannerView;
            ViewBinding viewBinding = cartBannerFragment.binding;
            viewBinding.getClass();
            ((CartBannerBinding) viewBinding).productCount.setText(String.valueOf(units));
            String quantityString = cartBannerFragment.getResources().getQuantityString(R.plurals.cart_banner_product_label, units);
            ViewBinding viewBinding2 = cartBannerFragment.binding;
            viewBinding2.getClass();
            ((CartBannerBinding) viewBinding2).productLabel.setText(quantityString);
        }
        CartBannerView cartBannerView2 = (CartBannerView) this.view;
        if (cartBannerView2 != null) {
            // The total is formatted by CurrencyFormatter and inserted into the
            // cart_banner_total_label string.
            double d = cart.getTotalAmount();
            CartBannerFragment cartBannerFragment2 = (CartBannerFragment) cartBannerView2;
            ViewBinding viewBinding3 = cartBannerFragment2.binding;
            viewBinding3.getClass();
            ((CartBannerBinding) viewBinding3).totalPrice.setText(cartBannerFragment2.getResources().getString(R.string.cart_banner_total_label, CurrencyFormatter.format(d)));
        }
        CartBannerView cartBannerView3 = (CartBannerView) this.view;
        // Already visible or no view: stop after the label updates so that no second slide-in
        // starts.
        if (cartBannerView3 == null || this.bannerShown) {
            return;
        }
        // true (cart updates from CartObserver) slides the banner in; false (onStart) shows it at
        // once.
        if (z2) {
            CartBannerFragment cartBannerFragment3 = (CartBannerFragment) cartBannerView3;
            BannerAnimator bannerAnimator = new BannerAnimator(AnimationUtils.loadAnimation(cartBannerFragment3.getContext(), R.anim.slide_in_bottom), (CartBannerFragment) cartBannerView3, new CartBannerVisibilityAction(cartBannerFragment3, 1), null, 24);
            ViewBinding viewBinding4 = cartBannerFragment3.binding;
            viewBinding4.getClass();
            ConstraintLayout root = ((CartBannerBinding) viewBinding4).root;
            bannerAnimator.start(root);
        } else {
            if (z2) {
                io.sentry.util.k_2.b();
                return;
            }
            ViewBinding viewBinding5 = ((CartBannerFragment) cartBannerView3).binding;
            viewBinding5.getClass();
            View root2 = ((CartBannerBinding) viewBinding5).root;
            // Setting the root to View.VISIBLE (0) shows the banner without any animation.
            root2.setVisibility(0);
        }
        // Set on both paths, so the next hideBanner call animates the banner out.
        this.bannerShown = true;
    }

    @Override
    public final void attach() {
        super.attach();
        ((CartManagerImpl) this.cartManager).addCartObserver(this.cartObserver);
    }

    /** Whether the banner was dismissed on this screen (the profile tab hides it). */
    public final boolean getHidden() {
        return this.disabled;
    }

    /**
     * Only stores the flag: a banner already on screen stays, and while the flag is true onStart,
     * refresh and cart updates return without touching it.
     */
    public final void setHidden(boolean hidden) {
        this.disabled = hidden;
    }

    /** Shows or hides the banner for the current cart again (see onStart). */
    public final void refresh() {
        // With the hidden flag set this does nothing, because onStart returns first.
        onStart();
    }
}
