/*
 * Shows shopping list suggestions in a RecyclerView, where each item is either a ProductSuggestion
 * row or a SuggestionsLoading placeholder. Each item's layout resource ID doubles as its view
 * type. getItemViewType picks it from the item class, onCreateViewHolder inflates that layout and
 * wraps it in the matching holder, and onBindViewHolder fills the holder from the item at that
 * position. The payload form of onBindViewHolder lets an in-list change refresh only the icon.
 */
package suggestions;

import adapter.ActionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import errors.CoroutineErrors;

import app.imageview.ImageLoader;


import app.shoppinglist.SuggestionsLoading;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.main.shoppinglist.ProductSuggestion;
import es.bridavia.tienda.modules.shoppinglist.suggestions.ShoppingListSuggestionsLoadingView;

import app.swipe.action.FragmentCallback;
import app.ui.binding.LoginBinding;
import app.ui.binding.PickerListBinding;

import io.sentry.util.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import scheduling.DelayedActions;

import app.text2.ErrorReporter2;

import pricing.ProductPriceFormatter;
import kotlin.collections.CollectionsKt;

public final class SuggestionsAdapter extends ListAdapter {

    /**
     * These three dependencies are handed to every ProductSuggestionViewHolder created in
     * onCreateViewHolder. Loading rows use none of them.
     */
    public final ImageLoader imageLoader;

    public final FragmentCallback onClick;

    public final ProductPriceFormatter priceFormatter;

