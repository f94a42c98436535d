/*
 * Receives TpvService transaction outcomes: one success method per request mode 0 to 3, and
 * onProcessFailed for error answers, empty bodies and call failures.
 */
package obf;

import es.welnoria.security.tpv.core.model.ln.entities.TpvTransactionResponse;

public interface TransactionListener {

    public void onPaymentSuccess(TpvTransactionResponse response);

    public void onTokenizarTarjetaSuccess(TpvTransactionResponse response);

    public void onPUCEValidationSuccess(TpvTransactionResponse response);

    public void onNITSuccess(TpvTransactionResponse response);

    public void onProcessFailed(TpvTransactionResponse response);
}
