/*
 * Holds every value a payment operation needs and lets it travel between Android components as a
 * Parcelable. Instances are assembled through the nested Builder. The constructor copies each
 * builder field and falls back to fixed defaults for mExponente, mPagoSoportado, mPagoElegido and
 * mIdioma when the builder leaves them null or empty. The Parcel constructor and writeToParcel
 * move the same fields in the same order, so together they form one format that must change as a
 * pair. equals and hashCode cover every field, and isValidForPUCEValidation checks whether either
 * the card data or the token data is complete.
 */
package es.welnoria.security.tpv.core.presenter.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Datos del pago necesarios para llevar a cabo la operación.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class TpvData implements Parcelable {
    /**
     * Número de operación
     */
    private String mOperationNumber;
    /**
     * Identificador del comprador
     */
    private String mUserId;
    /**
     * Importe de la operación
     */
    private String mAmount;
    /**
     * Moneda de la operación
     */
    private String mCurrency;
    /**
     * Título de la operación
     */
    private String mDescription;
    /**
     * Identificador del comercio
     */
    private String mMerchantId;
    /**
     * BIN del adquirente
     */
    private String mAcquirerBin;
    /**
     * Identificador del TPV
     */
    private String mTerminalId;
    /**
     * Firma de la operación
     */
    private String mFirma;
    /**
     * Información cifrada para el AT
     */
    private String mCifrado;
    // Starts as "2" and the Builder constructor replaces it only with a non-empty builder value.
    // The Parcel constructor overwrites it unconditionally with whatever was written, null
    // included.
    private String mExponente = "2";
    /**
     * Método de pago soportado.
     */
    private String mPagoSoportado = "SSL";
    /**
     * Método de pago por defecto por parte del comercio.
     */
    private String mPagoElegido = "SSL";
    /**
     * Idioma.
     */
    private String mIdioma = "1";
    private String mDatosAcs20;
    private String mFirmaAcs20;
    private String mSesion;
    /**
     * Nombre del comercio.
     */
    private String mMerchantName;
    /**
     * Identificador del adquiriente
     */
    private String mAcquirerIdentifier;
    /**
     * CSB del comercio.
     */
    private String mMerchantCsb;

    // True here and in the Builder, so it stays true unless setShowCardScreen(false) was called
    // before build.
    private boolean mShowCardScreen = true;
    private boolean mShowScanCardButton;
    private String mExtensionSCA;
    private String mTipoCOF;
    private String mInicioRec;
    private String mFinRec;
    private String mFrecRec;
    private String mMmppTxId;
    private String mTraExt;
    private String mDatosAcs20V3;
    private String mJavaScriptEnabled;
    private String mJavaEnabled;
    private String mLang;
    private String mColor;
    private String mScreenHeight;
    private String mScreenWidth;
    private String mTz;
    private String mImporteMaxRec;
    /**
     * Token de usuario.
     */
    private String mToken;
    /**
     * Avs
     */
    private String mAvs;
    /**
     * Registro de la tarjeta utilizada (BLT)
     */
    private String mRegistroTarjeta;
    /**
     * Tipo de transacción.
     */
    private String mMerchantTransactionType;
    /**
     * Número de tarjeta PAN.
     */
    private String mCardholderPan;
    /**
     * Fecha de caducidad de la tarjeta. Formato YYMM.
     */
    private String mCardholderExpiry;

    // Copies the builder's state field by field. Most fields, nulls included, are taken as is. The
    // four fields with defaults take the builder value only when it is non-empty.
    public TpvData(Builder builder) {
        this.mUserId = builder.mUserId;
        this.mOperationNumber = builder.mOperationNumber;
        this.mAmount = builder.mAmount;
        this.mCurrency = builder.mCurrency;
        this.mMerchantId = builder.mMerchantId;
        this.mAcquirerBin = builder.mAcquirerBin;
        this.mTerminalId = builder.mTerminalId;
        this.mDescription = builder.mDescription;
        this.mFirma = builder.mFirma;
        this.mCifrado = builder.mCifrado;

        // TextUtils.isEmpty counts both null and "" as empty. A builder with mIdioma null or ""
        // leaves mIdioma at "1", while a builder value of "3" replaces it.
        if (!TextUtils.isEmpty(builder.mExponente)) {
            this.mExponente = builder.mExponente;
        }
        if (!TextUtils.isEmpty(builder.mPagoSoportado)) {
            this.mPagoSoportado = builder.mPagoSoportado;
        }
        if (!TextUtils.isEmpty(builder.mPagoElegido)) {
            this.mPagoElegido = builder.mPagoElegido;
        }
        if (!TextUtils.isEmpty(builder.mIdioma)) {
            this.mIdioma = builder.mIdioma;
        }
        // From here on every builder value is copied unconditionally, so an unset builder field
        // leaves null here.
        this.mDatosAcs20 = builder.mDatosAcs20;
        this.mFirmaAcs20 = builder.mFirmaAcs20;
        // Both flags come straight from the builder, whose own defaults are false and true.
        this.mShowScanCardButton = builder.mShowScanCardButton;
        this.mShowCardScreen = builder.mShowCardScreen;
        this.mExtensionSCA = builder.mExtensionSCA;
        this.mTipoCOF = builder.mTipoCOF;
        this.mInicioRec = builder.mInicioRec;
        this.mFinRec = builder.mFinRec;
        this.mFrecRec = builder.mFrecRec;
        this.mMmppTxId = builder.mMmppTxId;
        this.mTraExt = builder.mTraExt;
        this.mDatosAcs20V3 = builder.mDatosAcs20V3;
        this.mSesion = builder.mSesion;
        this.mJavaScriptEnabled = builder.mJavaScriptEnabled;
        this.mJavaEnabled = builder.mJavaEnabled;
        this.mLang = builder.mLang;
        this.mColor = builder.mColor;
        this.mScreenHeight = builder.mScreenHeight;
        this.mScreenWidth = builder.mScreenWidth;
        this.mTz = builder.mTz;
        this.mImporteMaxRec = builder.mImporteMaxRec;
        this.mMerchantName = builder.mMerchantName;
        this.mAcquirerIdentifier = builder.mAcquirerIdentifier;
        this.mMerchantCsb = builder.mMerchantCsb;
        this.mToken = builder.mToken;
        this.mAvs = builder.mAvs;
        this.mRegistroTarjeta = builder.mRegistroTarjeta;
        this.mMerchantTransactionType = builder.mMerchantTransactionType;
        this.mCardholderPan = builder.mCardholderPan;
        this.mCardholderExpiry = builder.mCardholderExpiry;
    }

    private TpvData() {
        //Required empty default constructor
    }

    // Rebuilds an instance by reading fields in exactly the order writeToParcel writes them.
    // Parcel values carry no names, so a mismatch in order or type shifts every later field. The
    // field defaults are overwritten here even by null, because this path does not check for empty
    // values.
    public TpvData(Parcel in) {
        mOperationNumber = in.readString();
        mUserId = in.readString();
        mAmount = in.readString();
        mCurrency = in.readString();
        mMerchantId = in.readString();
        mAcquirerBin = in.readString();
        mTerminalId = in.readString();
        mDescription = in.readString();
        mFirma = in.readString();
        mCifrado = in.readString();
        mExponente = in.readString();
        mPagoSoportado = in.readString();
        mPagoElegido = in.readString();
        mIdioma = in.readString();
        mDatosAcs20 = in.readString();
        mFirmaAcs20 = in.readString();
        // The two flags were written as single bytes between mFirmaAcs20 and mExtensionSCA. Any
        // non-zero byte reads back as true.
        mShowCardScreen = in.readByte() != 0;
        mShowScanCardButton = in.readByte() != 0;
        mExtensionSCA = in.readString();
        mTipoCOF = in.readString();
        mInicioRec = in.readString();
        mFinRec = in.readString();
        mFrecRec = in.readString();
        mMmppTxId = in.readString();
        mTraExt = in.readString();
        mDatosAcs20V3 = in.readString();
        mSesion = in.readString();
        mJavaScriptEnabled = in.readString();
        mJavaEnabled = in.readString();
        mLang = in.readString();
        mColor = in.readString();
        mScreenHeight = in.readString();
        mScreenWidth = in.readString();
        mTz = in.readString();
        mImporteMaxRec = in.readString();
        mMerchantName = in.readString();
        mAcquirerIdentifier = in.readString();
        mMerchantCsb = in.readString();
        mToken = in.readString();
        mAvs = in.readString();
        mRegistroTarjeta = in.readString();
        mMerchantTransactionType = in.readString();
        mCardholderPan = in.readString();
        // Last value read; mCardholderExpiry must stay the last value written in writeToParcel as
        // well.
        mCardholderExpiry = in.readString();
    }

    public String getAcquirerBin() {
        return mAcquirerBin;
    }

    public String getAcquirerIdentifier() {
        return mAcquirerIdentifier;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getAvs() {
        return mAvs;
    }

    // Raw expiry string, expected in YYMM form; the month and year getters slice it by position.
    public String getCardholderExpiry() {
        return mCardholderExpiry;
    }

    // Returns characters 2 and 3, the month part of YYMM: "2712" gives "12". The expiry must hold
    // at least four characters for this slice.
    public String getCardholderMonthExpiry() {
        return TextUtils.substring(mCardholderExpiry, 2, 4);
    }

    public String getCardholderPan() {
        return mCardholderPan;
    }

    // Returns characters 0 and 1, the year part of YYMM: "2712" gives "27".
    public String getCardholderYearExpiry() {
        return TextUtils.substring(mCardholderExpiry, 0, 2);
    }

    public String getCifrado() {
        return mCifrado;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getDatosAcs20() {
        return mDatosAcs20;
    }

    public String getDescription() {
        return mDescription;
    }

    // Non-empty for any instance built through the Builder, since the constructor falls back to
    // "2".
    public String getExponente() {
        return mExponente;
    }

    public String getFirma() {
        return mFirma;
    }

    public String getFirmaAcs20() {
        return mFirmaAcs20;
    }

    // Non-empty for Builder-made instances, since the constructor falls back to "1".
    public String getIdioma() {
        return mIdioma;
    }

    public String getMerchantCsb() {
        return mMerchantCsb;
    }

    public String getMerchantId() {
        return mMerchantId;
    }

    public String getMerchantName() {
        return mMerchantName;
    }

    public String getMerchantTransactionType() {
        return mMerchantTransactionType;
    }

    public String getOperationNumber() {
        return mOperationNumber;
    }

    // Falls back to "SSL" when the builder value is empty.
    public String getPagoElegido() {
        return mPagoElegido;
    }

    // Falls back to "SSL" when the builder value is empty.
    public String getPagoSoportado() {
        return mPagoSoportado;
    }

    public String getRegistroTarjeta() {
        return mRegistroTarjeta;
    }

    public String getTerminalId() {
        return mTerminalId;
    }

    // Together with getUserId, forms the token pair that isValidForPUCEValidation checks.
    public String getToken() {
        return mToken;
    }

    public String getUserId() {
        return mUserId;
    }

    // The getters with the m prefix mirror the Builder's setm setters one to one and return the
    // stored value unchanged.
    public String getmColor() {
        return mColor;
    }

    public String getmDatosAcs20V3() {
        return mDatosAcs20V3;
    }

    public String getmExtensionSCA() {
        return mExtensionSCA;
    }

    public String getmFinRec() {
        return mFinRec;
    }

    public String getmFrecRec() {
        return mFrecRec;
    }

    public String getmImporteMaxRec() {
        return mImporteMaxRec;
    }

    public String getmInicioRec() {
        return mInicioRec;
    }

    public String getmJavaEnabled() {
        return mJavaEnabled;
    }

    public String getmJavaScriptEnabled() {
        return mJavaScriptEnabled;
    }

    public String getmLang() {
        return mLang;
    }

    public String getmMmppTxId() {
        return mMmppTxId;
    }

    public String getmScreenHeight() {
        return mScreenHeight;
    }

    public String getmScreenWidth() {
        return mScreenWidth;
    }

    public String getmSesion() {
        return mSesion;
    }

    public String getmTipoCOF() {
        return mTipoCOF;
    }

    public String getmTraExt() {
        return mTraExt;
    }

    public String getmTz() {
        return mTz;
    }

    @Override
    public boolean equals(Object o) {
        // Compares both booleans first, then every String field with Objects.equals, so two nulls
        // count as equal. Using instanceof rather than getClass lets a subclass instance compare
        // equal to a TpvData.
        if (this == o) return true;

        if (!(o instanceof TpvData)) return false;

        TpvData tpvData = (TpvData) o;

        return this.mShowScanCardButton == tpvData.mShowScanCardButton
                && this.mShowCardScreen == tpvData.mShowCardScreen
                && Objects.equals(this.mOperationNumber, tpvData.mOperationNumber)
                && Objects.equals(this.mUserId, tpvData.mUserId)
                && Objects.equals(this.mAmount, tpvData.mAmount)
                && Objects.equals(this.mCurrency, tpvData.mCurrency)
                && Objects.equals(this.mMerchantId, tpvData.mMerchantId)
                && Objects.equals(this.mAcquirerBin, tpvData.mAcquirerBin)
                && Objects.equals(this.mTerminalId, tpvData.mTerminalId)
                && Objects.equals(this.mDescription, tpvData.mDescription)
                && Objects.equals(this.mFirma, tpvData.mFirma)
                && Objects.equals(this.mCifrado, tpvData.mCifrado)
                && Objects.equals(this.mExponente, tpvData.mExponente)
                && Objects.equals(this.mPagoSoportado, tpvData.mPagoSoportado)
                && Objects.equals(this.mPagoElegido, tpvData.mPagoElegido)
                && Objects.equals(this.mIdioma, tpvData.mIdioma)
                && Objects.equals(this.mDatosAcs20, tpvData.mDatosAcs20)
                && Objects.equals(this.mFirmaAcs20, tpvData.mFirmaAcs20)
                && Objects.equals(this.mExtensionSCA, tpvData.mExtensionSCA)
                && Objects.equals(this.mTipoCOF, tpvData.mTipoCOF)
                && Objects.equals(this.mInicioRec, tpvData.mInicioRec)
                && Objects.equals(this.mFinRec, tpvData.mFinRec)
                && Objects.equals(this.mFrecRec, tpvData.mFrecRec)
                && Objects.equals(this.mMmppTxId, tpvData.mMmppTxId)
                && Objects.equals(this.mTraExt, tpvData.mTraExt)
                && Objects.equals(this.mDatosAcs20V3, tpvData.mDatosAcs20V3)
                && Objects.equals(this.mSesion, tpvData.mSesion)
                && Objects.equals(this.mJavaScriptEnabled, tpvData.mJavaScriptEnabled)
                && Objects.equals(this.mJavaEnabled, tpvData.mJavaEnabled)
                && Objects.equals(this.mLang, tpvData.mLang)
                && Objects.equals(this.mColor, tpvData.mColor)
                && Objects.equals(this.mScreenHeight, tpvData.mScreenHeight)
                && Objects.equals(this.mScreenWidth, tpvData.mScreenWidth)
                && Objects.equals(this.mTz, tpvData.mTz)
                && Objects.equals(this.mImporteMaxRec, tpvData.mImporteMaxRec)
                && Objects.equals(this.mMerchantName, tpvData.mMerchantName)
                && Objects.equals(this.mAcquirerIdentifier, tpvData.mAcquirerIdentifier)
                && Objects.equals(this.mMerchantCsb, tpvData.mMerchantCsb)
                && Objects.equals(this.mToken, tpvData.mToken)
                && Objects.equals(this.mAvs, tpvData.mAvs)
                && Objects.equals(this.mRegistroTarjeta, tpvData.mRegistroTarjeta)
                && Objects.equals(this.mMerchantTransactionType, tpvData.mMerchantTransactionType)
                && Objects.equals(this.mCardholderPan, tpvData.mCardholderPan)
                && Objects.equals(this.mCardholderExpiry, tpvData.mCardholderExpiry);
    }

    @Override
    public int hashCode() {

        // Hashes the same fields that equals compares, so equal instances hash alike. A field
        // added to equals must be added here too, and to the Parcel pair.
        return Objects.hash(mOperationNumber, mUserId, mAmount, mCurrency,
                mMerchantId, mAcquirerBin, mTerminalId, mDescription, mFirma, mCifrado,
                mExponente, mPagoSoportado, mPagoElegido, mIdioma,
                mDatosAcs20, mFirmaAcs20, mShowCardScreen, mShowScanCardButton,
                mExtensionSCA, mTipoCOF, mInicioRec, mFinRec, mFrecRec, mMmppTxId,
                mTraExt, mDatosAcs20V3, mSesion, mJavaScriptEnabled, mJavaEnabled,
                mLang, mColor, mScreenHeight, mScreenWidth, mTz, mImporteMaxRec,
                mMerchantName, mAcquirerIdentifier, mMerchantCsb, mToken, mAvs,
                mRegistroTarjeta, mMerchantTransactionType, mCardholderPan, mCardholderExpiry);
    }

    public boolean isShowCardScreen() {
        return mShowCardScreen;
    }

    public boolean isShowScanCardButton() {
        return mShowScanCardButton;
    }

    // Returns true when either pair is complete: the card pair (PAN and expiry) or the token pair
    // (token and user id). For example, with PAN set, expiry null, and token and user id both set,
    // the card pair fails but the token pair passes, so the result is true. With only a token and
    // no PAN or user id, both pairs fail and the result is false.
    public boolean isValidForPUCEValidation() {
        boolean validCardParams = !TextUtils.isEmpty(getCardholderPan()) &&
                !TextUtils.isEmpty(getCardholderExpiry());
        // Missing values are judged by TextUtils.isEmpty, so "" counts as absent just like null.
        boolean validTokenParams = !TextUtils.isEmpty(getToken()) &&
                !TextUtils.isEmpty(getUserId());

        return validCardParams || validTokenParams;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the contents mask is 0.
        return 0;
    }

    // Writes every field in a fixed order that the Parcel constructor reads back one for one. To
    // reorder, add or remove a field, change both places together.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOperationNumber);
        dest.writeString(mUserId);
        dest.writeString(mAmount);
        dest.writeString(mCurrency);
        dest.writeString(mMerchantId);
        dest.writeString(mAcquirerBin);
        dest.writeString(mTerminalId);
        dest.writeString(mDescription);
        dest.writeString(mFirma);
        dest.writeString(mCifrado);
        dest.writeString(mExponente);
        dest.writeString(mPagoSoportado);
        dest.writeString(mPagoElegido);
        dest.writeString(mIdioma);
        dest.writeString(mDatosAcs20);
        dest.writeString(mFirmaAcs20);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (mShowCardScreen ? 1 : 0));
        dest.writeByte((byte) (mShowScanCardButton ? 1 : 0));
        dest.writeString(mExtensionSCA);
        dest.writeString(mTipoCOF);
        dest.writeString(mInicioRec);
        dest.writeString(mFinRec);
        dest.writeString(mFrecRec);
        dest.writeString(mMmppTxId);
        dest.writeString(mTraExt);
        dest.writeString(mDatosAcs20V3);
        dest.writeString(mSesion);
        dest.writeString(mJavaScriptEnabled);
        dest.writeString(mJavaEnabled);
        dest.writeString(mLang);
        dest.writeString(mColor);
        dest.writeString(mScreenHeight);
        dest.writeString(mScreenWidth);
        dest.writeString(mTz);
        dest.writeString(mImporteMaxRec);
        dest.writeString(mMerchantName);
        dest.writeString(mAcquirerIdentifier);
        dest.writeString(mMerchantCsb);
        dest.writeString(mToken);
        dest.writeString(mAvs);
        dest.writeString(mRegistroTarjeta);
        dest.writeString(mMerchantTransactionType);
        dest.writeString(mCardholderPan);
        // Last value written; it must stay last in the Parcel constructor too.
        dest.writeString(mCardholderExpiry);
    }

    // Android's Parcelable contract requires this public static CREATOR to rebuild TpvData objects
    // from a Parcel; createFromParcel hands off to the Parcel constructor.
    public static final Creator<TpvData> CREATOR = new Creator<TpvData>() {
        @Override
        public TpvData createFromParcel(Parcel in) {
            return new TpvData(in);
        }

        @Override
        public TpvData[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new TpvData[size];
        }
    };

    // Mutable collector for TpvData values. Each setter stores its argument without checks, and
    // build copies all of them into a new TpvData.
    public static class Builder {

        /**
         * The fields are package-private so the TpvData constructor reads them directly. mSesion
         * is private, which still works because an outer class may access the private members of
         * its nested class.
         */
        String mOperationNumber;
        String mUserId;
        String mAmount;
        String mCurrency;
        String mDescription;
        String mMerchantId;
        String mAcquirerBin;
        String mTerminalId;
        String mFirma;
        String mCifrado;
        /**
         * Left null unless set; the TpvData constructor applies its own defaults for this field
         * and the next three when they stay empty.
         */
        String mExponente;
        String mPagoSoportado;
        String mPagoElegido;
        String mIdioma;
        String mDatosAcs20;
        String mFirmaAcs20;
        private String mSesion;
        String mMerchantName;
        String mAcquirerIdentifier;
        String mMerchantCsb;
        /**
         * Matches the TpvData default of true, so building without calling setShowCardScreen keeps
         * the flag on.
         */
        boolean mShowCardScreen = true;
        boolean mShowScanCardButton = false;
        String mExtensionSCA;
        String mTipoCOF;
        String mInicioRec;
        String mFinRec;
        String mFrecRec;
        String mMmppTxId;
        String mTraExt;
        String mDatosAcs20V3;
        String mJavaScriptEnabled;
        String mJavaEnabled;
        String mLang;
        String mColor;
        String mScreenHeight;
        String mScreenWidth;
        String mTz;
        String mImporteMaxRec;
        String mToken;
        String mAvs;
        String mRegistroTarjeta;
        String mMerchantTransactionType;
        String mCardholderPan;
        String mCardholderExpiry;

        /**
         * Each call creates a new TpvData from the current builder state. The builder is not
         * reset, so two calls with no changes in between give equal objects.
         */
        public TpvData build() {
            return new TpvData(this);
        }

        public Builder setAcquirerBin(String acquirerBin) {
            this.mAcquirerBin = acquirerBin;
            return this;
        }

        public Builder setAcquirerIdentifier(String mAcquirerIdentifier) {
            this.mAcquirerIdentifier = mAcquirerIdentifier;
            return this;
        }

        public Builder setAmount(String amount) {
            this.mAmount = amount;
            return this;
        }

        /**
         * Stored as given; no format check happens here or at build.
         */
        public Builder setAvs(String avs) {
            this.mAvs = avs;
            return this;
        }

        /**
         * Expected in YYMM form, since the month and year getters read positions 2-3 and 0-1.
         */
        public Builder setCardholderExpiry(String cardholderExpiry) {
            this.mCardholderExpiry = cardholderExpiry;
            return this;
        }

        /**
         * PAN and expiry together make up the card pair that isValidForPUCEValidation accepts.
         */
        public Builder setCardholderPan(String cardholderPan) {
            this.mCardholderPan = cardholderPan;

            return this;
        }

        public Builder setCifrado(String cifrado) {
            this.mCifrado = cifrado;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.mCurrency = currency;
            return this;
        }

        public Builder setDatosAcs20(String datosAcs20) {
            this.mDatosAcs20 = datosAcs20;
            return this;
        }

        public Builder setDescription(String description) {
            this.mDescription = description;
            return this;
        }

        /**
         * Null or empty leaves TpvData's "2" in place after build.
         */
        public Builder setExponente(String exponente) {
            this.mExponente = exponente;
            return this;
        }

        public Builder setFirma(String firma) {
            this.mFirma = firma;
            return this;
        }

        public Builder setFirmaAcs20(String firmaAcs20) {
            this.mFirmaAcs20 = firmaAcs20;
            return this;
        }

        /**
         * Null or empty leaves TpvData's "1" in place after build.
         */
        public Builder setIdioma(String idioma) {
            this.mIdioma = idioma;
            return this;
        }

        public Builder setMerchantCsb(String mMerchantCsb) {
            this.mMerchantCsb = mMerchantCsb;
            return this;
        }

        public Builder setMerchantId(String merchantId) {
            this.mMerchantId = merchantId;
            return this;
        }

        public Builder setMerchantName(String merchantName) {
            this.mMerchantName = merchantName;
            return this;
        }

        public Builder setMerchantTransactionType(String mMerchantTransactionType) {
            this.mMerchantTransactionType = mMerchantTransactionType;
            return this;
        }

        public Builder setOperationNumber(String operationNumber) {
            this.mOperationNumber = operationNumber;
            return this;
        }

        /**
         * Null or empty leaves TpvData's "SSL" in place after build.
         */
        public Builder setPagoElegido(String pagoElegido) {
            this.mPagoElegido = pagoElegido;
            return this;
        }

        /**
         * Null or empty leaves TpvData's "SSL" in place after build.
         */
        public Builder setPagoSoportado(String pagoSoportado) {
            this.mPagoSoportado = pagoSoportado;
            return this;
        }

        public Builder setRegistroTarjeta(String mRegistroTarjeta) {
            this.mRegistroTarjeta = mRegistroTarjeta;
            return this;
        }

        /**
         * Unlike the other setters, this one returns void, so it cannot be chained and needs its
         * own statement before build.
         */
        public void setShowCardScreen(boolean mShowCardScreen) {
            this.mShowCardScreen = mShowCardScreen;
        }

        public Builder setShowScanCardButton(boolean mShowScanCardButton) {
            this.mShowScanCardButton = mShowScanCardButton;
            return this;
        }

        public Builder setTerminalId(String terminalId) {
            this.mTerminalId = terminalId;
            return this;
        }

        /**
         * Token and user id together make up the token pair that isValidForPUCEValidation accepts.
         */
        public Builder setToken(String token) {
            this.mToken = token;
            return this;
        }

        public Builder setUserId(String userId) {
            this.mUserId = userId;
            return this;
        }

        /**
         * The setm setters store values that TpvData exposes through its getm getters, with no
         * defaults applied.
         */
        public Builder setmColor(String mColor) {
            this.mColor = mColor;
            return this;
        }

        public Builder setmDatosAcs20V3(String mDatosAcs20V3) {
            this.mDatosAcs20V3 = mDatosAcs20V3;
            return this;
        }

        public Builder setmExtensionSCA(String mExtensionSCA) {
            this.mExtensionSCA = mExtensionSCA;
            return this;
        }

        public Builder setmFinRec(String mFinRec) {
            this.mFinRec = mFinRec;
            return this;
        }

        public Builder setmFrecRec(String mFrecRec) {
            this.mFrecRec = mFrecRec;
            return this;
        }

        public Builder setmImporteMaxRec(String mImporteMaxRec) {
            this.mImporteMaxRec = mImporteMaxRec;
            return this;
        }

        public Builder setmInicioRec(String mInicioRec) {
            this.mInicioRec = mInicioRec;
            return this;
        }

        public Builder setmJavaEnabled(String mJavaEnabled) {
            this.mJavaEnabled = mJavaEnabled;
            return this;
        }

        public Builder setmJavaScriptEnabled(String mJavaScriptEnabled) {
            this.mJavaScriptEnabled = mJavaScriptEnabled;
            return this;
        }

        public Builder setmLang(String mLang) {
            this.mLang = mLang;
            return this;
        }

        public Builder setmMmppTxId(String mMmppTxId) {
            this.mMmppTxId = mMmppTxId;
            return this;
        }

        public Builder setmScreenHeight(String mScreenHeight) {
            this.mScreenHeight = mScreenHeight;
            return this;
        }

        public Builder setmScreenWidth(String mScreenWidth) {
            this.mScreenWidth = mScreenWidth;
            return this;
        }

        /**
         * mSesion is private in the Builder, so callers can fill it only through this setter.
         */
        public Builder setmSesion(String mSesion) {
            this.mSesion = mSesion;
            return this;
        }

        public Builder setmTipoCOF(String mTipoCOF) {
            this.mTipoCOF = mTipoCOF;
            return this;
        }

        public Builder setmTraExt(String mTraExt) {
            this.mTraExt = mTraExt;
            return this;
        }

        /**
         * Last setter; like the others it returns this so calls can be chained before build.
         */
        public Builder setmTz(String mTz) {
            this.mTz = mTz;
            return this;
        }
    }

}
