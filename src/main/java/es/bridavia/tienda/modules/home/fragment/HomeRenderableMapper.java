/*
 * Turns an ordered list of home layouts into one flat list of renderables for the home screen.
 * toRenderables walks the layouts with a running layout index and picks a branch by each layout's
 * concrete type. Each product-bearing branch wraps every product in an OrderLine and attaches
 * analytics properties from toRenderables$createEventProperties, keyed by the layout index and the
 * product's position inside that layout. The per-layout results are appended in order, nulls are
 * dropped, and a home title item is put in front. The three constructor values are shared by every
 * branch: resources supplies the title string and goes to order renderables, eventTracker goes to
 * order renderables, and sourceTag goes to every product renderable.
 */
package es.bridavia.tienda.modules.home.fragment;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.common.EventCartMode;
import es.bridavia.tienda.analytics.common.EventLayout;
import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.analytics.common.ProductEventProperties;
import es.bridavia.tienda.model.home.HomeNotification;
import es.bridavia.tienda.model.order.OrderMini;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.order.renderable.DeliveryOn;
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable;
import es.bridavia.tienda.modules.section.renderable.ProductHighlightedRenderable;

import android.content.ContextWrapper;

import app.home.model.Banner;
import app.home.model.BannerContent;
import app.home.model.Carousel;
import app.home.model.Grid;
import app.home.model.HighlightedProduct;
import app.home.model.HighlightedProductListSection;
import app.home.model.HighlightedProductSection;
import app.home.model.HomeBanner;
import app.home.model.HomeHighlightedProduct;
import app.home.model.HomeHighlightedProductList;
import app.home.model.HomeLayout;
import app.home.model.HomeProductList;
import app.home.model.HomeVideoProduct;
import app.home.model.NotificationSection;
import app.home.model.PendingOrderSection;
import app.home.model.VideoSection;

import app.cart.model.KeyedRenderable;
import app.cart.model.TitledItemsRenderable;
import app.cart.model.CarouselItem;
import app.cart.model.HeaderWithSubtitleClickableItem;
import app.cart.model.ItemsRenderable;
import app.cart.model.Renderable;
import app.cart.model.TitledListRenderable;
import app.cart.model.TwoTextRenderable;
import app.cart.model.VideoItem;

import io.sentry.util.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import home.FullWidthNotification;
import home.NotificationItem;

import org.slf4j.helpers.i;

import orderviews.DeliveryOnFactory;
import app.order.renderable.OrderMiniRenderable;

import kotlin.text.StringsKt;

import app.section.actions.FullWidthTextItem;

import formatting.DateFormatter;
import kotlin.collections.ArraysKt;

/**
 * Holds only the three final values passed to the constructor; toRenderables reads them but never
 * changes them, so one instance can map any number of layout lists.
 */
public final class HomeRenderableMapper {
    /**
     * Passed unchanged to each OrderMiniRenderable built for a pending-orders section; no other
     * branch reads it.
     */
    public final DateFormatter eventTracker;
    /**
     * Used to read the home title string, and handed as is to each OrderMiniRenderable.
     */
    public final ContextWrapper resources;
    /**
     * Handed to every ProductGridRenderable and ProductHighlightedRenderable this mapper builds.
     */
    public final String sourceTag;

    public HomeRenderableMapper(DateFormatter eventTracker, ContextWrapper resources, String sourceTag) {
        this.eventTracker = eventTracker;
        this.resources = resources;
        this.sourceTag = sourceTag;
    }

    // Analytics properties of a product shown at the given position of a home layout.
    public static EventProperties toRenderables$createEventProperties(EventLayout eventLayout, EventSource.Dynamic dynamic, String str, int layoutIndex, int position) {
        // Every home product is reported in PURCHASE cart mode, whatever its layout.
        EventCartMode eventCartMode = EventCartMode.PURCHASE;
        // A null source name falls back to the list's own name, so a list named "Ofertas" with no
        // source name reports "Ofertas" both as source and as dynamic name.
        if (str == null) {
            str = dynamic.getName();
        }
        // position is the zero-based index inside the layout and layoutIndex the zero-based index
        // of the layout, so the third product of the second layout gives position 2 and
        // layoutIndex 1; "home" and the last two arguments are fixed for every product.
        return new EventProperties(eventLayout, dynamic, eventCartMode, new ProductEventProperties(position, str, dynamic.getName(), Integer.valueOf(layoutIndex), "home", null, 32));
    }

