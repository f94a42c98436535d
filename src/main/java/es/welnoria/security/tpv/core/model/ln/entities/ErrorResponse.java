/*
 * Holds the code, description, date and operation number of an error, as mapped from XML by Simple
 * XML, and lets it pass between Android components as a Parcelable. An instance is filled in one
 * of three ways: by the XML reader through the annotated fields, by the four-argument constructor,
 * or by the Parcel constructor. The Parcel constructor reads back what writeToParcel wrote, in the
 * same four-field order. Public string constants give callers ready-made code and description
 * values.
 */
package es.welnoria.security.tpv.core.model.ln.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Clase con los datos de ERROR de una operación.
 */

@Root(name = "TRANSACCION")
public class ErrorResponse implements Parcelable {

    /**
     * Each element is optional, so a missing child leaves its field null instead of failing the
     * parse.
     */
    @Element(name = "codigo", required = false)
    private String codigo;

    @Element(name = "descripcion", required = false)
    private String descripcion;

    @Element(name = "fechaOperacion", required = false)
    private String fechaOperacion;

    @Element(name = "numeroOperacion", required = false)
    private String numeroOperacion;

    /**
     * These are strings to match the string-typed codigo and descripcion fields, so they can go
     * straight into the constructor or the setters.
     */
    public static final String ERROR_CODE_TIMEOUT = "0";
    public static final String ERROR_CODE_UNDEFINED = "-1";
    public static final String ERROR_DESCRIPTION_UNDEFINED = "Error no definido";

    /**
     * Simple XML needs this no-arg constructor: it creates the object first and then sets the
     * annotated fields.
     */
    public ErrorResponse() { }

    public ErrorResponse(String codigo, String descripcion, String fechaOperacion, String numeroOperacion) {
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.fechaOperacion = fechaOperacion;
        this.numeroOperacion = numeroOperacion;
    }

    /**
     * Constructor para la interface Parcelable
     */
    public ErrorResponse(Parcel in) {
        // Reads must follow the exact order of writeToParcel. All four fields are strings, so
        // swapping two lines would silently put the description into codigo, for example.
        this.codigo = in.readString();
        this.descripcion = in.readString();
        this.fechaOperacion = in.readString();
        this.numeroOperacion = in.readString();
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getFechaOperacion() {
        return fechaOperacion;
    }

    public String getNumeroOperacion() {
        return numeroOperacion;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setFechaOperacion(String fechaOperacion) {
        this.fechaOperacion = fechaOperacion;
    }

    public void setNumeroOperacion(String numeroOperacion) {
        this.numeroOperacion = numeroOperacion;
    }


    //////////////////////////////////////////////////////////////////////////////////////////
    // Parcelable
    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        // Returns zero because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A null field is written as a null string and comes back as null from the Parcel
        // constructor.
        dest.writeString(this.codigo);
        dest.writeString(this.descripcion);
        dest.writeString(this.fechaOperacion);
        dest.writeString(this.numeroOperacion);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ErrorResponse> CREATOR
            = new Parcelable.Creator<ErrorResponse>() {
        public ErrorResponse createFromParcel(Parcel in) {
            return new ErrorResponse(in);
        }

        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };
}
