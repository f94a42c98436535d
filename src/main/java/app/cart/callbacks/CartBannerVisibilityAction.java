/*
 * Kotlin no-argument callback tied to a cart banner fragment: each invoke sets the banner
 * container's visibility from the kind fixed at construction, then returns Unit so Kotlin callers
 * get an ordinary result.
 */
package app.cart.callbacks;

import android.view.View;

import binding.CartBannerBinding;

import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartBannerVisibilityAction implements Function0 {
    // 0 hides the banner, any other value shows it
    public final int kind;
    public final CartBannerFragment fragment;

    public CartBannerVisibilityAction(CartBannerFragment cartBannerFragment, int i) {
        this.kind = i;
        this.fragment = cartBannerFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CartBannerFragment cartBannerFragment = this.fragment;
        switch (i) {
            case 0:
                ((CartBannerBinding) cartBannerFragment.binding).bannerContainer.setVisibility(View.INVISIBLE);
                break;
            default:
                ((CartBannerBinding) cartBannerFragment.binding).bannerContainer.setVisibility(View.VISIBLE);
                break;
        }
        return unit;
    }
}
