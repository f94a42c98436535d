/*
 * RecyclerView item delegate for the shopping list detail header. onCreateViewHolder inflates the
 * header layout, checks for every required child view and wraps them in a TotalEstimatedBinding
 * inside a header view holder that carries the four callbacks. onBindViewHolder writes the name
 * and the pluralized product count, and gives the three action views their flags. When actions are
 * shown, it also attaches the click listeners that route to the holder's callbacks. Diffing treats
 * any two headers as the same item and compares contents by equality.
 */
package app.swipe.action;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import es.bridavia.tienda.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

import scheduling.DelayedActions;

import org.slf4j.helpers.i;

import app.ui.binding.TotalEstimatedBinding;
import app.adapter.ItemDelegate;
import app.text2.ErrorReporter2;
import adapter.ActionClickListener;
import kotlin.collections.CollectionsKt;

/**
 * Registers for ShoppingListDetailHeader items and passes its four callbacks unchanged to each
 * holder it creates.
 */
public final class ShoppingListDetailHeaderDelegate extends ItemDelegate {
    public final ShoppingListDetailLambda primaryClickAction;
    public final ShoppingListDetailLambda secondaryClickAction;
    public final Function0 onAddAllClick;
    public final Function0 onSearchClick;

    public ShoppingListDetailHeaderDelegate(ShoppingListDetailLambda primaryAction, ShoppingListDetailLambda secondaryAction, Function0 onAddAllClick, Function0 onSearchClick) {
        super(ShoppingListDetailHeader.class);
        this.primaryClickAction = primaryAction;
        this.secondaryClickAction = secondaryAction;
        this.onAddAllClick = onAddAllClick;
        this.onSearchClick = onSearchClick;
    }

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewholder) {
        ShoppingListDetailHeader header = (ShoppingListDetailHeader) obj;
        ShoppingListDetailHeaderViewHolder headerViewHolder = (ShoppingListDetailHeaderViewHolder) viewholder;

        // getClass() throws NullPointerException for a null holder before any view is touched.
        headerViewHolder.getClass();
        Context context = headerViewHolder.itemView.getContext();
        TotalEstimatedBinding totalEstimatedBinding = headerViewHolder.binding;
        TextView titleView = totalEstimatedBinding.titleView;
        View optionsView = (LinearLayout) totalEstimatedBinding.optionsView;
        View searchProductsView = (LinearLayout) totalEstimatedBinding.searchProductsView;

        titleView.setText(header.shoppingListName);
        // getQuantityString picks the plural form for productsQuantity and formats that same
        // number into it; for example 1 selects the singular form and 3 the plural form showing
        // "3".
        totalEstimatedBinding.quantityView.setText(context.getResources().getQuantityString(R.plurals.products, header.productsQuantity, Integer.valueOf(header.productsQuantity)));

        View addAllToCartView = totalEstimatedBinding.addAllToCartView;
        boolean showActions = header.showActions;
        // The add-all view gets showActions AND showAddAllToCart, while search and options get
        // showActions alone. For example showActions=true with showAddAllToCart=false gives false,
        // true, true.
        com.bumptech.glide.e_2.o0(addAllToCartView, showActions && header.showAddAllToCart);
        com.bumptech.glide.e_2.o0(searchProductsView, showActions);
        com.bumptech.glide.e_2.o0(optionsView, showActions);

        // When showActions is false, no listener is set or cleared here, so a recycled holder
        // keeps whatever listeners it had before.
        if (showActions) {
            // 0 routes to the holder's primaryClickAction and 1 to secondaryClickAction, through
            // HeaderClickListener.
            addAllToCartView.setOnClickListener(new HeaderClickListener(headerViewHolder, 0));
            searchProductsView.setOnClickListener(new HeaderClickListener(headerViewHolder, 1));
            // The options view uses a shared ActionClickListener with code 5, the holder and the
            // bound context.
            optionsView.setOnClickListener(new ActionClickListener(5, headerViewHolder, context));
        }
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Relies on ShoppingListDetailHeader.equals, so a change in any of the four fields
        // triggers a rebind.
        return ((ShoppingListDetailHeader) obj).equals((ShoppingListDetailHeader) obj2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        ShoppingListDetailHeader oldItem = (ShoppingListDetailHeader) obj;
        ShoppingListDetailHeader newItem = (ShoppingListDetailHeader) obj2;
        // Returns true for any pair, so the list treats a new header as the same item and only the
        // contents check decides whether to rebind it.
        return true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = DelayedActions.inflaterFrom(parent).inflate(R.layout.viewgroup_shoppinglist_detail_header, parent, false);
        // i2 is set to each required id just before that id is checked, so when a check fails it
        // still holds the id of the first missing view for the error message below.
        int i2 = R.id.glEnd;
        // The two guidelines are only checked for presence and are not passed to the binding.
        if (((Guideline) android.support.v4.media.session.a_2.l(R.id.glEnd, inflate)) != null) {
            i2 = R.id.glStart;
            if (((Guideline) android.support.v4.media.session.a_2.l(R.id.glStart, inflate)) != null) {
                i2 = R.id.ivOptions;
                ImageView ivOptions = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivOptions, inflate);
                if (ivOptions != null) {
                    i2 = R.id.llAddAllToCart;
                    LinearLayout llAddAllToCart = (LinearLayout) android.support.v4.media.session.a_2.l(R.id.llAddAllToCart, inflate);
                    if (llAddAllToCart != null) {
                        i2 = R.id.llOptions;
                        LinearLayout llOptions = (LinearLayout) android.support.v4.media.session.a_2.l(R.id.llOptions, inflate);
                        if (llOptions != null) {
                            i2 = R.id.llSearchProducts;
                            LinearLayout llSearchProducts = (LinearLayout) android.support.v4.media.session.a_2.l(R.id.llSearchProducts, inflate);
                            if (llSearchProducts != null) {
                                i2 = R.id.tvDescription;
                                TextView tvDescription = (TextView) android.support.v4.media.session.a_2.l(R.id.tvDescription, inflate);
                                if (tvDescription != null) {
                                    i2 = R.id.tvTitle;
                                    TextView tvTitle = (TextView) android.support.v4.media.session.a_2.l(R.id.tvTitle, inflate);
                                    if (tvTitle != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        return new ShoppingListDetailHeaderViewHolder(new TotalEstimatedBinding(constraintLayout, ivOptions, llAddAllToCart, llOptions, llSearchProducts, tvDescription, tvTitle), this.primaryClickAction, this.secondaryClickAction, this.onAddAllClick, this.onSearchClick);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the resource name of the id in i2 is
        // reported and null is returned instead of a holder.
        ErrorReporter2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }

    @Override
    public final int getItemViewType(Object obj) {
        ShoppingListDetailHeader item = (ShoppingListDetailHeader) obj;
        // The view type is the first entry of getItemTypes, built from the header layout resource
        // id, so every header shares one type whatever the item.
        return ((Number) CollectionsKt.first(getItemTypes())).intValue();
    }

    @Override
    public final List getItemTypes() {
        return i.y(Integer.valueOf(R.layout.viewgroup_shoppinglist_detail_header));
    }
}
