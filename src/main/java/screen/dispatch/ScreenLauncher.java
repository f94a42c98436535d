/*
 * Deferred screen action picked by an integer kind. invoke either builds and returns a new
 * fragment with arguments from the three stored slots, or performs a side effect and returns Unit.
 * The side effects are opening product detail, opening the shop list, opening a PDF, or tracking
 * an analytics event. Each kind casts the untyped slots to the types it needs, so the constructor
 * caller must pair kind and objects correctly. The three-string constructor presets kind 10, which
 * lands in the default search branch.
 */
package screen.dispatch;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.analytics.common.ProductEventProperties;
import es.bridavia.tienda.model.cart.CartUsed;
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel;
import es.bridavia.tienda.model.customersupport.UserMediaMessageStatus;
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.delivery.DeliveryInfo;
import es.bridavia.tienda.model.onboarding.Shop;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.customersupport.ChatConfig;
import es.bridavia.tienda.modules.customersupport.activity.ChatActivity;
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment;
import es.bridavia.tienda.modules.delivery.activity.DeliveryActivity;
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter;
import es.bridavia.tienda.modules.onboarding.activity.ClosestShopListActivity;
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment;
import es.bridavia.tienda.modules.product.ProductDetailPresenter;
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity;
import es.bridavia.tienda.modules.section.search.activity.SearchActivity;
import es.bridavia.tienda.modules.section.search.fragment.SearchProductListFragment;
import es.bridavia.tienda.modules.shoppinglist.activity.SearchProductsToAddShoppingListActivity;
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;
import es.bridavia.tienda.modules.similars.SimilarProductListPresenter;
import es.bridavia.tienda.modules.similars.SimilarsView;
import es.bridavia.tienda.modules.similars.fragment.SimilarProductListFragment;

import app.swipe.action.ShoppingListDetailEvents;
import app.swipe.action.UnavailableProductViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import chat.ChatIntents;

import app.chat.ui.ChatFileViewHolder;


import analytics.PlpProductCardTraceEvent;


import bundles.BundleBuilder;

import es.bridavia.tienda.modules.pdf.PdfOpenParams;

public final class ScreenLauncher implements Function0 {
    // Selects the action performed by invoke()
    public final int actionKind;
    /**
     * Meaning depends on actionKind, for example a shopping list id String for kind 0, a
     * SimilarProductListFragment for kind 2 and a view holder for kinds 5 and 9.
     */
    public final Object primaryArg;
    public final Object secondaryArg;
    public final Object tertiaryArg;

    /**
     * Kind 10 has no case of its own and falls through to default; campaign goes to secondaryArg
     * and eventProperties to tertiaryArg, the slots default reads them from.
     */
    public ScreenLauncher(String query, EventProperties eventProperties, String campaign) {
        this.actionKind = 10;
        this.primaryArg = query;
        this.tertiaryArg = eventProperties;
        this.secondaryArg = campaign;
    }

    /**
     * The parameter order (primary, kind, secondary, tertiary) differs from the field order;
     * objects must match the casts of the chosen case, or invoke throws ClassCastException.
     */
    public ScreenLauncher(Object primary, int kind, Object secondary, Object tertiary) {
        this.actionKind = kind;
        this.primaryArg = primary;
        this.secondaryArg = secondary;
        this.tertiaryArg = tertiary;
    }



