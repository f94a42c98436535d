package app.contracts;

import android.content.Context;
import android.content.Intent;

import es.bridavia.tienda.modules.cart.activity.ProductLimitActivity;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contrato para interactuar con ProductLimitActivity.
 *
 */
public final class ProductLimitResultContract extends ActivityResultContract {

	public ProductLimitResultContract() {
		super();
	}

	/**
	 * Crea un intent para iniciar ProductLimitActivity, pasando los parámetros necesarios como extras.
	 *
	 * @param context Contexto de la aplicación.
	 * @param params Parámetros necesarios para configurar la actividad (Params).
	 * @return Intent para iniciar ProductLimitActivity.
	 */
	@Override
	public Intent createIntent(Context context, Object params) {
		ProductLimitActivity.Params params2 = (ProductLimitActivity.Params) params;
		// A null params value throws NullPointerException before the intent is built.
		params2.getClass();
		Intent intent = new Intent(context, ProductLimitActivity.class);
		intent.putExtra("extra.PARAMS", params2);
		return intent;
	}

	/**
	 * Procesa el resultado devuelto por ProductLimitActivity.
	 *
	 * @param resultCode Código de resultado de la actividad.
	 * @param data Intent que contiene el resultado.
	 * @return `true` si el resultado fue exitoso (RESULT_OK), de lo contrario `false`.
	 */
	@Override
	public Object parseResult(int resultCode, Intent data) {
		// Only RESULT_OK (-1) gives true. The data intent is never read, so any extras the
		// activity returns are ignored.
		return Boolean.valueOf(resultCode == -1);
	}
}
