/*
 * Runnable posted against the shopping list detail screen that does one of two jobs, picked by
 * which constructor built it. Action 0 checks whether the row at adapter position 1 is fully on
 * screen and, if so, sends one bottom-list suggestions analytics event built from the presenter's
 * list id, list name and suggested products. It then sets the fragment's pendingScroll flag so
 * later runs skip the event while the flag stays set. Action 1 hands the RecyclerView and fragment
 * to ShoppingListDetailFragment.configureSuggestionsList.
 */
package app.swipe.action;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shoppinglist.ShoppingListDetail;

import analytics.CompositeAnalyticsTracker;
import analytics.events.ScreenEvent;

import es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionSource;
import es.bridavia.tienda.modules.main.shoppinglist.ProductSuggestion;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter;
import es.bridavia.tienda.modules.main.shoppinglist.SuggestedProductsState;
import es.bridavia.tienda.modules.main.shoppinglist.ViewState;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Stores the chosen action together with the list and fragment that run() reads, so the work can
 * be deferred to whenever the runnable is posted.
 */
public final class BottomSuggestionsRunnable implements Runnable {
    /**
     * 0 means the visibility check and analytics event; 1 means configuring the suggestions list.
     */
    public final int action;
    public final RecyclerView recyclerView;
    public final ShoppingListDetailFragment fragment;

    // The first view only selects the visibility-tracking action; it is not stored.
    public BottomSuggestionsRunnable(RecyclerView view, RecyclerView recyclerView, ShoppingListDetailFragment shoppingListDetailFragment) {
        this.action = 0;
        this.recyclerView = recyclerView;
        this.fragment = shoppingListDetailFragment;
    }

    /**
     * Builds the runnable for action 1, which only configures the suggestions list.
     */
    public BottomSuggestionsRunnable(RecyclerView recyclerView, ShoppingListDetailFragment shoppingListDetailFragment) {
        this.action = 1;
        this.recyclerView = recyclerView;
        this.fragment = shoppingListDetailFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        RecyclerView recyclerView = this.recyclerView;
        ShoppingListDetailFragment shoppingListDetailFragment = this.fragment;
        switch (i) {
            case 0:
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Any layout manager that is not a LinearLayoutManager becomes null, and run()
                // then returns without tracking.
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (linearLayoutManager != null) {
                    // Position 1 is the row checked for visibility; null means that row is not
                    // laid out, so nothing is tracked.
                    View viewFindViewByPosition = linearLayoutManager.findViewByPosition(1);
                    if (viewFindViewByPosition != null) {
                        // getClass() is used as a null check: a null fragment throws
                        // NullPointerException here, before any tracking.
                        shoppingListDetailFragment.getClass();
                        Rect rect = new Rect();
                        // getGlobalVisibleRect returns true when any part is visible, so the rect
                        // must also match the view's full height and width. For example, a
                        // 200px-tall row showing only 120px fails the height test. The
                        // pendingScroll test stops a second event once one has been sent.
                        if (viewFindViewByPosition.getGlobalVisibleRect(rect) && rect.height() == viewFindViewByPosition.getHeight() && rect.width() == viewFindViewByPosition.getWidth() && !shoppingListDetailFragment.pendingScroll) {
                            ShoppingListDetailPresenter shoppingListDetailPresenter = (ShoppingListDetailPresenter) shoppingListDetailFragment.getPresenter();
                            ViewState viewState = shoppingListDetailPresenter.suggestionsState;
                            // Any other suggestions state yields null, which leads to the empty
                            // product list below.
                            SuggestedProductsState suggestedProductsState = viewState instanceof SuggestedProductsState ? (SuggestedProductsState) viewState : null;
                            CompositeAnalyticsTracker compositeAnalyticsTracker = shoppingListDetailPresenter.dependencies.analyticsTracker;
                            String str = shoppingListDetailPresenter.shoppingListId;
                            ShoppingListDetail shoppingListDetail2 = shoppingListDetailPresenter.shoppingList;
                            String name2 = shoppingListDetail2 != null ? shoppingListDetail2.getName() : null;
                            // A missing list, or a list with a null name, is reported with an
                            // empty name instead of null.
                            String str2 = name2 == null ? "" : name2;
                            List productSuggestion;
                            if (suggestedProductsState != null) {
                                Iterable<ProductSuggestion> iterable = (Iterable<ProductSuggestion>) suggestedProductsState.products;
                                // collectionSizeOrDefault gives the real size for a Collection and
                                // 10 for any other Iterable, so the list is pre-sized before
                                // products are copied into it.
                                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                productSuggestion = arrayList;
                                for (ProductSuggestion suggestion : iterable) {
                                    arrayList.add(suggestion.getProduct());
                                }
                            } else {
                                // Without a SuggestedProductsState the event still fires, but with
                                // Kotlin's shared empty list.
                                productSuggestion = EmptyList.INSTANCE;
                            }
                            compositeAnalyticsTracker.track(events.ShoppingListEventsKt.ShoppingListSuggestionsEvent(str, str2, productSuggestion, ShoppingListSuggestionSource.BOTTOM_LIST));
                            // Set only after the event is built and tracked, so an exception while
                            // tracking leaves the flag false.
                            shoppingListDetailFragment.pendingScroll = true;
                        }
                    }
                }
                return;
            default:
                // Any action other than 0 lands here; the shown constructors only ever produce 1.
                ShoppingListDetailFragment.configureSuggestionsList(recyclerView, shoppingListDetailFragment);
                return;
        }
    }
}