    public SuggestionsAdapter(ImageLoader imageLoader, ProductPriceFormatter productPriceFormatter, FragmentCallback fragmentCallback) {
        // SuggestionsDiffCallback.INSTANCE is the item callback ListAdapter uses to compare the
        // old list with each newly submitted one.
        super(SuggestionsDiffCallback.INSTANCE);
        this.imageLoader = imageLoader;
        this.priceFormatter = productPriceFormatter;
        this.onClick = fragmentCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout ID as the view type keeps this method in step with
        // onCreateViewHolder, which tests viewType against the same two IDs. An item of any other
        // class is passed, with its class name, to throwUnknownType.
        Object item = getItem(position);
        if (item instanceof ProductSuggestion) {
            return R.layout.item_product_suggestion_black_alpha;
        }
        if (item instanceof SuggestionsLoading) {
            return R.layout.item_shoppinglist_suggestions_loading;
        }
        CoroutineErrors.throwUnknownType("Unknown type: " + item.getClass().getName());
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) viewHolder;
        suggestionViewHolder.getClass();
        // The holder's class was fixed by onCreateViewHolder from the view type, and it decides
        // which item type getItem is cast to.
        if (suggestionViewHolder instanceof ProductSuggestionViewHolder) {
            ProductSuggestionViewHolder productSuggestionViewHolder = (ProductSuggestionViewHolder) suggestionViewHolder;
            Object item = getItem(position);
            item.getClass();
            ProductSuggestion productSuggestion = (ProductSuggestion) item;
            Context context = productSuggestionViewHolder.itemView.getContext();
            Product product = productSuggestion.getProduct();
            String name = product.getName();
            PickerListBinding pickerListBinding = productSuggestionViewHolder.binding;
            // Row views are rewritten on each bind because RecyclerView reuses a holder for other
            // positions.
            pickerListBinding.firstText.setText(name);
            context.getClass();
            ((ImageLoader) productSuggestionViewHolder.imageLoader).getClass();
            io.ktor.client.plugins.api.c_2 imageRequest = new io.ktor.client.plugins.api.c_2(context);
            imageRequest.W(product.getThumbnail());
            imageRequest.X(R.color.white_cream_light);
            imageRequest.R(R.drawable.img_placeholder);
            imageRequest.V(pickerListBinding.secondIcon);
            ProductPriceFormatter productPriceFormatter = productSuggestionViewHolder.priceFormatter;
            // The availability flag read here goes to the price group call and also decides
            // whether the price texts are formatted.
            boolean isTemporarilyUnavailable = product.isTemporarilyUnavailable();
            com.bumptech.glide.e_2.E((Group) pickerListBinding.cancelLayout, isTemporarilyUnavailable);
            if (!isTemporarilyUnavailable) {
                ViewExtensions.setTextAndContentDescription(pickerListBinding.secondText, productPriceFormatter.formatSpannablePrice(product, 15, 18), productPriceFormatter.formatAccessibleDescription(product));
                ((AppCompatTextView) pickerListBinding.secondOptionLayout).setText(productPriceFormatter.formatUnitPrice(product));
            }
            com.bumptech.glide.e_2.o0((TextView) pickerListBinding.firstOptionLayout, product.isTemporarilyUnavailable());
            // The icon goes through the same method the payload bind uses, so both paths show the
            // same icon and tint.
            productSuggestionViewHolder.updateInListIcon(context, productSuggestion.isInList());
            // A new listener is set on each bind, so a click carries the suggestion now shown
            // rather than one from an earlier position.
            productSuggestionViewHolder.itemView.setOnClickListener(new ActionClickListener(7, productSuggestionViewHolder, productSuggestion));
        } else if (suggestionViewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) suggestionViewHolder;
            // The expected suggestion count comes from the SuggestionsLoading item and is passed
            // to startLoading.
            Object loadingItem = getItem(position);
            loadingItem.getClass();
            ((ShoppingListSuggestionsLoadingView) loadingViewHolder.binding.loginButton).startLoading(((SuggestionsLoading) loadingItem).numExpectedSuggestions);
        } else {
            k_2.b();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = DelayedActions.inflaterFor(viewGroup);
        if (viewType == R.layout.item_product_suggestion_black_alpha) {
            // attachToRoot is false because RecyclerView adds the row to its parent itself.
            View inflate = from.inflate(R.layout.item_product_suggestion_black_alpha, viewGroup, false);
            // missingId is set to each view ID before that view is looked up. When a lookup yields
            // null, the error names that ID; for example, a layout without tvPrice reports
            // tvPrice.
            int missingId = R.id.glEnd;
            // glEnd, glStart and llContent are only checked for presence and are not passed into
            // the binding.
            if (((Guideline) android.support.v4.media.session.a_2.l(R.id.glEnd, inflate)) != null) {
                missingId = R.id.glStart;
                if (((Guideline) android.support.v4.media.session.a_2.l(R.id.glStart, inflate)) != null) {
                    missingId = R.id.ivIsInList;
                    ImageView inListIcon = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivIsInList, inflate);
                    if (inListIcon != null) {
                        missingId = R.id.ivProduct;
                        ImageView productImage = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivProduct, inflate);
                        if (productImage != null) {
                            missingId = R.id.llContent;
                            if (((LinearLayout) android.support.v4.media.session.a_2.l(R.id.llContent, inflate)) != null) {
                                missingId = R.id.priceGroup;
                                Group priceGroup = (Group) android.support.v4.media.session.a_2.l(R.id.priceGroup, inflate);
                                if (priceGroup != null) {
                                    missingId = R.id.tvName;
                                    TextView nameText = (TextView) android.support.v4.media.session.a_2.l(R.id.tvName, inflate);
                                    if (nameText != null) {
                                        missingId = R.id.tvOutOfStock;
                                        TextView outOfStockText = (TextView) android.support.v4.media.session.a_2.l(R.id.tvOutOfStock, inflate);
                                        if (outOfStockText != null) {
                                            missingId = R.id.tvPrice;
                                            AppCompatTextView priceText = (AppCompatTextView) android.support.v4.media.session.a_2.l(R.id.tvPrice, inflate);
                                            if (priceText != null) {
                                                missingId = R.id.tvUnitPrice;
                                                AppCompatTextView unitPriceText = (AppCompatTextView) android.support.v4.media.session.a_2.l(R.id.tvUnitPrice, inflate);
                                                if (unitPriceText != null) {
                                                    // The root and the seven found views go into
                                                    // PickerListBinding in this order, along with the
                                                    // adapter's shared dependencies.
                                                    return new ProductSuggestionViewHolder(new PickerListBinding((ConstraintLayout) inflate, inListIcon, productImage, priceGroup, nameText, outOfStockText, priceText, unitPriceText), this.imageLoader, this.onClick, this.priceFormatter);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup above yields null. getResourceName turns missingId into the
            // name shown in the message.
            ErrorReporter2.throwMissingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == R.layout.item_shoppinglist_suggestions_loading) {
            View loadingView = from.inflate(R.layout.item_shoppinglist_suggestions_loading, viewGroup, false);
            if (loadingView != null) {
                ShoppingListSuggestionsLoadingView shoppingListSuggestionsLoadingView = (ShoppingListSuggestionsLoadingView) loadingView;
                // The loading view fills both view arguments. LoadingViewHolder casts
                // binding.rootView, and the bind casts binding.loginButton, each to
                // ShoppingListSuggestionsLoadingView.
                return new LoadingViewHolder(new LoginBinding(4, shoppingListSuggestionsLoadingView, shoppingListSuggestionsLoadingView));
            }
            ErrorReporter2.throwMissingView("rootView");
            return null;
        } else {
            // Reached by any viewType other than the two layout IDs that getItemViewType returns.
            CoroutineErrors.throwInvalidState(androidx.privacysandbox.ads.adservices.java.internal.a_2.r(viewType, "Invalid viewType "));
            return null;
        }
    }

    /**
     * RecyclerView calls this form with the payloads queued for a changed item. An empty list
     * means a full bind is wanted.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) viewHolder;
        // Both arguments are dereferenced first, so a null holder or payload list fails before any
        // work is done.
        suggestionViewHolder.getClass();
        list.getClass();
        // Flatten the payloads into one list, dropping nulls inside collection payloads
        ArrayList payloads = new ArrayList();
        Iterator iterator = ((Iterable) list).iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (hasNext) {
                Object next = iterator.next();
                if (next instanceof Collection) {
                    ArrayList nonNullElements = new ArrayList();
                    for (Object element : (Iterable) next) {
                        if (element != null) {
                            nonNullElements.add(element);
                        }
                    }
                    next = nonNullElements;
                } else {
                    // A payload that is not a Collection is passed to org.slf4j.helpers.i.y, whose
                    // result must be Iterable for the addAll below.
                    next = org.slf4j.helpers.i.y(next);
                }
                CollectionsKt.addAll(payloads, (Iterable) next);
            } else if (!payloads.isEmpty()) {
                if (suggestionViewHolder instanceof ProductSuggestionViewHolder) {
                    Object payload = CollectionsKt.first(payloads);
                    // For example, [[null, true]] flattens to [true], so updateInListIcon shows
                    // the filled icon with the cucumber_100 tint and nothing else in the row
                    // changes.
                    if (payload instanceof Boolean) {
                        ProductSuggestionViewHolder productSuggestionViewHolder = (ProductSuggestionViewHolder) suggestionViewHolder;
                        boolean booleanValue = ((Boolean) payload).booleanValue();
                        Context context = productSuggestionViewHolder.itemView.getContext();
                        context.getClass();
                        productSuggestionViewHolder.updateInListIcon(context, booleanValue);
                        return;
                    }
                    return;
                }
                return;
            } else {
                // With no payloads, the superclass form runs, and RecyclerView.Adapter routes it
                // to the two-argument onBindViewHolder for a full bind.
                super.onBindViewHolder(suggestionViewHolder, position, list);
                return;
            }
        }
    }
}
