/*
 * RecyclerView row holder for an available shopping-list product, showing image, name, price, unit
 * price, size and a quantity controller. bind fills every view for a new order line, while
 * onLineBound handles payload updates and rebinds the quantity controls only when a quantity
 * payload is present. Both paths rebuild the row's click action, use bindQuantityControls, and
 * refresh the background through the optional updateBackground callback, which is kept only when
 * the constructor enables it.
 */
package app.swipe.action;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.config.RemoteConfigManager;
import app.formatting.OrderLineAccessibilityFormatter;
import app.formatting.OrderLineFormatter;
import app.home.ViewSource;
import app.imageview.ImageLoader;
import app.shoppinglist.actions.AnimatedQuantityPayload;
import app.shoppinglist.actions.ShoppingListDetailAction;
import app.shoppinglist.actions.QuantityPayload;
import app.shoppinglist.actions.ShoppingListItemViewHolder;
import app.shoppinglist.actions.ShoppingListLineCallback;
import app.ui.binding.ProductListItemBinding;

import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.widgets.QuantityState;
import es.bridavia.tienda.common.view.widgets.productquantitycontroller.ListProductQuantityController;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.order.view.AddButtonTextMode;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class ShoppingListQuantityViewHolder extends ShoppingListItemViewHolder implements ViewSource {
    public final ProductListItemBinding binding;
    /**
     * Fixed settings read by the accessibility formatter for the add button's text and
     * description; this holder always allows adding.
     */
    public final AddButtonTextMode addButtonTextMode;
    public final boolean allowAdd;
    /**
     * The discountedViewId and formattedSellingUnitTypeId constants are passed unchanged to
     * priceSpannable in bind.
     */
    public final int discountedViewId;
    public final int formattedSellingUnitTypeId;
    public final ImageView imageView;
    public final TextView nameTextView;
    public final ListProductQuantityController quantityController;
    public final AppCompatTextView sellingPriceView;
    public final AppCompatTextView sellingUnitTypeView;
    public final TextView size;
    /**
     * Null when background updates are disabled; every use checks for null before invoking it with
     * the order line.
     */
    public final com.algolia.client.configuration.internal.c_2 updateBackground;

    public ShoppingListQuantityViewHolder(ProductListItemBinding binding, ShoppingListDetailFragment onLineSelected, ImageLoader productImageLoader, boolean updateBackgroundEnabled, RemoteConfigManager remoteConfigManager) {
        // The root view, fragment and image loader are checked before the superclass receives
        // them, so a null one throws NullPointerException here.
        super(Objects.requireNonNull(binding.rootView), Objects.requireNonNull(onLineSelected), Objects.requireNonNull(productImageLoader));
        this.binding = binding;
        this.addButtonTextMode = AddButtonTextMode.ADD_QUANTITY_TO_CART;
        this.allowAdd = true;
        this.discountedViewId = 15;
        this.formattedSellingUnitTypeId = 16;
        this.imageView = binding.productImage;
        this.nameTextView = binding.productName;
        this.quantityController = binding.quantityController;
        this.sellingPriceView = binding.price;
        this.sellingUnitTypeView = binding.unitPrice;
        this.size = binding.size;
        com.algolia.client.configuration.internal.c_2 backgroundUpdater = new com.algolia.client.configuration.internal.c_2(15, this, onLineSelected);
        // The updater is always built with this holder and the fragment, but it is stored only
        // when updateBackgroundEnabled is true.
        this.updateBackground = !updateBackgroundEnabled ? null : backgroundUpdater;
    }

    @Override // app.home.ViewSource
    public final View getView() {
        // Returns the row's foreground layer rather than its root view.
        return this.binding.foreground;
    }

    @Override // app.shoppinglist.actions.ShoppingListItemViewHolder
    public final void bind(OrderLine orderLine, EventProperties analyticsProperties) {
        // Price and size each pass a display text and a separate description to
        // setTextAndContentDescription; the unit price text is set on its own.
        Context context = this.itemView.getContext();
        OrderLineFormatter orderLineFormatter = new OrderLineFormatter((Context) Objects.requireNonNull(context), orderLine);
        loadImage(context, orderLine);
        String name = orderLine.getProduct().getName();
        TextView nameTextView = this.nameTextView;
        nameTextView.setText(name);
        int discountedViewId = this.discountedViewId;
        int formattedSellingUnitTypeId = this.formattedSellingUnitTypeId;
        OrderLineAccessibilityFormatter orderLineAccessibilityFormatter = this.accessibilityFormatter;
        SpannableStringBuilder priceText = orderLineAccessibilityFormatter.priceSpannable(orderLine, discountedViewId, formattedSellingUnitTypeId);
        String priceDropDescription = orderLineAccessibilityFormatter.priceDropDescription(orderLine, true);
        AppCompatTextView sellingPriceView = this.sellingPriceView;
        ViewExtensions.setTextAndContentDescription(sellingPriceView, priceText, priceDropDescription);
        this.sellingUnitTypeView.setText(orderLineFormatter.getUnitPriceText());
        TextView textView = this.size;
        String sizeText = orderLineFormatter.getSizeText();
        String sizeDescription = orderLineFormatter.getSizeDescription();
        ViewExtensions.setTextAndContentDescription(textView, sizeText, sizeDescription);
        // A full bind never animates the quantity controls; animation only comes through
        // onLineBound.
        bindQuantityControls(analyticsProperties, orderLine, false);
        com.algolia.client.configuration.internal.c_2 backgroundUpdater = this.updateBackground;
        if (backgroundUpdater != null) {
            backgroundUpdater.invoke(orderLine);
        }
        View itemView = this.itemView;
        // The row's click action is rebuilt with kind 0 on each bind so it holds the current order
        // line and analytics properties.
        com.bumptech.glide.e_2.c0(itemView, new ShoppingListDetailAction(this, orderLine, analyticsProperties, 0));
    }

    @Override // app.shoppinglist.actions.ShoppingListItemViewHolder
    public final void onLineBound(OrderLine orderLine, ArrayList payload, EventProperties analyticsProperties) {
        // Payload example: [AnimatedQuantityPayload] sets animate to true while quantityChanged
        // stays false, so the controls are rebound with animation and the background is refreshed
        // once. An empty payload rebinds nothing except the click action.
        boolean animate = false;
        for (Object item : payload) {
            if (item instanceof AnimatedQuantityPayload) {
                animate = true;
                break;
            }
        }
        boolean quantityChanged = false;
        for (Object item : payload) {
            if (item instanceof QuantityPayload) {
                quantityChanged = true;
                break;
            }
        }
        if (animate || quantityChanged) {
            bindQuantityControls(analyticsProperties, orderLine, animate);
        }
        View itemView = this.itemView;
        // Unlike bind, this click action is built with kind 1, and it is rebuilt for every
        // payload, even when nothing else changes.
        com.bumptech.glide.e_2.c0(itemView, new ShoppingListDetailAction(this, orderLine, analyticsProperties, 1));
        // Only a quantity payload refreshes the row background
        for (Object item : payload) {
            // The loop returns on the first quantity payload, so several such payloads still
            // refresh the background only once.
            if (item instanceof AnimatedQuantityPayload || item instanceof QuantityPayload) {
                com.algolia.client.configuration.internal.c_2 backgroundUpdater = this.updateBackground;
                if (backgroundUpdater != null) {
                    backgroundUpdater.invoke(orderLine);
                }
                return;
            }
        }
    }

    @Override // app.home.ViewSource
    public final ImageView getImageView() {
        return this.imageView;
    }

    public final void bindQuantityControls(EventProperties analyticsProperties, OrderLine orderLine, boolean animate) {
        QuantityState quantityState;
        // Order matters: a line without quantity is ZERO before isSingleUnit is consulted; a line
        // with quantity that is a single unit is ONE, and any other line is MULTIPLE.
        if (!orderLine.hasQuantity()) {
            quantityState = QuantityState.ZERO;
        } else if (orderLine.isSingleUnit()) {
            quantityState = QuantityState.ONE;
        } else {
            quantityState = QuantityState.MULTIPLE;
        }
        this.quantityController.update(orderLine, quantityState, animate);
        Button btnAdd = this.quantityController.getBtnAdd();
        OrderLineAccessibilityFormatter orderLineAccessibilityFormatter = this.accessibilityFormatter;
        AddButtonTextMode addButtonTextMode = this.addButtonTextMode;
        boolean allowAdd = this.allowAdd;
        ViewExtensions.setTextAndContentDescription(btnAdd, orderLineAccessibilityFormatter.addButtonText(orderLine, addButtonTextMode, allowAdd), orderLineAccessibilityFormatter.addProductsDescription(orderLine, allowAdd));
        // The increase, decrease and remove callbacks use kinds 0, 1 and 2 and are replaced on
        // every call so they carry the latest analytics properties.
        this.quantityController.setOnIncreaseQuantityClicked(new ShoppingListLineCallback(this, analyticsProperties, 0));
        this.quantityController.setOnDecreaseQuantityClicked(new ShoppingListLineCallback(this, analyticsProperties, 1));
        this.quantityController.setOnRemoveQuantityClicked(new ShoppingListLineCallback(this, analyticsProperties, 2));
    }
}