    @Override
    public final Object invoke() {
        // Kinds 0, 3, 8 and default return the new fragment; kinds 2, 4, 5 and 9 return
        // Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        int kind = this.actionKind;
        Object primary = this.primaryArg;
        Object tertiary = this.tertiaryArg;
        Object secondary = this.secondaryArg;
        switch (kind) {
            case 0:
                int shoppingListFlags = SearchProductsToAddShoppingListActivity.flags;
                Fragment searchProductsToAddShoppingListFragment = new SearchProductsToAddShoppingListFragment();
                // tertiaryArg must be an ArrayList, not just any List, or the cast fails.
                searchProductsToAddShoppingListFragment.setArguments(BundleBuilder.of(new Pair("arg.SHOPPING_LIST_ID", (String) primary), new Pair("arg.SHOPPING_LIST_NAME", (String) secondary), new Pair("arg.PRODUCTS_IN_LIST", (ArrayList) tertiary)));
                return searchProductsToAddShoppingListFragment;
            case 2:
                SimilarProductListFragment similarProductListFragment = (SimilarProductListFragment) primary;
                OrderLine orderLine = (OrderLine) secondary;
                EventProperties eventProperties = (EventProperties) tertiary;
                SimilarProductListPresenter similarProductListPresenter = (SimilarProductListPresenter) similarProductListFragment.getPresenter();
                // Each getClass() call throws NullPointerException on a null value, so a missing
                // order line or event properties fails here before anything opens.
                orderLine.getClass();
                eventProperties.getClass();
                SimilarsView similarsView = (SimilarsView) similarProductListPresenter.view;
                // With no attached view the presenter cannot open anything, and the action quietly
                // returns Unit.
                if (similarsView != null) {
                    CartUsed cartUsed = similarProductListPresenter.cartUsed;
                    EventSource source = eventProperties.getSource();
                    ProductEventProperties productEventProperties = eventProperties.getProductEventProperties();
                    SimilarProductListFragment viewFragment = (SimilarProductListFragment) similarsView;
                    cartUsed.getClass();
                    source.getClass();
                    productEventProperties.getClass();
                    // The cart-used state comes from the presenter, source and product properties
                    // from the event properties, and the last argument from the view fragment's
                    // lazily computed cart source.
                    ProductDetailPresenter.Config config = new ProductDetailPresenter.Config(orderLine, cartUsed, false, productEventProperties, source, (Integer) viewFragment.cartSourceLazy.getValue());
                    Context context = viewFragment.getContext();
                    // A fragment no longer attached has no context, so the detail screen is simply
                    // not started.
                    if (context != null) {
                        int productDetailFlags = ProductDetailActivity.flags;
                        context.startActivity(ChatIntents.createProductDetailIntent(context, config));
                    }
                }
                return unit;
            case 3:
                boolean chatActive = ChatActivity.active;
                Fragment chatFragment = new ChatFragment();
                // The three strings go into RecoverChat in slot order: primary, secondary,
                // tertiary.
                ChatConfig.RecoverChat recoverChat = new ChatConfig.RecoverChat((String) primary, (String) secondary, (String) tertiary);
                chatFragment.setArguments(BundleBuilder.of(new Pair("arg.CHAT_CONFIG", recoverChat)));
                return chatFragment;
            case 4:
                NotifyMeFragment notifyMeFragment = (NotifyMeFragment) primary;
                List list = (List) secondary;
                Shop shop = (Shop) tertiary;
                Context context2 = notifyMeFragment.getContext();
                if (context2 != null) {
                    int shopListFlags = ClosestShopListActivity.flags;
                    // Throws NullPointerException on a null list, even though the enclosing check
                    // only guards the context.
                    list.getClass();
                    Intent intent = new Intent(context2, ClosestShopListActivity.class);
                    // The list is copied into a new ArrayList, so the extra holds that concrete
                    // type whatever List implementation was passed in.
                    intent.putExtra("EXTRA_SHOP_LIST", new ArrayList((Collection) list));
                    intent.putExtra("EXTRA_SELECTED_SHOP", shop);
                    context2.startActivity(intent);
                }
                return unit;
            case 5:
                ChatFileViewHolder chatFileViewHolder = (ChatFileViewHolder) primary;
                ChatMessageEventModel.UserFileEventModel userFileEventModel = (ChatMessageEventModel.UserFileEventModel) secondary;
                // The status must already be Sent, since its URL is needed; any other status type
                // throws ClassCastException.
                UserMediaMessageStatus.Sent sent = (UserMediaMessageStatus.Sent) tertiary;
                chatFileViewHolder.onClick.invoke(new PdfOpenParams(userFileEventModel.getId(), sent.getUrl()));
                return unit;
            case 8:
                int deliveryFlags = DeliveryActivity.flags;
                Fragment deliveryFragment = new DeliveryFragment();
                // The delivery fragment receives its three arguments under the keys
                // "delivery_info", "blinking_products_info" and "checkout".
                deliveryFragment.setArguments(BundleBuilder.of(new Pair("delivery_info", (DeliveryInfo) primary), new Pair("blinking_products_info", (BlinkingProductsInfo) secondary), new Pair("checkout", (Checkout) tertiary)));
                return deliveryFragment;
            case 9:
                UnavailableProductViewHolder unavailableProductViewHolder = (UnavailableProductViewHolder) primary;
                OrderLine orderLine2 = (OrderLine) secondary;
                EventProperties eventProperties2 = (EventProperties) tertiary;
                // The holder's listener must be the ShoppingListDetailFragment itself, as it is
                // cast straight to that class.
                ShoppingListDetailEvents shoppingListDetailEvents = (ShoppingListDetailEvents) unavailableProductViewHolder.listener;
                ShoppingListDetailFragment shoppingListDetailFragment = (ShoppingListDetailFragment) shoppingListDetailEvents;
                shoppingListDetailFragment.getClass();
                eventProperties2.getClass();
                ShoppingListDetailPresenter shoppingListDetailPresenter = (ShoppingListDetailPresenter) shoppingListDetailFragment.getPresenter();
                // Only products marked trackable produce an analytics event; for others this kind
                // does nothing.
                if (orderLine2.getProduct().isTrackable()) {
                    shoppingListDetailPresenter.dependencies.analytics.track(new PlpProductCardTraceEvent(orderLine2, eventProperties2));
                }
                return unit;
            // Catches kind 10 from the search constructor and also any kind without a case (1, 6,
            // 7 and others), all treated as a search with a String query.
            default:
                int searchFlags = SearchActivity.flags;
                SearchProductListFragment searchProductListFragment = new SearchProductListFragment();
                searchProductListFragment.setArguments(BundleBuilder.of(new Pair("arg.SEARCH_QUERY", (String) primary), new Pair("arg.EVENT_PROPERTIES", (EventProperties) tertiary), new Pair("arg.CAMPAIGN", (String) secondary)));
                return searchProductListFragment;
        }
    }
}
