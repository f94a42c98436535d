/*
 * Callback pair for a merchant query: one method gets the successful response, the other the error
 * response.
 */
package obf;

import es.welnoria.security.tpv.core.model.ln.entities.ConsultaComercioResponse;

public interface ConsultaComercioListener {
    void onConsultaComercioSuccess(ConsultaComercioResponse consultaComercioResponse);

    void onConsultaComercioFail(ConsultaComercioResponse errorResponse);
}
