package app.orderline;

import orderlist.OrderListEntry;

/** The base of the list entries that stand for one order line (OrderLineItem). */
public abstract class OrderLineEntry implements OrderListEntry {
}
