/*
 * Shows shopping lists in a RecyclerView as four row kinds: a header with a create button, a
 * GarvaNix row, a card per customer list and an add row. getItemViewType maps each item's class to
 * a layout resource id. onCreateViewHolder inflates that layout and checks its required child
 * views before building a holder. onBindViewHolder fills the holder and attaches click actions
 * that reach ShoppingListsCallbacks. ListAdapter keeps the current list and diffs updates with
 * ShoppingListDiffCallback, and hideCreateButton is the one mutable field, rebinding position 0
 * when it changes.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import errors.CoroutineErrors;

import com.bumptech.glide.e_2;

import app.imageview.ImageLoader;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.common.EventCartMode;
import es.bridavia.tienda.common.view.widgets.ShoppingListIcon;
import es.bridavia.tienda.model.shoppinglist.ShoppingList;
import es.bridavia.tienda.modules.checkout.ItemClickHandler;

import io.sentry.util.k_2;

import java.util.Objects;

import shoppinglists.AddShoppingListItem;
import shoppinglists.CardViewHolder;
import shoppinglists.ConstraintViewHolder;
import shoppinglists.HeaderViewHolder;
import shoppinglists.ListItemViewHolder;
import shoppinglists.GarvaNixItem;
import shoppinglists.ShoppingListHeaderItem;
import shoppinglists.ShoppingListViewHolder;
import shoppinglists.ShoppingListsCallbacks;
import shoppinglists.ShoppingListDiffCallback;

import scheduling.DelayedActions;

import app.text2.ErrorReporter2;

import analytics.CompositeAnalyticsTracker;

import app.ui.binding.StateTextBinding;
import app.ui.binding.ToolbarBinding;

public final class ShoppingListsAdapter extends ListAdapter {
    /**
     * Passed to each list card's icon, which loads that list's thumbnail images.
     */
    public final ImageLoader imageLoader;
    public final ShoppingListsCallbacks callbacks;
    public final CompositeAnalyticsTracker tracker;
    public final EventCartMode cartMode;
    /**
     * Starts true in both constructors, so the header's create button stays gone until
     * setHideCreateButton(false) is called.
     */
    public boolean hideCreateButton;

    public ShoppingListsAdapter(
            final ImageLoader imageLoader,
            final ShoppingListsCallbacks callbacks,
            final CompositeAnalyticsTracker tracker,
            final EventCartMode cartMode) {
        // ListAdapter compares old and new submitted lists with this callback to decide which rows
        // to insert, remove or rebind.
        super(ShoppingListDiffCallback.INSTANCE);

        this.imageLoader = imageLoader;
        this.callbacks = callbacks;
        this.tracker = tracker;
        this.cartMode = cartMode;
        this.hideCreateButton = true;
    }

    /**
     * The carousels' form: a tap on a row hands onItemClick the tapped list, or GarvaNixItem for the
     * my-regulars row; the carousels have no create row.
     */
    public ShoppingListsAdapter(
            final ImageLoader imageLoader,
            final kotlin.jvm.functions.Function1 onItemClick,
            final CompositeAnalyticsTracker tracker,
            final EventCartMode cartMode) {
        super(ShoppingListDiffCallback.INSTANCE);
        this.imageLoader = imageLoader;
        this.tracker = tracker;
        this.cartMode = cartMode;
        this.hideCreateButton = true;
        // Adapts the single click function to ShoppingListsCallbacks. Only onRetry and showMessage
        // forward to it, and onLoaded does nothing.
        this.callbacks = new ShoppingListsCallbacks() {
            @Override
            public void onRetry() {
                onItemClick.invoke(shoppinglists.GarvaNixItem.INSTANCE);
            }

            @Override
            public void showMessage(String shoppingListId) {
                // Scans the current list for ShoppingList entries whose id equals the given one,
                // and every match calls onItemClick. Two lists with that id call it twice, and an
                // unknown id calls it zero times.
                for (Object item : getCurrentList()) {
                    if (item instanceof ShoppingList && ((ShoppingList) item).getId().equals(shoppingListId)) {
                        onItemClick.invoke(item);
                    }
                }
            }

            @Override
            public void onLoaded() {
            }
        };
    }

    public final void setHideCreateButton(boolean hideCreateButton) {
        // Only a real change rebinds; passing the current value does nothing.
        if (this.hideCreateButton != hideCreateButton) {
            this.hideCreateButton = hideCreateButton;
            int i = 0;
            // Only position 0 is notified, so the change reaches the create button only while the
            // header row is first in the list.
            this.notifyItemChanged(i);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Layout resource ids double as view types, so onCreateViewHolder can switch on the same
        // values. The class checks run in this order, and the first one that matches wins.
        Object item = this.getItem(position);
        if (item instanceof ShoppingListHeaderItem) {
            return R.layout.item_shoppinglist_header;
        }
        if (item instanceof GarvaNixItem) {
            return R.layout.item_shoppinglist_garvanix;
        }
        if (item instanceof ShoppingList) {
            return R.layout.item_shoppinglist_customer;
        }
        if (item instanceof AddShoppingListItem) {
            return R.layout.item_add_shoppinglist_with_background;
        }
        else {
            // Any other item class is reported with its class name, and the 0 below is returned
            // only if that call returns normally.
            CoroutineErrors.illegalState("Unknown type: ".concat(item.getClass().getName()));
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder recyclerHolder,
            int position) {

        // Holders match the layouts as onCreateViewHolder builds them: ConstraintViewHolder for
        // the header, HeaderViewHolder for GarvaNix, CardViewHolder for a customer list and
        // ListItemViewHolder for the add row.
        ShoppingListViewHolder holder = (ShoppingListViewHolder) recyclerHolder;
        if (holder instanceof ConstraintViewHolder) {
            final boolean shouldHideCreateButton = this.hideCreateButton;
            ConstraintViewHolder viewHolder = (ConstraintViewHolder) holder;
            // A reference to callbacks.openCreateShoppingList. It is wrapped with id 1 below, so
            // ShoppingListClickAction casts it back to this exact type.
            ShoppingListsAdapter$onBindViewHolder$1 createListAction = new ShoppingListsAdapter$onBindViewHolder$1(0, callbacks, ShoppingListsCallbacks.class, "openCreateShoppingList", "openCreateShoppingList()V", 0);
            StateTextBinding binding = viewHolder.binding;
            // 8 is View.GONE and 0 is View.VISIBLE, so a hidden button takes no space. Visibility
            // is set on every bind because a reused holder may carry the other state.
            int i = shouldHideCreateButton ? 8 : 0;
            binding.label.setVisibility(i);
            e_2.c0(binding.label, new ShoppingListClickAction(1, createListAction));
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // Paired with id 2, which falls to the default branch of ShoppingListClickAction, the
            // only branch that expects this type.
            ShoppingListsAdapter$onBindViewHolder$2 openGarvaNixAction = new ShoppingListsAdapter$onBindViewHolder$2(0, callbacks, ShoppingListsCallbacks.class, "openGarvaNixShoppingList", "openGarvaNixShoppingList()V", 0);
            View itemView = viewHolder.itemView;
            e_2.c0(itemView, new ShoppingListClickAction(2, openGarvaNixAction));
        } else if (holder instanceof CardViewHolder) {
            final CardViewHolder viewHolder = (CardViewHolder) holder;
            // The cast relies on getItemViewType having chosen the customer layout for this
            // position, which it does only for ShoppingList items.
            Object item = this.getItem(position);
            final ShoppingList shoppingList = (ShoppingList) item;
            // The position is captured at bind time and stays in the handler until the row is
            // bound again.
            ItemClickHandler handler = new ItemClickHandler(position, 2, this);
            ImageLoader imageLoader = this.imageLoader;
            final Context context = viewHolder.itemView.getContext();
            ToolbarBinding binding = viewHolder.binding;
            ((TextView) binding.thirdView).setText(shoppingList.getName());
            ((TextView) binding.secondView).setText(context.getResources().getQuantityString(R.plurals.products, shoppingList.getProductsQuantity(), new Object[]{shoppingList.getProductsQuantity()}));
            ((ShoppingListIcon) binding.firstView).setIcons(imageLoader, shoppingList.getThumbnailImages());
            final View itemView = viewHolder.itemView;
            e_2.c0(itemView, new com.sdk.growthbook.network.a_2(11, handler, shoppingList));
        } else if (holder instanceof ListItemViewHolder) {
            ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
            // Same target as the header button, but through a separate reference class that
            // matches id 0 in ShoppingListClickAction.
            ShoppingListsAdapter$onBindViewHolder$4 createAction = new ShoppingListsAdapter$onBindViewHolder$4(0, callbacks, ShoppingListsCallbacks.class, "openCreateShoppingList", "openCreateShoppingList()V", 0);
            View itemView = viewHolder.itemView;

            e_2.c0(itemView, new ShoppingListClickAction(0, createAction));
        } else {
            k_2.b();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = DelayedActions.layoutInflater(parent);
        if (viewType == R.layout.item_shoppinglist_header) {
            // Inflated with attachToRoot false, because RecyclerView adds holder views to the
            // parent itself.
            View itemView = inflater.inflate(R.layout.item_shoppinglist_header, parent, false);

            // viewId is set to each id before its check, so a failed check leaves the missing id
            // in viewId for the report. For example, with btnCreateList present and tvTitle
            // absent, the message names tvTitle.
            int viewId = R.id.btnCreateList;
            TextView btnCreateList = (TextView) android.support.v4.media.session.a_2.l(R.id.btnCreateList, itemView);
            if (btnCreateList != null) {
                viewId = R.id.tvTitle;
                // tvTitle is only checked for presence; the binding keeps the root and the button.
                if ((TextView) android.support.v4.media.session.a_2.l(R.id.tvTitle, itemView) != null) {
                    ConstraintLayout layout = (ConstraintLayout) itemView;
                    StateTextBinding binding = new StateTextBinding(layout, btnCreateList, 1);
                    return new ConstraintViewHolder(binding);
                }
            }

            // Reached only when a required child is missing, and the method returns null after the
            // report.
            ErrorReporter2.report("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
            return null;
        } else {
            int viewId;
            if (viewType == R.layout.item_shoppinglist_garvanix) {
                View itemView = inflater.inflate(R.layout.item_shoppinglist_garvanix, parent, false);

                viewId = R.id.glEnd;
                // All five children must be present, yet the holder keeps only the CardView root.
                if ((Guideline) android.support.v4.media.session.a_2.l(R.id.glEnd, itemView) != null) {
                    viewId = R.id.glStart;
                    if ((Guideline) android.support.v4.media.session.a_2.l(R.id.glStart, itemView) != null) {
                        viewId = R.id.ivProduct;
                        if ((ImageView) android.support.v4.media.session.a_2.l(R.id.ivProduct, itemView) != null) {
                            viewId = R.id.tvDescription;
                            if ((TextView) android.support.v4.media.session.a_2.l(R.id.tvDescription, itemView) != null) {
                                viewId = R.id.tvName;
                                if ((TextView) android.support.v4.media.session.a_2.l(R.id.tvName, itemView) != null) {
                                    CardView root = (CardView) itemView;
                                    return new HeaderViewHolder(Objects.requireNonNull(root));
                                }
                            }
                        }
                    }
                }

                ErrorReporter2.report("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
                return null;
            } else {
                if (viewType == R.layout.item_shoppinglist_customer) {
                    View itemView = inflater.inflate(R.layout.item_shoppinglist_customer, parent, false);

                    viewId = R.id.glEnd;
                    if ((Guideline) android.support.v4.media.session.a_2.l(R.id.glEnd, itemView) != null) {
                        viewId = R.id.glStart;
                        if ((Guideline) android.support.v4.media.session.a_2.l(R.id.glStart, itemView) != null) {
                            viewId = R.id.ivProduct;
                            ShoppingListIcon icon = (ShoppingListIcon) android.support.v4.media.session.a_2.l(R.id.ivProduct, itemView);
                            if (icon != null) {
                                viewId = R.id.tvDescription;
                                TextView tvDescription = (TextView) android.support.v4.media.session.a_2.l(R.id.tvDescription, itemView);
                                if (tvDescription != null) {
                                    viewId = R.id.tvName;
                                    TextView tvName = (TextView) android.support.v4.media.session.a_2.l(R.id.tvName, itemView);
                                    if (tvName != null) {
                                        CardView root = (CardView) itemView;
                                        // The casts above assume the layout's root is a CardView
                                        // and its children have these types. The binding keeps all
                                        // four views that onBindViewHolder fills.
                                        ToolbarBinding binding = new ToolbarBinding(root, icon, tvDescription, tvName, 7);
                                        return new CardViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }

                    ErrorReporter2.report("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
                    return null;
                } else {
                    if (viewType == R.layout.item_add_shoppinglist_with_background) {
                        View itemView = inflater.inflate(R.layout.item_add_shoppinglist_with_background, parent, false);
                        // This layout has no required children, so only the inflated root is
                        // checked.
                        if (itemView != null) {
                            LinearLayout layout = (LinearLayout) itemView;
                            return new ListItemViewHolder(layout);
                        }

                        ErrorReporter2.report("rootView");
                        return null;
                    } else {
                        // Reached for a view type that getItemViewType never returns, and the
                        // message carries the rejected value.
                        CoroutineErrors.illegalArgument(androidx.privacysandbox.ads.adservices.java.internal.a_2.r(viewType, "Invalid viewType "));
                        return null;
                    }
                }
            }
        }
    }

}
