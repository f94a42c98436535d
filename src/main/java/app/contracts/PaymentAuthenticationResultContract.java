package app.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import es.bridavia.tienda.modules.payments.CheckoutMITInput;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationMITResult;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationMITActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationMITActivityNew;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contrato para interactuar con PaymentAuthenticationMITActivity o PaymentAuthenticationMITActivityNew,
 * dependiendo del modo especificado.
 *
 */
public final class PaymentAuthenticationResultContract extends ActivityResultContract {

	/**
	 * Modo de operación del contrato:
	 * - 0: Usa PaymentAuthenticationMITActivity.
	 * - Cualquier otro valor: Usa PaymentAuthenticationMITActivityNew.
	 */
	public final int mode;

	/**
	 * Función de callback que se llamará cuando la actividad devuelva un resultado.
	 */
	public final Function1 callback;

	public PaymentAuthenticationResultContract(int mode, Function1 callback) {
		super();
		this.mode = mode;
		this.callback = callback;
	}

	/**
	 * Crea un intent para iniciar la actividad correspondiente,
	 * pasando los datos necesarios como extras.
	 *
	 * @param context Contexto actual de la aplicación.
	 * @param input Datos de entrada necesarios, dependiendo del modo.
	 * @return Intent con los datos configurados.
	 */
	@Override
	public Intent createIntent(Context context, Object input) {
		// mode decides the expected input type. 0 needs a PaymentAuthenticationStartPoint, and
		// every other value needs a CheckoutMITInput. Passing the other type throws
		// ClassCastException.
		switch(mode) {
			default: {
				CheckoutMITInput checkoutMITInput = (CheckoutMITInput) input;
				checkoutMITInput.getClass();
				Intent intent = new Intent(context, PaymentAuthenticationMITActivityNew.class);
				intent.putExtra("extra.INPUT", checkoutMITInput);
				return intent;
			}
			case 0: {
				PaymentAuthenticationStartPoint point = (PaymentAuthenticationStartPoint) input;
				// getClass() rejects a null start point with NullPointerException.
				point.getClass();
				Intent intent = new Intent(context, PaymentAuthenticationMITActivity.class);
				intent.putExtra("extra.START_POINT", point);
				return intent;
			}
		}
	}

	/**
	 * Procesa el resultado devuelto por la actividad correspondiente.
	 *
	 * @param resultCode Código de resultado de la actividad.
	 * @param data Intent que contiene el resultado.
	 * @return Unit (resultado estándar de Kotlin para funciones sin retorno).
	 */
	@Override
	public Object parseResult(int resultCode, Intent data) {
		Serializable serializableExtra;
		PaymentAuthenticationMITResult result;
		// mode is final, so the result key read here always matches the activity launched by a().
		// The branches differ only in that key, and reading the wrong one would yield null.
		switch(mode) {
			case 0:
				// A non-OK result (-1 is RESULT_OK) or a missing data intent returns Unit without
				// calling the callback.
				if(data != null && resultCode == -1) {
					int version = Build.VERSION.SDK_INT;
					// Before API 33, a value of the wrong type is turned into null by the
					// instanceof check rather than throwing ClassCastException.
					if(version >= 33) {
						serializableExtra = data.getSerializableExtra("extra.PAYMENT_AUTHENTICATION_MIT_RESULT", PaymentAuthenticationMITResult.class);
					} else {
						Serializable serializableExtra1 = data.getSerializableExtra("extra.PAYMENT_AUTHENTICATION_MIT_RESULT");
						if(!(serializableExtra1 instanceof PaymentAuthenticationMITResult)) {
							serializableExtra1 = null;
						}
						serializableExtra = (PaymentAuthenticationMITResult) serializableExtra1;
					}
					result = (PaymentAuthenticationMITResult) serializableExtra;
					// A missing result is dropped, so the callback never receives null.
					if(result != null) {
						callback.invoke(result);
					}
				}
				return Unit.INSTANCE;
			default:
				// Same rules as mode 0: only RESULT_OK with data and a non-null result reaches the
				// callback.
				if(data != null && resultCode == -1) {
					int version = Build.VERSION.SDK_INT;
					if(version >= 33) {
						serializableExtra = data.getSerializableExtra("extra.PAYMENT_AUTHENTICATION_MIT_NEW_RESULT", PaymentAuthenticationMITResult.class);
					} else {
						Serializable serializableExtra1 = data.getSerializableExtra("extra.PAYMENT_AUTHENTICATION_MIT_NEW_RESULT");
						if(!(serializableExtra1 instanceof PaymentAuthenticationMITResult)) {
							serializableExtra1 = null;
						}
						serializableExtra = (PaymentAuthenticationMITResult) serializableExtra1;
					}
					result = (PaymentAuthenticationMITResult) serializableExtra;
					if(result != null) {
						callback.invoke(result);
					}
				}
				return Unit.INSTANCE;
		}
	}
}
