/*
 * Declares the callbacks that a payment flow calls on its client as it moves through its stages.
 * Each stage has one success notice, and there are failure hooks that carry error details such as
 * a typed error, request code, message, error response and token.
 */
package es.welnoria.security.tpv.core.presenter.core;

import es.welnoria.security.tpv.core.model.ln.entities.ErrorResponse;
import es.welnoria.security.tpv.core.model.ln.entities.TpvError;

/**
 * Proporciona un conjunto de métodos para el control del proceso de pago.
 */
public interface TpvCallback {

    void onInitSuccess();

    void onInitFailed(TpvError tpvError);

    void onCardValidationCompleted();

    void onCardValidationCanceled();

    void onCardTokenizationSuccess();

    void onPUCEValidationSuccess(String puce);

    void onPaymentSuccess();

    void onTicketDigitalSuccess();

    void onError(int requestCode, String message,
                 ErrorResponse errorResponse, String token);

}
