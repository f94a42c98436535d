package ui.tooltip;

import android.widget.PopupWindow;

import app.cart.callbacks.ShoppingCartCallback;

import common.ItemList;

import es.bridavia.tienda.analytics.events.view.CartToListTooltipCloseType;

/**
 * Listener para el cierre del tooltip de "Cart to List".
 *
 * Al cerrarse el tooltip, pasa el tipo de cierre guardado al callback.
 *
 */
public final class CartToListTooltipDismissListener implements PopupWindow.OnDismissListener {

	/**
	 * Callback que será invocado cuando el tooltip sea cerrado.
	 */
	public final ShoppingCartCallback closeListener;

	/**
	 * Contenedor del tipo de cierre del tooltip.
	 */
	public final ItemList tooltipState;

	public CartToListTooltipDismissListener(ShoppingCartCallback closeListener, ItemList tooltipState) {
		this.closeListener = closeListener;
		this.tooltipState = tooltipState;
	}

	@Override
	public void onDismiss() {
		// The close type is read when the tooltip is dismissed, so the last value stored in
		// tooltipState is reported. A null is passed through, and a value of another type throws
		// ClassCastException.
		final CartToListTooltipCloseType closeType = (CartToListTooltipCloseType) tooltipState.value;
		closeListener.invoke(closeType);
	}
}
