package app.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bumptech.glide.h_2;

import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.cart.CartUsed;
import es.bridavia.tienda.model.orderline.OrderLine;

import java.io.Serializable;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contrato para interactuar con SimilarProductListActivity.
 *
 */
public final class SimilarCartResultContract extends ActivityResultContract {

	public SimilarCartResultContract() {
		super();
	}

	/**
	 * Crea un intent para iniciar SimilarProductListActivity a partir de la línea de pedido.
	 *
	 * @param context Contexto de la aplicación.
	 * @param input Objeto OrderLine que se utilizará para buscar productos similares.
	 * @return Intent para iniciar SimilarProductListActivity.
	 */
	@Override
	public Intent createIntent(Context context, Object input) {
		OrderLine orderLine = (OrderLine) input;
		// A null order line throws NullPointerException here.
		orderLine.getClass();
		// Every launch passes CartUsed.DRAFT_CART and the SimilarCart event source, so this
		// contract is tied to the draft cart.
		return h_2.o(context, orderLine, CartUsed.DRAFT_CART, EventSource.SimilarCart.INSTANCE, false, null);
	}

	/**
	 * Procesa el resultado devuelto por SimilarProductListActivity.
	 *
	 * @param resultCode Código de resultado de la actividad.
	 * @param data Intent que contiene el resultado.
	 * @return Objeto Cart devuelto, o null si el resultado no es correcto o no hay carrito.
	 */
	@Override
	public Object parseResult(int resultCode, Intent data) {
		// A non-OK result is treated like a missing data intent and yields null.
		if(!(resultCode == -1)) {
			data = null;
		}
		if(data != null) {
			Serializable serializableExtra;
			// Both the typed read (API 33+) and the instanceof check map a missing or wrongly
			// typed cart to null.
			if(Build.VERSION.SDK_INT >= 33) {
				serializableExtra = data.getSerializableExtra("extra.CART_RESULT", Cart.class);
			} else {
				Serializable serializableExtra1 = data.getSerializableExtra("extra.CART_RESULT");
				if(!(serializableExtra1 instanceof Cart)) {
					serializableExtra1 = null;
				}
				serializableExtra = (Cart) serializableExtra1;
			}
			return (Cart) serializableExtra;
		}
		return null;
	}
}
