/*
 * Models the TRANSACCION root of a transaction reply for Simple XML. It holds valor,
 * numeroOperacion and fecha as attributes, plus an optional OPERACION child mapped to
 * OperacionResponse and an optional ERROR child mapped to ErrorResponse. It can also be built in
 * code from an OperacionResponse or from a ConsultaComercio.
 */
package es.welnoria.security.tpv.core.model.ln.entities;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Clase base con los datos de la respuesta de la transacción.
 */

@Root(name = "TRANSACCION", strict = false)
public class TpvTransactionResponse {

    /**
     * valor lacks required = false, so Simple XML rejects a TRANSACCION tag that has no valor
     * attribute.
     */
    @Attribute(name = "valor")
    private String valor;

    @Attribute(name = "numeroOperacion", required = false)
    private String numeroOperacion;

    @Attribute(name = "fecha", required = false)
    private String fecha;


    @Element(name = "OPERACION", required = false)
    private OperacionResponse operacionResponse;

    @Element(name = "ERROR", required = false)
    private ErrorResponse error;


    public TpvTransactionResponse() {    }

    public TpvTransactionResponse(OperacionResponse operacionResponse) {
        this.operacionResponse = operacionResponse;
    }

    /**
     * Creates a fresh OperacionResponse and copies three values from the ConsultaComercio: the
     * operation number onto this object, the amount onto the operation, and the value of
     * getIdUsuario into the operation's pan field. valor, fecha and error stay null.
     */
    public TpvTransactionResponse(ConsultaComercio consultaComercio) {

        this.operacionResponse = new OperacionResponse();
        this.setNumeroOperacion(consultaComercio.getNumeroOperacion());
        this.operacionResponse.setImporte(consultaComercio.getImporte());
        this.operacionResponse.setPan(consultaComercio.getIdUsuario());
    }

    public ErrorResponse getError() {
        return error;
    }

    public String getFecha() {
        return fecha;
    }

    public String getNumeroOperacion() {
        return numeroOperacion;
    }

    public OperacionResponse getOperacionResponse() {
        return operacionResponse;
    }

    public String getValor() {
        return valor;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setNumeroOperacion(String numeroOperacion) {
        this.numeroOperacion = numeroOperacion;
    }

    public void setOperacionResponse(OperacionResponse operacionResponse) {
        this.operacionResponse = operacionResponse;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TpvTransactionResponse{");
        sb.append("valor='").append(valor).append('\'');
        sb.append(", numeroOperacion='").append(numeroOperacion).append('\'');
        sb.append(", fecha='").append(fecha).append('\'');
        // A null operation prints as null, because StringBuilder appends the text null for a null
        // object.
        sb.append(", operacionResponse=").append(operacionResponse);

        // The error part is appended only when it is set, so a reply without an ERROR element
        // prints no error entry.
        if (error != null) {
            sb.append(", error=").append(error.toString());
        }

        sb.append('}');
        return sb.toString();
    }
}
