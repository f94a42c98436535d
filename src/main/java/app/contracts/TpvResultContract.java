package app.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.modules.payments.activity.TpvActivity;
import es.bridavia.tienda.modules.payments.activity.TpvResult;

import java.io.Serializable;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contrato para interactuar con TpvActivity.
 *
 */
public final class TpvResultContract extends ActivityResultContract {

	public TpvResultContract() {
		super();
	}

	/**
	 * Crea un intent para iniciar TpvActivity, pasando el contexto de autenticación como extra.
	 *
	 * @param context Contexto de la aplicación.
	 * @param input Contexto de autenticación (AuthenticationContext) necesario para iniciar TpvActivity.
	 * @return Intent para iniciar TpvActivity.
	 */
	@Override
	public Intent createIntent(Context context, Object input) {
		AuthenticationContext authenticationContext = (AuthenticationContext) input;
		// getClass() throws NullPointerException on a null authentication context.
		authenticationContext.getClass();
		Intent intent = new Intent(context, TpvActivity.class);
		intent.putExtra("extra.AUTHENTICATION_CONTEXT", authenticationContext);
		return intent;
	}

	/**
	 * Procesa el resultado devuelto por TpvActivity.
	 *
	 * @param resultCode Código de resultado de la actividad.
	 * @param data Intent que contiene el resultado.
	 * @return Objeto TpvResult o TpvResult.Cancel si no hay resultado disponible.
	 */
	@Override
	public Object parseResult(int resultCode, Intent data) {
		Serializable serializable;
		Serializable serializable2 = null;
		// Cancellation, a missing data intent and a missing or wrongly typed extra all end up as
		// TpvResult.Cancel, so callers never receive null.
		if(!(resultCode == -1)) {
			data = null;
		}
		if(data != null) {
			// On older APIs, a wrong type is turned into null by the instanceof check instead of
			// throwing.
			if(Build.VERSION.SDK_INT >= 33) {
				serializable = data.getSerializableExtra("extra.EXTRA_TPV_RESULT", TpvResult.class);
			} else {
				Serializable serializableExtra = data.getSerializableExtra("extra.EXTRA_TPV_RESULT");
				if(!(serializableExtra instanceof TpvResult)) {
					serializableExtra = null;
				}
				serializable = (TpvResult) serializableExtra;
			}
			serializable2 = (TpvResult) serializable;
		}
		if(serializable2 == null) {
			return TpvResult.Cancel.INSTANCE;
		}
		return serializable2;
	}
}
