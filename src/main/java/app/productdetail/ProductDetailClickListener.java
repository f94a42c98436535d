/*
 * A single click listener class serves two actions on the product detail fragment, chosen by the
 * index given at construction. Index 0 finishes the hosting activity through the presenter's view.
 * Any other index shares the presenter's product: it opens a plain-text chooser with the product's
 * share URL and attaches an IntentSender for a broadcast to
 * ShareProductSelectedApplicationReceiver, so that receiver hears which target was picked, with
 * the product id in the extras.
 */
package app.productdetail;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.broadcast.share.ShareProductSelectedApplicationReceiver;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.product.ProductDetailPresenter;
import es.bridavia.tienda.modules.product.ProductView;
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment;

public final class ProductDetailClickListener implements View.OnClickListener {
    /**
     * An index of 0 selects closing the activity; every other value selects sharing.
     */
    public final int index;
    public final ProductDetailFragment fragment;

    public ProductDetailClickListener(ProductDetailFragment productDetailFragment, int n) {
        this.index = n;
        this.fragment = productDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.index;
        BaseMvpFragment baseMvpFragment = this.fragment;
        switch (n) {
            case (0): {
                ProductView productView = (ProductView) ((ProductDetailPresenter) baseMvpFragment.getPresenter()).view;
                // A null view means no view is attached to the presenter, so the click does
                // nothing.
                if (productView != null) {
                    Activity activity = ((ProductDetailFragment) productView).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
        }
        // Reached for every index other than 0.
        ProductDetailPresenter presenter = (ProductDetailPresenter) baseMvpFragment.getPresenter();
        Product product = presenter.product;
        ProductView productView = (ProductView) presenter.view;
        if (productView != null) {
            String productId = product.getId();
            String shareUrl = product.getShareUrl();
            ProductDetailFragment productDetailFragment = (ProductDetailFragment) productView;
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", shareUrl);
            shareIntent.setType("text/plain");
            Intent receiverIntent = new Intent(productDetailFragment.getContext(), ShareProductSelectedApplicationReceiver.class);
            // Gives the broadcast the product id, so the chosen-target report can be matched to
            // this product.
            receiverIntent.putExtra("extra.PRODUCT_ID", productId);
            // n is reused here as a flag: it is 1 on API level 31 and above, where the broadcast
            // is built with the extra flag below, and 0 on older levels.
            if (Build.VERSION.SDK_INT >= 31) {
                n = 1;
            } else {
                n = 0;
            }
            PendingIntent broadcast;
            if (n != 0) {
                // Mutable so the chooser can add the chosen component; updated so the extras carry this product.
                broadcast = PendingIntent.getBroadcast(productDetailFragment.getContext(), 1, receiverIntent, 33554432 | 134217728);
            } else if (n != 0) {
                io.sentry.util.k_2.b();
                return;
            } else {
                // Older API levels use the same request code 1 but omit the bit that is added on
                // level 31 and above.
                broadcast = PendingIntent.getBroadcast(productDetailFragment.getContext(), 1, receiverIntent, 134217728);
            }
            // The chooser title comes from the share button's accessibility string, and the
            // IntentSender is how the system reports the chosen target.
            productDetailFragment.startActivity(Intent.createChooser(shareIntent, productDetailFragment.getString(R.string.accessibility_share_button), broadcast.getIntentSender()));
        }
    }
}
