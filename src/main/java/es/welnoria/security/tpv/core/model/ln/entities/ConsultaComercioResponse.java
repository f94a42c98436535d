/*
 * Maps the XML reply of the merchant configuration lookup, with a TRANSACCION root, onto strings
 * and a nested ErrorResponse through Simple XML annotations. The parsed result can then pass
 * between Android components as a Parcelable. Only the valor attribute is mandatory, and every
 * element and the nombre attribute may be absent, in which case they stay null.
 * VALUE_COMERCIO_SEGURO and VALUE_COMERCIO_NO_SEGURO provide the S and N literals for comparisons.
 */
package es.welnoria.security.tpv.core.model.ln.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root (name = "TRANSACCION")
public class ConsultaComercioResponse implements Parcelable {

    public final static String VALUE_COMERCIO_NO_SEGURO = "N";
    public final static String VALUE_COMERCIO_SEGURO = "S";

    @Element (name = "TIPO", required = false)
    private String tipo;

    @Element (name = "NOMBRE", required = false)
    private String nombre;

    // required defaults to true in Simple XML, so a reply whose root lacks valor fails
    // deserialization instead of producing an object.
    @Attribute (name = "valor")
    private String valor;

    // Holds the root's nombre attribute, which is distinct from the NOMBRE child element held in
    // nombre.
    @Attribute (name = "nombre", required = false)
    private String nombreNok;

    @Element (name = "AMEX", required = false)
    private String amex;

    @Element (name = "TARJETERO", required = false)
    private String tarjetero;

    @Element (name = "PAGO_TARJETA", required = false)
    private String pagoTarjeta;

    // Mapped as a nested object, and null when the reply has no ERROR element.
    @Element (name = "ERROR", required = false)
    private ErrorResponse error;

    public ConsultaComercioResponse (Parcel in) {
        nombreNok = in.readString();
        valor = in.readString();
        tipo = in.readString();
        nombre = in.readString();
        amex = in.readString();
        tarjetero = in.readString();
        pagoTarjeta = in.readString();
        // readParcelable needs ErrorResponse's class loader to rebuild the nested object, and it
        // returns null when null was written.
        error = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    // The eight-argument constructor has no parameter annotations, so Simple XML builds instances
    // through this one and then sets the annotated fields.
    public ConsultaComercioResponse () {
    }

    public ConsultaComercioResponse (String nombreNok, String valor, String tipo, String nombre, String amex, String tarjetero, String pagoTarjeta, ErrorResponse error) {
        this.nombreNok = nombreNok;
        this.valor = valor;
        this.tipo = tipo;
        this.nombre = nombre;
        this.amex = amex;
        this.tarjetero = tarjetero;
        this.pagoTarjeta = pagoTarjeta;
        this.error = error;
    }

    public static final Creator<ConsultaComercioResponse> CREATOR = new Creator<ConsultaComercioResponse>() {
        @Override
        public ConsultaComercioResponse createFromParcel (Parcel in) {
            return new ConsultaComercioResponse (in);
        }

        @Override
        public ConsultaComercioResponse[] newArray (int size) {
            return new ConsultaComercioResponse[size];
        }
    };

    public String getAmex () {
        return amex;
    }

    public ErrorResponse getError () {
        return error;
    }

    public String getNombre () {
        return nombre;
    }

    public String getNombreNok () {
        return nombreNok;
    }

    public String getPagoTarjeta () {
        return pagoTarjeta;
    }

    public String getTarjetero () {
        return tarjetero;
    }

    public String getTipo () {
        return tipo;
    }

    public String getValor () {
        return valor;
    }

    public void setAmex (String amex) {
        this.amex = amex;
    }

    public void setError (ErrorResponse error) {
        this.error = error;
    }

    public void setNombre (String nombre) {
        this.nombre = nombre;
    }

    public void setNombreNok (String nombreNok) {
        this.nombreNok = nombreNok;
    }

    public void setPagoTarjeta (String pagoTarjeta) {
        this.pagoTarjeta = pagoTarjeta;
    }

    public void setTarjetero (String tarjetero) {
        this.tarjetero = tarjetero;
    }

    public void setTipo (String tipo) {
        this.tipo = tipo;
    }

    public void setValor (String valor) {
        this.valor = valor;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    // The order nombreNok, valor, tipo, nombre, amex, tarjetero, pagoTarjeta, error must match the
    // Parcel constructor. It differs from the field declaration order, so this method and that
    // constructor alone define it.
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(nombreNok);
        dest.writeString(valor);
        dest.writeString(tipo);
        dest.writeString(nombre);
        dest.writeString(amex);
        dest.writeString(tarjetero);
        dest.writeString(pagoTarjeta);
        dest.writeParcelable(error, 0);
    }
}
