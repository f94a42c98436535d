/*
 * Collects the data of one transaction as mutable fields, set one by one through setters after the
 * no-arg constructor, and moves it between Android components as a Parcelable. Twenty-one fields
 * are strings and two are booleans. Nothing is validated, so any string may be null. writeToParcel
 * and the Parcel constructor must list the fields in the same order, and toString prints every
 * field.
 */
package es.welnoria.security.tpv.core.model.ln.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Transaccion implements Parcelable {

    /**
     * Amount, exponent and currency are all kept as strings, so this class does no numeric parsing
     * or range checking on them.
     */
    private String idUsuario;
    private String merchantId;
    private String acquirerBin;
    private String terminalId;
    private String descripcion;
    private String cifrado;
    private String exponente;
    private String importe;
    private String numOperacion;
    private String tipoMoneda;
    private String urlOK;
    private String urlNOK;
    /**
     * pan, caducidad and cvv2 are separate from cardholderPan and cardholderExpiry further down.
     * Setting one group does not fill the other.
     */
    private String pan;
    private String caducidad;
    private String cvv2;
    private String pagoSoportado;
    private String pagoElegido;
    private String idioma;
    private String firma;
    /**
     * Both flags default to false and are independent; nothing here keeps them consistent with
     * each other.
     */
    private boolean entornoPruebas;
    private boolean entorno;
    private String cardholderPan;
    private String cardholderExpiry;


    /**
     * This is the only constructor besides the Parcel one. A new object has every string null and
     * both flags false until the setters run.
     */
    public Transaccion() { }

    /**
     * The getters and setters below read and write the fields directly, with no checks and no
     * conversion.
     */
    public String getAcquirerBin() {
        return acquirerBin;
    }

    public String getCaducidad() {
        return caducidad;
    }

    public String getCardholderExpiry() {
        return cardholderExpiry;
    }

    public String getCardholderPan() {
        return cardholderPan;
    }

    public String getCifrado() {
        return cifrado;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getExponente() {
        return exponente;
    }

    public String getFirma() {
        return firma;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public String getIdioma() {
        return idioma;
    }

    public String getImporte() {
        return importe;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getNumOperacion() {
        return numOperacion;
    }

    public String getPagoElegido() {
        return pagoElegido;
    }

    public String getPagoSoportado() {
        return pagoSoportado;
    }

    public String getPan() {
        return pan;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTipoMoneda() {
        return tipoMoneda;
    }

    public String getUrlNOK() {
        return urlNOK;
    }

    public String getUrlOK() {
        return urlOK;
    }

    public boolean isEntorno() {
        return entorno;
    }

    public boolean isEntornoPruebas() {
        return entornoPruebas;
    }

    /**
     * Each setter stores its value as given. A null is allowed and later travels through the
     * Parcel as null.
     */
    public void setAcquirerBin(String acquirerBin) {
        this.acquirerBin = acquirerBin;
    }

    public void setCaducidad(String caducidad) {
        this.caducidad = caducidad;
    }

    public void setCardholderExpiry(String cardholderExpiry) {
        this.cardholderExpiry = cardholderExpiry;
    }

    public void setCardholderPan(String cardholderPan) {
        this.cardholderPan = cardholderPan;
    }

    public void setCifrado(String cifrado) {
        this.cifrado = cifrado;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setEntorno(boolean entorno) {
        this.entorno = entorno;
    }

    public void setEntornoPruebas(boolean entornoPruebas) {
        this.entornoPruebas = entornoPruebas;
    }

    public void setExponente(String exponente) {
        this.exponente = exponente;
    }

    public void setFirma(String firma) {
        this.firma = firma;
    }

    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public void setImporte(String importe) {
        this.importe = importe;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setNumOperacion(String numOperacion) {
        this.numOperacion = numOperacion;
    }

    public void setPagoElegido(String pagoElegido) {
        this.pagoElegido = pagoElegido;
    }

    public void setPagoSoportado(String pagoSoportado) {
        this.pagoSoportado = pagoSoportado;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTipoMoneda(String tipoMoneda) {
        this.tipoMoneda = tipoMoneda;
    }

    public void setUrlNOK(String urlNOK) {
        this.urlNOK = urlNOK;
    }

    public void setUrlOK(String urlOK) {
        this.urlOK = urlOK;
    }

    @Override
    public String toString() {
        // Appends all 23 fields in declaration order. The last four (both flags and the two
        // cardholder fields) are printed without quotes, so a null cardholder field shows as a
        // bare null.
        final StringBuilder sb = new StringBuilder("Transaccion{");
        sb.append("idUsuario='").append(idUsuario).append('\'');
        sb.append(", merchantId='").append(merchantId).append('\'');
        sb.append(", acquirerBin='").append(acquirerBin).append('\'');
        sb.append(", terminalId='").append(terminalId).append('\'');
        sb.append(", descripcion='").append(descripcion).append('\'');
        sb.append(", cifrado='").append(cifrado).append('\'');
        sb.append(", exponente='").append(exponente).append('\'');
        sb.append(", importe='").append(importe).append('\'');
        sb.append(", numOperacion='").append(numOperacion).append('\'');
        sb.append(", tipoMoneda='").append(tipoMoneda).append('\'');
        sb.append(", urlOK='").append(urlOK).append('\'');
        sb.append(", urlNOK='").append(urlNOK).append('\'');
        sb.append(", pan='").append(pan).append('\'');
        sb.append(", caducidad='").append(caducidad).append('\'');
        sb.append(", cvv2='").append(cvv2).append('\'');
        sb.append(", pagoSoportado='").append(pagoSoportado).append('\'');
        sb.append(", pagoElegido='").append(pagoElegido).append('\'');
        sb.append(", idioma='").append(idioma).append('\'');
        sb.append(", firma='").append(firma).append('\'');
        sb.append(", entornoPruebas=").append(entornoPruebas);
        sb.append(", entorno=").append(entorno);
        sb.append(", cardholderPan=").append(cardholderPan);
        sb.append(", cardholderExpiry=").append(cardholderExpiry);
        sb.append('}');
        return sb.toString();
    }



    //////////////////////////////////////////////////////////////////////////////////////////
    // Parcelable
    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        // Returns zero because only strings and bytes are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor: nineteen strings, then the
        // two flags, then the two cardholder strings. A new field must go at the same position in
        // both methods, or every field after it is read shifted by one.
        dest.writeString(this.idUsuario);
        dest.writeString(this.merchantId);
        dest.writeString(this.acquirerBin);
        dest.writeString(this.terminalId);
        dest.writeString(this.descripcion);
        dest.writeString(this.cifrado);
        dest.writeString(this.exponente);
        dest.writeString(this.importe);
        dest.writeString(this.numOperacion);
        dest.writeString(this.tipoMoneda);
        dest.writeString(this.urlOK);
        dest.writeString(this.urlNOK);
        dest.writeString(this.pan);
        dest.writeString(this.caducidad);
        dest.writeString(this.cvv2);
        dest.writeString(this.pagoSoportado);
        dest.writeString(this.pagoElegido);
        dest.writeString(this.idioma);
        dest.writeString(this.firma);
        // Each flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.entornoPruebas ? (byte) 1 : (byte) 0);
        dest.writeByte(this.entorno ? (byte) 1 : (byte) 0);
        dest.writeString(this.cardholderPan);
        dest.writeString(this.cardholderExpiry);
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel, reading the fields in exactly that
     * order. A Parcel laid out any other way gives mismatched fields.
     */
    public Transaccion(Parcel in) {
        this.idUsuario = in.readString();
        this.merchantId = in.readString();
        this.acquirerBin = in.readString();
        this.terminalId = in.readString();
        this.descripcion = in.readString();
        this.cifrado = in.readString();
        this.exponente = in.readString();
        this.importe = in.readString();
        this.numOperacion = in.readString();
        this.tipoMoneda = in.readString();
        this.urlOK = in.readString();
        this.urlNOK = in.readString();
        this.pan = in.readString();
        this.caducidad = in.readString();
        this.cvv2 = in.readString();
        this.pagoSoportado = in.readString();
        this.pagoElegido = in.readString();
        this.idioma = in.readString();
        this.firma = in.readString();
        // Any non-zero byte reads as true, so the 1 written for true round-trips to true and the 0
        // round-trips to false.
        this.entornoPruebas = in.readByte() != 0;
        this.entorno = in.readByte() != 0;
        this.cardholderPan = in.readString();
        this.cardholderExpiry = in.readString();
    }

    /**
     * Android needs this public static CREATOR field to unparcel a Transaccion. newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<Transaccion> CREATOR = new Parcelable.Creator<Transaccion>() {
        public Transaccion createFromParcel(Parcel source) {
            return new Transaccion(source);
        }

        public Transaccion[] newArray(int size) {
            return new Transaccion[size];
        }
    };
}
