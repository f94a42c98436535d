/*
 * Shows the shopping lists a product can be added to, plus a row for creating a new list, in a
 * RecyclerView. Items come from ListAdapter's submitted list and are compared with
 * ProductDiffCallback. getItemViewType maps each item's class to a layout resource ID,
 * onCreateViewHolder inflates that same ID and checks the views it needs, and onBindViewHolder
 * fills the holder and wires its clicks back to the fragment. The imageLoader is used only while
 * binding list thumbnails.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;

import app.imageview.ImageLoader;
import app.shoppinglist.ShoppingListWithCheck;
import app.shoppinglist.ui.BaseViewHolder;
import app.shoppinglist.ui.ConstraintLayoutViewHolder;
import app.shoppinglist.ui.LinearLayoutViewHolder;
import app.shoppinglist.ui.ProductDiffCallback;
import app.shoppinglist.ui.ShoppingListSelectionListener;

import app.ui.binding.IconTextsBinding;
import app.ui.binding.RootBinding;

import errors.CoroutineErrors;
import errors.Failures;


import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.ShoppingListIcon;
import es.bridavia.tienda.modules.shoppinglist.ShoppingListUtils;

public final class AddProductToShoppingListAdapter extends ListAdapter {
    /**
     * Passed to ShoppingListIcon on every bind to draw each list's thumbnail images.
     */
    public final ImageLoader imageLoader;
    /**
     * Every row click listener built here targets this fragment.
     */
    public final AddProductToShoppingListBottomSheetFragment fragment;

    public AddProductToShoppingListAdapter(ImageLoader imageLoader, AddProductToShoppingListBottomSheetFragment fragment) {
        super(ProductDiffCallback.INSTANCE);
        this.imageLoader = imageLoader;
        this.fragment = fragment;
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        int viewType;
        if (item instanceof ShoppingListUtils) {
            viewType = R.layout.item_new_shoppinglist;
        } else if (item instanceof ShoppingListWithCheck) {
            viewType = R.layout.item_shoppinglist_with_check;
        } else {
            viewType = 0;
            CoroutineErrors.fail("Unknown type: " + item.getClass().getName());
        }
        return viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.item_new_shoppinglist) {
            View view = inflater.inflate(R.layout.item_new_shoppinglist, parent, false);
            if (view != null) {
                LinearLayout layout = (LinearLayout) view;
                RootBinding binding = new RootBinding(layout, 1);
                return new LinearLayoutViewHolder(binding);
            }
            Failures.nullPointer("rootView");
        } else if (viewType == R.layout.item_shoppinglist_with_check) {
            View view = inflater.inflate(R.layout.item_shoppinglist_with_check, parent, false);
            // Tracks the view looked up last, so a missing one can be reported by ID
            int missingId = R.id.glEnd;
            // Each child is looked up in turn, and missingId moves on just before each lookup. For
            // example, if glEnd and glStart are found but ivProduct is not, the message carries
            // the resource name of ivProduct.
            if ((Guideline) android.support.v4.media.session.a_2.l(R.id.glEnd, view) != null) {
                missingId = R.id.glStart;
                if ((Guideline) android.support.v4.media.session.a_2.l(R.id.glStart, view) != null) {
                    missingId = R.id.ivProduct;
                    ShoppingListIcon icon = (ShoppingListIcon) android.support.v4.media.session.a_2.l(R.id.ivProduct,
                            view);
                    if (icon != null) {
                        missingId = R.id.tvCheckInList;
                        TextView checkInList = (TextView) android.support.v4.media.session.a_2.l(R.id.tvCheckInList, view);
                        if (checkInList != null) {
                            missingId = R.id.tvDescription;
                            TextView description = (TextView) android.support.v4.media.session.a_2.l(R.id.tvDescription, view);
                            if (description != null) {
                                missingId = R.id.tvName;
                                TextView name = (TextView) android.support.v4.media.session.a_2.l(R.id.tvName, view);
                                if (name != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    // onBindViewHolder relies on this order: firstView is the
                                    // icon, secondView the check-in-list text, thirdView the
                                    // description and fourthView the name.
                                    IconTextsBinding binding = new IconTextsBinding(layout, icon, checkInList, description, name, 3);
                                    return new ConstraintLayoutViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns missingId into its
            // full resource name for the message.
            Failures.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            CoroutineErrors.failWithMessage(androidx.privacysandbox.ads.adservices.java.internal.a_2.r(viewType, "Invalid viewType "));
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (viewHolder instanceof LinearLayoutViewHolder) {
            LinearLayoutViewHolder linearLayoutViewHolder = (LinearLayoutViewHolder) viewHolder;
            AddProductToShoppingListBottomSheetFragment fragment = this.fragment;
            // Wraps the fragment together with its ShoppingListSelectionListener method
            // onNewShoppingListClick, which takes no arguments, so the row needs no item data.
            AddProductToShoppingListAdapterOnBindViewHolder1 onNewShoppingListClick = new AddProductToShoppingListAdapterOnBindViewHolder1(0,
                    fragment, ShoppingListSelectionListener.class, "onNewShoppingListClick", "onNewShoppingListClick()V", 0);
            LinearLayout container = (LinearLayout) linearLayoutViewHolder.binding.container;
            container.setOnClickListener(new Function0ClickListener(onNewShoppingListClick));
        } else if (viewHolder instanceof ConstraintLayoutViewHolder) {
            ConstraintLayoutViewHolder constraintLayoutViewHolder = (ConstraintLayoutViewHolder) viewHolder;
            // The item read here is captured by the click listener, so a click reports the list
            // this row showed when it was bound.
            Object item = getItem(position);
            ShoppingListWithCheck shoppingList = (ShoppingListWithCheck) item;
            AddProductToShoppingListBottomSheetFragment fragment = this.fragment;
            AddProductToShoppingListAdapterOnBindViewHolder2 onShoppingListClick = new AddProductToShoppingListAdapterOnBindViewHolder2(1,
                    fragment, ShoppingListSelectionListener.class, "onShoppingListClick",
                    "onShoppingListClick(Les/bridavia/tienda/model/shoppinglist/ShoppingListWithCheck;)V", 0);
            ImageLoader imageLoader = this.imageLoader;
            IconTextsBinding binding = constraintLayoutViewHolder.binding;
            ConstraintLayout container = (ConstraintLayout) binding.container;
            container.setOnClickListener(new ShoppingListClickListener(onShoppingListClick, shoppingList));
            // The description uses the products plurals resource, and the count is passed twice:
            // once to choose the plural form and once as the format argument. With 3 products, 3
            // picks the form and 3 is written into it.
            Context context = constraintLayoutViewHolder.itemView.getContext();
            ((TextView) binding.fourthView).setText(shoppingList.getName());
            ((TextView) binding.thirdView)
                    .setText(context.getResources()
                    .getQuantityString(R.plurals.products, shoppingList.getProductsQuantity(), Integer.valueOf(shoppingList.getProductsQuantity())));
            ((ShoppingListIcon) binding.firstView).setIcons(imageLoader, shoppingList.getThumbnailImages());
            // e_2.G receives the check-in-list view with true only when the list does not already
            // hold the product.
            e_2.G((TextView) binding.secondView, !shoppingList.isInList());
        } else {
            io.sentry.util.k_2.b();
        }
    }
}
