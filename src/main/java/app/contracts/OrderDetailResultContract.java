package app.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.order.OrderMini;
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter$Source;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import orders.OrderDetailIntentFactory;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contrato para interactuar con OrderDetailActivity.
 *
 */
public final class OrderDetailResultContract extends ActivityResultContract {

	/**
	 * Origen desde el cual se accede a la actividad de detalle del pedido.
	 */
	public final ReviewOrderLinesPresenter$Source source;

	/**
	 * Callback que se llamará cuando OrderDetailActivity devuelva el pedido.
	 */
	public final Function1 callback;

	public OrderDetailResultContract(ReviewOrderLinesPresenter$Source source, Function1 callback) {
		super();
		this.source = source;
		this.callback = callback;
	}

	/**
	 * Crea un intent para iniciar OrderDetailActivity a partir del ID del pedido, la acción
	 * y el origen del acceso (ReviewOrderLinesPresenter::Source).
	 *
	 * @param context Contexto de la aplicación.
	 * @param input Par de parámetros que contiene el ID del pedido y la acción.
	 * @return Intent para iniciar OrderDetailActivity.
	 */
	@Override
	public Intent createIntent(Context context, Object input) {
		Pair pair = (Pair) input;
		// A null pair throws NullPointerException here, before any intent is built.
		pair.getClass();
		// The id is unboxed through Number.intValue(), so any numeric type is accepted. A Long
		// outside int range would be silently truncated.
		return OrderDetailIntentFactory.create(context, ((Number) pair.getFirst()).intValue(), (OrderMini.Action) pair.getSecond(), source);
	}

	/**
	 * Procesa el resultado devuelto por OrderDetailActivity.
	 *
	 * @param resultCode Código de resultado de la actividad.
	 * @param data Intent que contiene el resultado.
	 * @return Unit (resultado estándar de Kotlin para funciones sin retorno).
	 */
	@Override
	public Object parseResult(int resultCode, Intent data) {
		// -1 is RESULT_OK. Cancellation or a missing data intent returns Unit without calling the
		// callback.
		if(resultCode == -1 && data != null) {
			Serializable serializableExtra;
			if(Build.VERSION.SDK_INT >= 33) {
				// The typed read (API 33+) and the instanceof check below both turn a missing or
				// wrongly typed order into null.
				serializableExtra = data.getSerializableExtra("order", Order.class);
			} else {
				Serializable serializableExtra1 = data.getSerializableExtra("order");
				if(!(serializableExtra1 instanceof Order)) {
					serializableExtra1 = null;
				}
				serializableExtra = (Order) serializableExtra1;
			}
			Order order = (Order) serializableExtra;
			// A null order is dropped, so the callback only ever receives a non-null Order.
			if(order != null) {
				callback.invoke(order);
			}
		}
		return Unit.INSTANCE;
	}
}
