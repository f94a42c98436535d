/*
 * Holds the request data for one merchant operation: credentials, amount, currency, operation
 * number, signature, and an action code that selects payment, card tokenization, PUCE validation
 * or digital ticket. It moves between Android components as a Parcelable. Setters fill it on top
 * of the field defaults, and isValid decides whether it is complete, with the required fields
 * depending on the action. The static isAction* predicates and the hasAction* instance methods
 * share the same numeric comparisons, so changing an ACTION_* value also means changing those
 * literals.
 */
package es.welnoria.security.tpv.core.model.ln.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

@SuppressWarnings("unused")
public class ConsultaComercio implements Parcelable {
    /**
     * The defaults for modo, description, version and dispositivo hold only for instances built
     * with the no-argument constructor. The Parcel constructor overwrites them with whatever was
     * written, including null.
     */
    private String modo= "configurarAppEmbebed";
    private String idUsuario;
    private String merchantID;
    private String acquirerBin;
    private String terminalId;
    private String description= "";
    private String firma;
    private String cifrado;
    private String firmaConsultaComercio;
    private String version= "1.01";
    private String dispositivo= "libANDROID";
    private String importe;
    private String numeroOperacion;
    private String moneda;
    private String cardholderPan;
    private String cardholderExpiry;
    private String merchantCsb;
    private boolean entorno;
    private boolean entornoPruebas;
    /**
     * Defaults to 0, so an instance whose action was never set counts as a payment.
     */
    private int action;

    /**
     * Values run from 0 to 3. The predicates below compare against the same literals rather than
     * these constants, and none of them tests for ACTION_TICKET_DIGITAL.
     */
    public final static int ACTION_PAYMENT= 0;
    public final static int ACTION_CARD_TOKENIZATION= 1;
    public final static int ACTION_VALIDATE_PUCE= 2;
    public final static int ACTION_TICKET_DIGITAL= 3;

    public static boolean isActionPayment (int action) {
        return 0 == action;
    }

    public static boolean isActionCardTokenization (int action) {
        return 1 == action;
    }

    public static boolean isActionValidationPUCE (int action) {
        return 2 == action;
    }

    public boolean hasActionPayment () {
        return isActionPayment (action);
    }

    public boolean hasActionCardTokenization () {
        return isActionCardTokenization (action);
    }

    public boolean hasActionValidationPUCE () {
        return isActionValidationPUCE (action);
    }

    public static final Creator<ConsultaComercio> CREATOR= new Creator<ConsultaComercio> () {
        @Override
        public ConsultaComercio createFromParcel (Parcel in) {
            return new ConsultaComercio (in);
        }

        @Override
        public ConsultaComercio[] newArray (int size) {
            return new ConsultaComercio[size];
        }
    };

    public String getAcquirerBin () {
        return acquirerBin;
    }

    public int getAction () {
        return action;
    }

    public String getCardholderExpiry () {
        return cardholderExpiry;
    }

    public String getCardholderPan () {
        return cardholderPan;
    }

    public String getCifrado () {
        return cifrado;
    }

    public String getDescription () {
        return description;
    }

    public String getDispositivo () {
        return dispositivo;
    }

    public String getFirma () {
        return firma;
    }

    public String getFirmaConsultaComercio () {
        return firmaConsultaComercio;
    }

    public String getIdUsuario () {
        return idUsuario;
    }

    public String getImporte () {
        return importe;
    }

    public String getMerchantCsb () {
        return merchantCsb;
    }

    public String getMerchantID () {
        return merchantID;
    }

    public String getModo () {
        return modo;
    }

    public String getMoneda () {
        return moneda;
    }

    public String getNumeroOperacion () {
        return numeroOperacion;
    }

    public String getTerminalId () {
        return terminalId;
    }

    public String getVersion () {
        return version;
    }

    public boolean isEntorno () {
        return entorno;
    }

    public boolean isEntornoPruebas () {
        return entornoPruebas;
    }