    // The home title followed by the renderables of every layout, in order.
    public final List toRenderables(List layouts) {
        ContextWrapper resources = this.resources;
        // The title is read on every call rather than kept in a field.
        String homeTitle = resources.getString(R.string.title_home);
        FullWidthTextItem titleItem = new FullWidthTextItem();
        titleItem.text = homeTitle;
        // The title renderables are built first but only joined at the very end, after nulls have
        // been filtered out of the layout renderables.
        Collection titleRenderables = (Collection) i.y(titleItem);
        ArrayList renderables = new ArrayList<>();
        Iterator iterator = layouts.iterator();
        // Zero-based index of the current layout; it advances once per layout, even for layouts
        // that yield no renderables, so indexes match positions in the input list.
        int layoutIndex = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextLayoutIndex = layoutIndex + 1;
            ItemsRenderable pendingOrdersRenderable = null;
            // Guards against the index wrapping negative after more than Integer.MAX_VALUE
            // layouts; throwIndexOverflow throws, so the throw after it is never reached.
            if (layoutIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            HomeLayout layout = (HomeLayout) next;
            List layoutRenderables;
            // Pending orders: one OrderMiniRenderable per order, all grouped into a single
            // ItemsRenderable.
            if (layout instanceof PendingOrderSection) {
                Iterable pendingOrders = (Iterable) ((PendingOrderSection) layout).getContent().items;
                int capacity = CollectionsKt.collectionSizeOrDefault(pendingOrders, 10);
                ArrayList orderRenderables = new ArrayList<>(capacity);
                for (OrderMini order : (Iterable<OrderMini>) pendingOrders) {
                    DeliveryOnFactory deliveryOnFactory = DeliveryOn.factory;
                    // A function value bound to DeliveryOn.factory's build method, whose signature
                    // string takes a ZonedDateTime and a DateTime and returns a DeliveryOn; each
                    // order renderable gets its own instance.
                    DeliveryOnFunction buildDeliveryOn = new DeliveryOnFunction(1,
                            deliveryOnFactory, DeliveryOnFactory.class, "build",
                            "build(Les/bridavia/tienda/common/utils/ZonedDateTime;Lorg/joda/time/DateTime;)Les/bridavia/tienda/modules/order/renderable/DeliveryOn;",
                            0);
                    DateFormatter eventTracker = this.eventTracker;
                    orderRenderables.add(new OrderMiniRenderable(order, resources, buildDeliveryOn, eventTracker));
                }
                // An empty order list becomes null, so pendingOrdersRenderable stays null and no
                // empty ItemsRenderable is created for a section without orders.
                if (orderRenderables.isEmpty()) {
                    orderRenderables = null;
                }
                if (orderRenderables != null) {
                    pendingOrdersRenderable = new ItemsRenderable(orderRenderables);
                }
                layoutRenderables = i.y(pendingOrdersRenderable);
            } else if (layout instanceof NotificationSection) {
                // Notifications: the type picks the renderable, INFO a FullWidthNotification and
                // WARNING a NotificationItem; for any other type no list is built for this or any
                // later layout.
                HomeNotification notification = ((NotificationSection) layout).getValue();
                HomeNotification.Type type = notification.getType();
                Object notificationRenderable;
                switch (type) {
                    case INFO:
                        notificationRenderable = new FullWidthNotification(notification);
                        break;
                    case WARNING:
                        notificationRenderable = new NotificationItem(notification);
                        break;
                    default:
                        k_2.b();
                        return null;
                }
                layoutRenderables = i.y(notificationRenderable);
            } else if (layout instanceof Banner) {
                // Banner: an empty banner adds nothing; otherwise each banner item is keyed by the
                // banner title and all of them go into one TitledListRenderable.
                BannerContent banner = ((Banner) layout).getContent();
                if (banner.items.isEmpty()) {
                    layoutRenderables = EmptyList.INSTANCE;
                } else {
                    List items = banner.items;
                    String bannerTitle = banner.title;
                    Iterable bannerItems = (Iterable) items;
                    int capacity = CollectionsKt.collectionSizeOrDefault(bannerItems, 10);
                    ArrayList itemRenderables = new ArrayList<>(capacity);
                    for (HomeBanner content : (Iterable<HomeBanner>) bannerItems) {
                        // Items are keyed with the raw title, which may still be null; only the
                        // list header gets the empty-string fallback below.
                        itemRenderables.add(new KeyedRenderable(bannerTitle, content));
                    }
                    if (bannerTitle == null) {
                        bannerTitle = "";
                    }
                    layoutRenderables = i.y(new TitledListRenderable(bannerTitle, itemRenderables));
                }
            } else {
                boolean isGrid = layout instanceof Grid;
                // Read once here and shared by all four product branches that follow.
                String sourceTag = this.sourceTag;
                if (isGrid) {
                    // Grid: one ProductGridRenderable per product, each in an OrderLine whose only
                    // set values are the product and 0.0, reported under EventLayout.GRID.
                    HomeProductList productList = ((Grid) layout).getValue();
                    EventSource.Dynamic dynamic = new EventSource.Dynamic(productList.getName(), productList.getId());
                    Iterable products = (Iterable) productList.getProducts();
                    int capacity = CollectionsKt.collectionSizeOrDefault(products, 10);
                    ArrayList productRenderables = new ArrayList<>(capacity);
                    int position = 0;
                    for (Object item : products) {
                        // Position counts products of this grid from zero, with the same overflow
                        // guard as the layout index.
                        int nextPosition = position + 1;
                        if (position < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Product product = (Product) item;
                        OrderLine line = new OrderLine(null, product, 0.0, null, null, null, null);
                        EventProperties properties = toRenderables$createEventProperties(EventLayout.GRID, dynamic, productList.getSourceName(), layoutIndex, position);
                        productRenderables.add(new ProductGridRenderable(properties, line, sourceTag));
                        position = nextPosition;
                    }
                    // A null or whitespace-only title drops the header, so a grid titled "  "
                    // contributes only its products; otherwise a TwoTextRenderable with title and
                    // subtitle comes first.
                    boolean blankTitle = (productList.getTitle() == null || StringsKt.isBlank(productList.getTitle()));
                    if (blankTitle) {
                        layoutRenderables = productRenderables;
                    } else {
                        if (blankTitle) {
                            k_2.b();
                            return null;
                        }
                        String gridTitle = productList.getTitle();
                        String subtitle = productList.getSubtitle();
                        layoutRenderables = CollectionsKt.plus((Collection) i.y(new TwoTextRenderable(gridTitle, subtitle)), productRenderables);
                    }
                } else if (layout instanceof Carousel) {
                    // Carousel: products are built exactly as for a grid but reported under
                    // EventLayout.CAROUSEL, and the layout always yields two renderables, a
                    // clickable header and a CarouselItem holding every product renderable, even
                    // with a blank title or no products.
                    HomeProductList productList = ((Carousel) layout).getValue();
                    EventSource.Dynamic dynamic = new EventSource.Dynamic(productList.getName(), productList.getId());
                    Iterable products = (Iterable) productList.getProducts();
                    int capacity = CollectionsKt.collectionSizeOrDefault(products, 10);
                    ArrayList productRenderables = new ArrayList<>(capacity);
                    int position = 0;
                    for (Object item : products) {
                        int nextPosition = position + 1;
                        if (position < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Product product = (Product) item;
                        OrderLine line = new OrderLine(null, product, 0.0, null, null, null, null);
                        EventProperties properties = toRenderables$createEventProperties(EventLayout.CAROUSEL, dynamic, productList.getSourceName(), layoutIndex, position);
                        productRenderables.add(new ProductGridRenderable(properties, line, sourceTag));
                        position = nextPosition;
                    }
                    String carouselTitle = productList.getTitle();
                    String subtitle = productList.getSubtitle();
                    // The list's target is read twice, once for the header and once for the
                    // carousel item, so both receive the same value.
                    String headerTarget = productList.getTarget();
                    HeaderWithSubtitleClickableItem headerItem = new HeaderWithSubtitleClickableItem(carouselTitle, subtitle, headerTarget);
                    String name = productList.getName();
                    String carouselTarget = productList.getTarget();
                    String itemTitle = productList.getTitle();
                    boolean featured = productList.isFeatured();
                    layoutRenderables = ArraysKt.asList(new Renderable[]{headerItem, new CarouselItem(name, productRenderables, carouselTarget, itemTitle, featured)});
                } else if (layout instanceof HighlightedProductSection) {
                    // Single highlighted product: always a title renderable followed by one
                    // ProductHighlightedRenderable, reported at position 0.
                    HomeHighlightedProduct highlighted = ((HighlightedProductSection) layout).getValue();
                    EventSource.Dynamic dynamic = new EventSource.Dynamic(highlighted.getName(), highlighted.getId());
                    String sectionTitle = highlighted.getTitle();
                    String subtitle = highlighted.getSubtitle();
                    TwoTextRenderable titleRenderable = new TwoTextRenderable(sectionTitle, subtitle);
                    String label = highlighted.getLabel();
                    OrderLine line = new OrderLine(null, highlighted.getProduct(), 0.0, null, null, null, null);
                    EventProperties properties = toRenderables$createEventProperties(EventLayout.HIGHLIGHTED, dynamic, highlighted.getSourceName(), layoutIndex, 0);
                    layoutRenderables = CollectionsKt.listOf(new Renderable[]{titleRenderable, new ProductHighlightedRenderable(label, line, properties, sourceTag)});
                } else if (layout instanceof VideoSection) {
                    // Video: products are mapped like a grid but under EventLayout.VIDEO, and all
                    // of them go inside one VideoItem together with the video's texts, target and
                    // URL.
                    HomeVideoProduct video = ((VideoSection) layout).getValue();
                    EventSource.Dynamic dynamic = new EventSource.Dynamic(video.getName(), video.getId());
                    Iterable products = (Iterable) video.getProducts();
                    int capacity = CollectionsKt.collectionSizeOrDefault(products, 10);
                    ArrayList productRenderables = new ArrayList<>(capacity);
                    int position = 0;
                    for (Object item : products) {
                        int nextPosition = position + 1;
                        if (position < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Product product = (Product) item;
                        OrderLine line = new OrderLine(null, product, 0.0, null, null, null, null);
                        EventProperties properties = toRenderables$createEventProperties(EventLayout.VIDEO, dynamic, video.getSourceName(), layoutIndex, position);
                        productRenderables.add(new ProductGridRenderable(properties, line, sourceTag));
                        position = nextPosition;
                    }
                    String videoTitle = video.getTitle();
                    String subtitle = video.getSubtitle();
                    String name = video.getName();
                    String target = video.getTarget();
                    String videoUrl = video.getVideoUrl();
                    boolean featured = video.isFeatured();
                    layoutRenderables = i.y(new VideoItem(videoTitle, subtitle, name, productRenderables, target, videoUrl, featured));
                } else {
                    // HighlightedProductListSection is the last type handled; any other layout
                    // type ends the mapping without a list, as for unknown notification types.
                    if (!(layout instanceof HighlightedProductListSection)) {
                        k_2.b();
                        return null;
                    }
                    // Highlighted list: each entry keeps its own label, and positions count
                    // entries from zero under EventLayout.HIGHLIGHTED, the same layout value the
                    // single highlighted product uses.
                    HomeHighlightedProductList highlightedList = ((HighlightedProductListSection) layout).getValue();
                    EventSource.Dynamic dynamic = new EventSource.Dynamic(highlightedList.getName(), highlightedList.getId());
                    Iterable items = (Iterable) highlightedList.getItems();
                    int capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
                    ArrayList productRenderables = new ArrayList<>(capacity);
                    int position = 0;
                    for (Object item : items) {
                        int nextPosition = position + 1;
                        if (position < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        HighlightedProduct highlightedProduct = (HighlightedProduct) item;
                        String label = highlightedProduct.getLabel();
                        OrderLine line = new OrderLine(null, highlightedProduct.getProduct(), 0.0, null, null, null, null);
                        EventProperties properties = toRenderables$createEventProperties(EventLayout.HIGHLIGHTED, dynamic, highlightedList.getSourceName(), layoutIndex, position);
                        productRenderables.add(new ProductHighlightedRenderable(label, line, properties, sourceTag));
                        position = nextPosition;
                    }
                    String listTitle = highlightedList.getTitle();
                    String subtitle = highlightedList.getSubtitle();
                    TwoTextRenderable titleRenderable = new TwoTextRenderable(listTitle, subtitle);
                    // The title is read again for the TitledItemsRenderable, so the header and the
                    // items renderable carry the same title.
                    String sectionTitle = highlightedList.getTitle();
                    layoutRenderables = CollectionsKt.listOf(new Renderable[]{titleRenderable, new TitledItemsRenderable(sectionTitle, productRenderables)});
                }
            }
            // Each layout's renderables are appended in layout order; layoutIndex advances only
            // afterwards, so all products of one layout share the same index.
            CollectionsKt.addAll(renderables, (Iterable) layoutRenderables);
            layoutIndex = nextLayoutIndex;
        }
        // Nulls are filtered before the title goes in front, so one titled grid of two products
        // yields title, TwoTextRenderable, product, product.
        return CollectionsKt.plus(titleRenderables, CollectionsKt.filterNotNull(renderables));
    }
}
