/*
 * Maps a BlinkingProductsInfo.Origin to an EventCartMode by enum position, so cases 0 to 2 must
 * follow the Origin constant order.
 */
package analytics.events;

import es.bridavia.tienda.analytics.common.EventCartMode;
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo;

public abstract class CartModes {

	public static final EventCartMode toCartMode(BlinkingProductsInfo.Origin origin) {
		// Throws NullPointerException on a null origin before any mapping.
		origin.getClass();

		switch (origin.ordinal()) {
			case 0:
				return EventCartMode.PURCHASE;
			case 1:
				return EventCartMode.EDIT;
			case 2:
				return EventCartMode.MERGE;
			default:
				io.sentry.util.k_2.b();
				return null;
		}
	}
}
