package orderlist;

/** The product limit list's header entry; drawn full width above the lines. */
public final class OrderLineHeader implements OrderListEntry {
    public static final OrderLineHeader INSTANCE = new OrderLineHeader();

    private OrderLineHeader() {
    }
}
