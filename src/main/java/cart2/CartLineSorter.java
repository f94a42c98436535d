/*
 * Turns a cart's order lines into the ordered list of rows for the cart screen. Lines are split by
 * the product's published flag. Headers come first, then the unpublished lines, then the published
 * lines laid out by the chosen sorting method. Each product row carries EventProperties with the
 * shared trackingMode and its position within its own group, so counting restarts at 0 for each
 * group.
 */
package cart2;

import app.cart.item.CartOrderLineRenderable;
import app.cart.item.SortingRenderable;
import app.cart.model.IdentityRenderable;
import app.cart.model.UnpublishedCartProductRenderable;
import app.dispatch2.SwitchFunction;
import es.bridavia.tienda.analytics.common.EventCartMode;
import es.bridavia.tienda.analytics.common.EventLayout;
import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.analytics.common.ProductEventProperties;
import es.bridavia.tienda.common.extensions.OrderLineCategoryExtensionsKt;
import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.model.orderline.OrderLine;

import io.sentry.util.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.helpers.i;

public abstract class CartLineSorter {

    /**
     * Example: two published lines and one unpublished with ordinal 0 give SortingRenderable,
     * IdentityRenderable, one UnpublishedCartProductRenderable at position 0, then two
     * CartOrderLineRenderable rows at positions 0 and 1. An empty list with ordinal 0 or 2 gives
     * an empty result.
     */
    public static ArrayList sortCartLines(List list, SortingMethod sort, EventCartMode trackingMode) {

        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(sort, "sort");

        // Group the lines by the product's published flag
        LinkedHashMap linesByPublished = new LinkedHashMap();
        // Each group keeps the input order of its lines, and only the TRUE and FALSE groups are
        // read back below.
        for (Object element : (Iterable) list) {
            Boolean key = ((OrderLine) element).getProduct().isPublished();
            Object group = linesByPublished.get(key);
            if (group == null) {
                group = new ArrayList();
                linesByPublished.put(key, group);
            }

            ((List) group).add(element);
        }

        // A missing group becomes the shared empty list, so the loops and isEmpty checks below
        // need no null handling.
        List emptyList = EmptyList.INSTANCE;
        List averageByUnits = (List) linesByPublished.get(Boolean.TRUE);
        if (averageByUnits == null) {
            averageByUnits = emptyList;
        }

        List averageByWeight = (List) linesByPublished.get(Boolean.FALSE);
        if (averageByWeight == null) {
            averageByWeight = emptyList;
        }

        // Sorting header for the published lines, section header for the unpublished ones
        List sectionExternalComponents = CollectionsKt.plus(
                (Collection) (averageByUnits.isEmpty() ? emptyList : i.y(new SortingRenderable(sort))),
                (Iterable) (!averageByWeight.isEmpty() ? i.y(new IdentityRenderable()) : emptyList));

        // Sized to the unpublished count. Each unpublished line gets its zero-based index in that
        // group as its event position.
        ArrayList sectionItemRenderables = new ArrayList(CollectionsKt.collectionSizeOrDefault(averageByWeight, 10));
        int index = 0;
        for (Object item : averageByWeight) {
            int nextIndex = index + 1;
            // The index only goes negative if the counter wraps past Integer.MAX_VALUE, and that
            // case throws rather than record a negative position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            OrderLine orderLine = (OrderLine) item;
            UnpublishedCartProductRenderable renderable = new UnpublishedCartProductRenderable(orderLine, new EventProperties(EventLayout.LIST, EventSource.Cart.INSTANCE, trackingMode, new ProductEventProperties(index, null, null, null, null, null, 62)));
            sectionItemRenderables.add(renderable);
            index = nextIndex;
        }

        List sectionRenderables = CollectionsKt.plus(sectionExternalComponents, sectionItemRenderables);

        ArrayList sortedListByIndex;

        // Ordinals 0 and 2 give a flat list in input order. Ordinal 1 hands the published lines to
        // groupAndMapByCategory, with a SwitchFunction carrying trackingMode.
        switch (sort.ordinal()) {
            case 0:
            case 2:
                sortedListByIndex = new ArrayList(CollectionsKt.collectionSizeOrDefault(averageByUnits, 10));
                int position = 0;
                for (Object item : averageByUnits) {
                    int nextPosition = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    OrderLine orderLine = (OrderLine) item;
                    CartOrderLineRenderable renderable = new CartOrderLineRenderable(orderLine, new EventProperties(EventLayout.LIST, EventSource.Cart.INSTANCE, trackingMode, new ProductEventProperties(position, null, null, null, null, null, 62)));
                    sortedListByIndex.add(renderable);
                    position = nextPosition;
                }
                break;
            case 1:
                sortedListByIndex = OrderLineCategoryExtensionsKt.groupAndMapByCategory(averageByUnits, (kotlin.jvm.functions.Function2) new SwitchFunction(trackingMode, 12));
                break;
            // Any other ordinal calls k_2.b() and the method returns null instead of a list.
            default:
                k_2.b();
                return null;
        }

        sectionRenderables = CollectionsKt.plus(sectionRenderables, sortedListByIndex);

        return (ArrayList) sectionRenderables;
    }

}
