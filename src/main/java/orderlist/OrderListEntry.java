package orderlist;

/**
 * One entry of the product limit list: the header (OrderLineHeader) or a cart line
 * (app.orderline.OrderLineItem).
 */
public interface OrderListEntry {
}
