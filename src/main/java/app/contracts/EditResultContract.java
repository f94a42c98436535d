package app.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import es.bridavia.tienda.model.draft.Draft;
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter$Config;
import es.bridavia.tienda.modules.edit.activity.EditActivity;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contrato para interactuar con EditActivity.
 *
 */
public final class EditResultContract extends ActivityResultContract {

	/**
	 * Callback que se llamará cuando EditActivity devuelva el order_id del pedido editado.
	 */
	public final Function2 callback;

	public EditResultContract(Function2 callback) {
		super();
		this.callback = callback;
	}

	/**
	 * Crea un intent para iniciar EditActivity, pasando ReviewOrderLinesPresenter::Config como extra.
	 *
	 * @param context Contexto de la aplicación.
	 * @param input Configuración necesaria para editar el pedido.
	 * @return Intent para iniciar EditActivity.
	 */
	@Override
	public Intent createIntent(Context context, Object input) {
		ReviewOrderLinesPresenter$Config config = (ReviewOrderLinesPresenter$Config) input;
		// getClass() throws NullPointerException on a null input, so launching with no config
		// fails here instead of sending an intent without the extra.
		config.getClass();
		Intent intent = new Intent(context, EditActivity.class);
		intent.putExtra("extra.CONFIG", config);
		return intent;
	}

	/**
	 * Procesa el resultado devuelto por EditActivity.
	 *
	 * @param resultCode Código de resultado de la actividad.
	 * @param data Intent que contiene el resultado.
	 * @return Unit (resultado estándar de Kotlin para funciones sin retorno).
	 */
	@Override
	public Object parseResult(int resultCode, Intent data) {
		if(resultCode == -1 && data != null) {
			int intExtra = data.getIntExtra("order_id", 0);
			Serializable serializableExtra;
			// From API 33 the typed overload is used. Older levels use the untyped read plus an
			// instanceof check, so a value of another type becomes null instead of throwing
			// ClassCastException.
			if(Build.VERSION.SDK_INT >= 33) {
				serializableExtra = data.getSerializableExtra("origin", Draft.Origin.class);
			} else {
				Serializable serializableExtra1 = data.getSerializableExtra("origin");
				if(!(serializableExtra1 instanceof Draft.Origin)) {
					serializableExtra1 = null;
				}
				serializableExtra = (Draft.Origin) serializableExtra1;
			}
			Draft.Origin origin = (Draft.Origin) serializableExtra;
			// 0 is the default when order_id is missing, so it counts as no result and the
			// callback is skipped. origin may still be null here.
			if(intExtra != 0) {
				callback.invoke(intExtra, origin);
			}
		}
		return Unit.INSTANCE;
	}
}