    /**
     * Starts true and ANDs in each rule. Tokenization (action 1) also needs idUsuario. Every
     * action needs a merchantID of at least four characters, plus importe, moneda,
     * numeroOperacion, firma and cifrado. An acquirerBin of at least four characters and a
     * non-empty terminalId are waived only for PUCE validation. Example: action 2 with acquirerBin
     * null and every other required field set returns true, while action 0 with the same data
     * returns false.
     */
    public boolean isValid () {
        boolean valid= true;
        // A plain assignment is enough here because valid is still true at this point.
        if (1 == getAction ()) {
            valid= !TextUtils.isEmpty (idUsuario);
        }

        // isEmpty runs first, so length() is never called on null; a three-character merchantID
        // fails.
        valid&= (!TextUtils.isEmpty (merchantID) && (merchantID.length () >= 4));

        valid&= (hasActionValidationPUCE () || (!TextUtils.isEmpty (acquirerBin) && (acquirerBin.length () >= 4)));

        valid&= (hasActionValidationPUCE () || !TextUtils.isEmpty (terminalId));
        valid&= !TextUtils.isEmpty (importe);
        valid&= !TextUtils.isEmpty (moneda);
        valid&= !TextUtils.isEmpty (numeroOperacion);
        valid&= !TextUtils.isEmpty (firma);
        valid&= !TextUtils.isEmpty (cifrado);

        return valid;
    }

    public void setAcquirerBin (String acquirerBin) {
        this.acquirerBin= acquirerBin;
    }

    public void setAction (int action) {
        this.action= action;
    }

    public void setCardholderExpiry (String cardholderExpiry) {
        this.cardholderExpiry= cardholderExpiry;
    }

    public void setCardholderPan (String cardholderPan) {
        this.cardholderPan= cardholderPan;
    }

    public void setCifrado (String cifrado) {
        this.cifrado= cifrado;
    }

    public void setDescription (String description) {
        this.description= description;
    }

    public void setEntorno (boolean entorno) {
        this.entorno= entorno;
    }

    public void setEntornoPruebas (boolean entornoPruebas) {
        this.entornoPruebas= entornoPruebas;
    }

    public void setFirma (String firma) {
        this.firma= firma;
    }

    public void setFirmaConsultaComercio (String firmaConsultaComercio) {
        this.firmaConsultaComercio= firmaConsultaComercio;
    }

    public void setIdUsuario (String idUsuario) {
        this.idUsuario= idUsuario;
    }

    public void setImporte (String importe) {
        this.importe= importe;
    }

    public void setMerchantCsb (String merchantCsb) {
        this.merchantCsb= merchantCsb;
    }

    public void setMerchantID (String merchantID) {
        this.merchantID= merchantID;
    }

    public void setMoneda (String moneda) {
        this.moneda= moneda;
    }

    public void setNumeroOperacion (String numeroOperacion) {
        this.numeroOperacion= numeroOperacion;
    }

    public void setTerminalId (String terminalId) {
        this.terminalId= terminalId;
    }

    public ConsultaComercio () {
    }

    public ConsultaComercio (Parcel in) {
        modo= in.readString ();
        idUsuario= in.readString ();
        merchantID= in.readString ();
        acquirerBin= in.readString ();
        terminalId= in.readString ();
        description= in.readString ();
        firma= in.readString ();
        cifrado= in.readString ();
        firmaConsultaComercio= in.readString ();
        version= in.readString ();
        dispositivo= in.readString ();
        importe= in.readString ();
        numeroOperacion= in.readString ();
        moneda= in.readString ();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        entornoPruebas= in.readByte () != 0;
        action= in.readInt ();
    }

    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * Writes fourteen strings, then entornoPruebas as one byte, then action, and the Parcel
     * constructor must read them in exactly this order. entorno, merchantCsb, cardholderPan and
     * cardholderExpiry are not written, so an instance rebuilt from a Parcel has them false or
     * null.
     */
    @Override
    public void writeToParcel (Parcel dest , int flags) {
        dest.writeString (modo);
        dest.writeString (idUsuario);
        dest.writeString (merchantID);
        dest.writeString (acquirerBin);
        dest.writeString (terminalId);
        dest.writeString (description);
        dest.writeString (firma);
        dest.writeString (cifrado);
        dest.writeString (firmaConsultaComercio);
        dest.writeString (version);
        dest.writeString (dispositivo);
        dest.writeString (importe);
        dest.writeString (numeroOperacion);
        dest.writeString (moneda);
        dest.writeByte ((byte) (entornoPruebas ? 1 : 0));
        dest.writeInt (action);
    }
}
