/*
 * RecyclerView row holder for a shopping-list product that cannot be bought, either temporarily
 * out of stock or hidden. bind shows the image, name and a status line, offers a find-similar
 * button only for hidden products that are not out of stock, refreshes the background through the
 * optional updateBackground callback and attaches a row click action. An order line in neither
 * state is reported as an error and left partly bound.
 */
package app.swipe.action;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.config.RemoteConfigManager;
import errors.CoroutineErrors;
import app.home.ViewSource;
import app.imageview.ImageLoader;
import app.shoppinglist.actions.ShoppingListItemViewHolder;
import app.ui.binding.UnavailableProductItemBinding;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import java.util.Objects;

import screen.dispatch.ScreenLauncher;

public final class UnavailableProductViewHolder extends ShoppingListItemViewHolder implements ViewSource {
    public final UnavailableProductItemBinding binding;
    public final AppCompatButton actionButton;
    public final ImageView imageView;
    public final TextView nameTextView;
    public final boolean showFindSimilarButton;
    public final TextView statusTextView;
    /**
     * Null unless background updates were enabled in the constructor.
     */
    public final com.algolia.client.configuration.internal.c_2 updateBackground;

    public UnavailableProductViewHolder(UnavailableProductItemBinding binding, ShoppingListDetailFragment onLineSelected, ImageLoader productImageLoader, boolean updateBackgroundEnabled, RemoteConfigManager remoteConfigManager) {
        // As in the quantity holder, the root view, fragment and image loader must be non-null or
        // this throws NullPointerException.
        super(Objects.requireNonNull(binding.rootView), Objects.requireNonNull(onLineSelected), Objects.requireNonNull(productImageLoader));
        this.binding = binding;
        this.showFindSimilarButton = true;
        this.imageView = binding.productImage;
        this.nameTextView = binding.productName;
        this.statusTextView = binding.subtitle;
        this.actionButton = binding.similarButton;
        com.algolia.client.configuration.internal.c_2 backgroundUpdater = new com.algolia.client.configuration.internal.c_2(16, this, onLineSelected);
        this.updateBackground = !updateBackgroundEnabled ? null : backgroundUpdater;
    }

    @Override // app.home.ViewSource
    public final View getView() {
        return this.binding.foreground;
    }

    @Override // app.shoppinglist.actions.ShoppingListItemViewHolder
    public final void bind(OrderLine orderLine, EventProperties analyticsProperties) {
        int statusText;
        Context context = this.itemView.getContext();
        loadImage(context, orderLine);
        String name = orderLine.getProduct().getName();
        TextView nameTextView = this.nameTextView;
        nameTextView.setText(name);
        // Out of stock is checked first, so a product that is both out of stock and hidden shows
        // the out-of-stock text.
        if (orderLine.getProduct().isTemporarilyUnavailable()) {
            statusText = R.string.product_out_of_stock;
        } else if (orderLine.getProduct().isHidden()) {
            statusText = R.string.unpublished_cell_title;
        } else {
            // The early return skips the status text, button, background and click action, so
            // those views keep their previous contents.
            CoroutineErrors.reportError("Not supported unavailable orderLine");
            return;
        }
        this.statusTextView.setText(context.getString(statusText));
        Product product = orderLine.getProduct();
        // Example: hidden and not out of stock gives true; hidden and out of stock gives false,
        // matching the out-of-stock status chosen above.
        boolean showSimilar = this.showFindSimilarButton && product.isHidden() && !product.isTemporarilyUnavailable();
        AppCompatButton actionButton = this.actionButton;
        com.bumptech.glide.e_2.o0(actionButton, showSimilar);
        if (showSimilar) {
            // The find-similar action is only created and passed to the button when showSimilar is
            // true.
            com.bumptech.glide.e_2.c0(actionButton, new com.sdk.growthbook.network.a_2(24, this, orderLine));
        }
        com.algolia.client.configuration.internal.c_2 backgroundUpdater = this.updateBackground;
        if (backgroundUpdater != null) {
            backgroundUpdater.invoke(orderLine);
        }
        View itemView = this.itemView;
        // The row click action is rebuilt on each bind with the current order line and analytics
        // properties.
        com.bumptech.glide.e_2.c0(itemView, new ScreenLauncher(this, 9, orderLine, analyticsProperties));
    }

    @Override // app.home.ViewSource
    public final ImageView getImageView() {
        return this.imageView;
    }
}
