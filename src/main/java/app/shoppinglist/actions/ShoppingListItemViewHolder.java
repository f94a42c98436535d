/*
 * A base RecyclerView holder for shopping list rows that keeps the detail fragment as its event
 * listener, an image loader, and an accessibility formatter built from the row view's context.
 * Subclasses supply bind and the ImageView. loadImage uses that view as the target for the order
 * line's product thumbnail, and onLineBound is an optional hook.
 */
package app.shoppinglist.actions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import app.formatting.OrderLineAccessibilityFormatter;
import app.imageview.ImageLoader;
import app.imageview.ImageLoader;
import app.swipe.action.ShoppingListDetailEvents;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ShoppingListItemViewHolder extends RecyclerView.ViewHolder {
    public final ShoppingListDetailEvents listener;
    public final ImageLoader imageLoader;
    public final OrderLineAccessibilityFormatter accessibilityFormatter;

    public final void loadImage(Context context, OrderLine orderLine) {
        ((ImageLoader) this.imageLoader).getClass();
        io.ktor.client.plugins.api.c_2 loader = new io.ktor.client.plugins.api.c_2(context);
        // Reads the thumbnail through the order line's product; a null product throws
        // NullPointerException here.
        loader.W(orderLine.getProduct().getThumbnail());
        loader.X(R.color.white_cream_light);
        loader.R(R.drawable.img_placeholder);
        // getImageView() is the subclass's abstract hook, so the concrete holder decides which
        // view receives the image.
        loader.V(getImageView());
    }

    public abstract void bind(OrderLine orderLine, EventProperties eventProperties);

    public abstract ImageView getImageView();

    public void onLineBound(OrderLine orderLine, ArrayList arrayList, EventProperties eventProperties) {
        // Does nothing by default; subclasses may override.
    }

    public ShoppingListItemViewHolder(View view, ShoppingListDetailFragment shoppingListDetailFragment, ImageLoader imageLoader) {
        super(view);
        this.listener = shoppingListDetailFragment;
        this.imageLoader = imageLoader;
        // requireNonNull makes construction fail at once with NullPointerException if the view
        // reports no context.
        this.accessibilityFormatter = new OrderLineAccessibilityFormatter(Objects.requireNonNull(view.getContext()));
    }
}
