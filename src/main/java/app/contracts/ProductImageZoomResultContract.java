package app.contracts;

import android.content.Context;
import android.content.Intent;

import es.bridavia.tienda.modules.products.activity.ProductImageZoomActivity;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contrato para interactuar con ProductImageZoomActivity.
 *
 */
public final class ProductImageZoomResultContract extends ActivityResultContract {

	public ProductImageZoomResultContract() {
		super();
	}

	/**
	 * Crea un intent para iniciar ProductImageZoomActivity, pasando los parámetros necesarios como extras.
	 *
	 * @param context Contexto de la aplicación.
	 * @param params Parámetros necesarios para configurar el zoom de la imagen (Params).
	 * @return Intent para iniciar ProductImageZoomActivity.
	 */
	@Override
	public Intent createIntent(Context context, Object params) {
		ProductImageZoomActivity.Params params2 = (ProductImageZoomActivity.Params) params;
		// A null params value throws NullPointerException here.
		params2.getClass();
		Intent intent = new Intent(context, ProductImageZoomActivity.class);
		intent.putExtra("extra.PARAMS", params2);
		return intent;
	}

	/**
	 * Procesa el resultado devuelto por ProductImageZoomActivity.
	 *
	 * @param resultCode Código de resultado de la actividad.
	 * @param data Intent que contiene el resultado.
	 * @return Posición seleccionada, o null si el resultado no es correcto o no hay datos.
	 */
	@Override
	public Object parseResult(int resultCode, Intent data) {
		// Any code other than RESULT_OK (-1) discards the data, so the method returns null.
		if(!(resultCode == -1)) {
			data = null;
		}
		if(data != null) {
			// A missing extra yields 0, which cannot be told apart from a real selection of
			// position 0.
			return Integer.valueOf(data.getIntExtra("extra.EXTRA_SELECTED_POSITION_RESULT", 0));
		}
		return null;
	}
}
