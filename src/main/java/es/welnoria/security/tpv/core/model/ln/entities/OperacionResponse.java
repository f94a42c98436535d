/*
 * Holds the OPERACION element of a transaction reply as parsed by Simple XML. It has three
 * attributes (tipo, nombre, valor), five text child elements and an optional nested ERROR element
 * mapped to ErrorResponse. The root is non-strict, so elements or attributes the class does not
 * declare are skipped instead of failing the parse. Unlike ErrorResponse it is not Parcelable;
 * TpvTransactionResponse carries it as its OPERACION child.
 */
package es.welnoria.security.tpv.core.model.ln.entities;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Clase con los datos de OPERACION de una operación.
 */

@Root(name = "OPERACION", strict = false)
public class OperacionResponse {

    /**
     * Attributes are read from the OPERACION tag itself and elements from its children. All of
     * them are optional, so an absent value stays null.
     */
    @Attribute(name="tipo", required = false)
    private String tipo;

    @Attribute(name="nombre", required = false)
    private String nombre;

    @Attribute(name = "valor", required = false )
    private String valor;

    @Element(name = "importe", required = false)
    private String importe;

    @Element(name = "descripcion", required = false)
    private String descripcion;

    @Element(name = "numeroAutorizacion", required = false)
    private String numeroAutorizacion;

    @Element(name = "referencia", required = false)
    private String referencia;

    @Element(name = "pan", required = false)
    private String pan;

    /**
     * The nested error is matched by the element name ERROR given here, not by the TRANSACCION
     * root name declared on ErrorResponse.
     */
    @Element(name = "ERROR", required = false)
    private ErrorResponse error;

    /**
     * Simple XML uses this no-arg constructor. TpvTransactionResponse also uses it when it builds
     * an operation from a ConsultaComercio.
     */
    public OperacionResponse( )  { }

    /**
     * Sets all nine fields at once. No argument is checked, so a null is stored as given.
     */
    public OperacionResponse(String tipo, String nombre, String valor, String importe, String descripcion,
                             String numeroAutorizacion, String referencia, String pan, ErrorResponse error) {
        this.tipo = tipo;
        this.nombre = nombre;
        this.valor = valor;
        this.importe = importe;
        this.descripcion = descripcion;
        this.numeroAutorizacion = numeroAutorizacion;
        this.referencia = referencia;
        this.pan = pan;
        this.error = error;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public ErrorResponse getError() {
        return error;
    }

    public String getImporte() {
        return importe;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNumeroAutorizacion() {
        return numeroAutorizacion;
    }

    public String getPan() {
        return pan;
    }

    public String getReferencia() {
        return referencia;
    }

    public String getTipo() {
        return tipo;
    }

    public String getValor() {
        return valor;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    public void setImporte(String importe) {
        this.importe = importe;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setNumeroAutorizacion(String numeroAutorizacion) {
        this.numeroAutorizacion = numeroAutorizacion;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    @Override
    public String toString() {
        // Prints only tipo, importe, descripcion, numeroAutorizacion, referencia and pan; nombre,
        // valor and error never appear in the output. A null field prints as the text null inside
        // the quotes.
        final StringBuilder sb = new StringBuilder("OperacionResponse{");
        sb.append("tipo='").append(tipo).append('\'');
        sb.append(", importe='").append(importe).append('\'');
        sb.append(", descripcion='").append(descripcion).append('\'');
        sb.append(", numeroAutorizacion='").append(numeroAutorizacion).append('\'');
        sb.append(", referencia='").append(referencia).append('\'');
        sb.append(", pan='").append(pan).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
