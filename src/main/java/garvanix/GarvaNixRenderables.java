/*
 * Turns a cart's order lines into list items for display. buildSortedRenderables starts with a
 * title text item and a SortingRenderable, then appends the items from buildRenderables. That
 * method uses sortingMethod's ordinal to choose between mapping lines one by one in list order and
 * grouping them by category through a SwitchFunction. Each line becomes one of three product
 * items, chosen by stock and publication status, tagged with event properties that carry the
 * line's position.
 */
package garvanix;

import com.bumptech.glide.i;

import es.bridavia.tienda.analytics.common.EventLayout;
import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.analytics.common.ProductEventProperties;
import es.bridavia.tienda.common.extensions.OrderLineCategoryExtensionsKt;
import es.bridavia.tienda.model.cart.CartUsed;
import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.section.renderable.MyRegularProductOutOfStockRenderable;
import es.bridavia.tienda.modules.section.renderable.MyRegularProductRenderable;
import es.bridavia.tienda.modules.section.renderable.MyRegularProductUnpublishedRenderable;
import es.bridavia.tienda.modules.section.renderable.ProductRenderable;

import app.cart.item.SortingRenderable;
import app.dispatch2.SwitchFunction;
import app.section.actions.FullWidthTextItem;

import io.sentry.util.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GarvaNixRenderables implements cartlines.CartLineRenderableMapper {
    /**
     * Stock is checked before publication, so a product that is both out of stock and unpublished
     * gets the out-of-stock item. isDraftCart is true only for DRAFT_CART, and the position goes
     * into the product event properties.
     */
    public static ProductRenderable createMyRegularRenderable(OrderLine orderLine, CartUsed cartUsed, int position) {
        EventLayout layout = EventLayout.LIST;
        boolean isDraftCart = cartUsed == CartUsed.DRAFT_CART;
        EventProperties eventProperties = new EventProperties(layout, EventSource.GarvaNix.INSTANCE, i.o(cartUsed), new ProductEventProperties(position, null, null, null, null, null, 62));
        if (orderLine.getProduct().isOutOfStock()) {
            return new MyRegularProductOutOfStockRenderable(eventProperties, orderLine, isDraftCart);
        }
        if (!orderLine.getProduct().isPublished()) {
            return new MyRegularProductUnpublishedRenderable(eventProperties, orderLine, isDraftCart);
        }
        return new MyRegularProductRenderable(eventProperties, orderLine, isDraftCart);
    }

    public final ArrayList buildRenderables(List<OrderLine> orderLines, CartUsed cartUsed, SortingMethod sortingMethod) {
        // Ordinals 0 and 2 both fall through to the flat list below, and ordinal 1 groups by
        // category. Any other ordinal reaches k_2.b() and returns null.
        int ordinal = sortingMethod.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return OrderLineCategoryExtensionsKt.groupAndMapByCategory(orderLines, (kotlin.jvm.functions.Function2) new SwitchFunction(this, cartUsed));
            }
            if (ordinal != 2) {
                k_2.b();
                return null;
            }
        }
        Iterable<OrderLine> iterable = (Iterable) orderLines;
        // The initial capacity is the collection's size when orderLines is a Collection, and 10
        // otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (OrderLine orderLine : iterable) {
            int nextIndex = index + 1;
            // index turns negative only after passing Integer.MAX_VALUE, and in that case
            // throwIndexOverflow throws. In normal use, lines A, B and C get positions 0, 1 and 2.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            arrayList.add(createMyRegularRenderable(orderLine, cartUsed, index));
            index = nextIndex;
        }
        return arrayList;
    }

    public final ArrayList buildSortedRenderables(String sectionTitle, List<OrderLine> orderLines, CartUsed cartUsed, SortingMethod sortingMethod) {
        // The getClass calls act as null checks: a null argument throws NullPointerException here,
        // before any item is built.
        sectionTitle.getClass();
        orderLines.getClass();
        cartUsed.getClass();
        sortingMethod.getClass();
        FullWidthTextItem fullWidthTextItem = new FullWidthTextItem();
        fullWidthTextItem.text = sectionTitle;
        // The result order is title item, then sorting item, then line items. For example, three
        // lines sorted with ordinal 0 give five elements: title, sorting, then positions 0 to 2.
        return (ArrayList) CollectionsKt.plus(CollectionsKt.plus((Collection) org.slf4j.helpers.i.y(fullWidthTextItem), new SortingRenderable(sortingMethod)), buildRenderables(orderLines, cartUsed, sortingMethod));
    }
}
