/*
 * Carries an integer error code and a text description between Android components as a Parcelable.
 * It also defines named code constants, grouped as unsecure, secure and common. writeToParcel
 * writes the int and then the string, and the Parcel constructor reads them back in that same
 * order.
 */
package es.welnoria.security.tpv.core.model.ln.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class TpvError implements Parcelable {

    // Errores no seguros
    public final static int CODE_UNSECURE_OTHER_ERROR = 1300;
    /**
     * Payment, tokenization and validation codes pair with the secure group one value apart: 1341
     * with 1340, 1351 with 1350, and 1361 with 1360. The generic codes 1300 and 1400 do not follow
     * that pattern, and 1370 has no secure partner.
     */
    public final static int CODE_UNSECURE_PAYMENT_FAILED = 1341;
    public final static int CODE_UNSECURE_CARD_TOKENIZATION_FAILED = 1351;
    public final static int CODE_UNSECURE_PUCE_VALIDATION_FAILED = 1361;
    public final static int CODE_UNSECURE_NIT_FAILED = 1370;

    // Errores seguros
    public final static int CODE_SECURE_OTHER_ERROR = 1400;
    public final static int CODE_SECURE_PAYMENT_FAILED = 1340;
    public final static int CODE_SECURE_CARD_TOKENIZATION_FAILED = 1350;
    public final static int CODE_SECURE_PUCE_VALIDATION_FAILED = 1360;

    // Errores comunes
    public final static int CODE_SDK_INTERNAL_ERROR = 1450;
    /**
     * The common codes run consecutively from 1330 to 1334, separate from the 1450 internal error
     * code above.
     */
    public final static int CODE_INVALID_INPUT_DATA = 1330;
    public final static int CODE_COMMERCE_TYPE_UNKNOWN = 1331;
    public final static int CODE_COMMERCE_QUERY_FAILED = 1332;
    public final static int CODE_SIGNATURE_GENERATION_FAILED = 1333;
    public final static int CODE_SECURITY_CHECK_FAILED = 1334;

    /**
     * Stays 0 when the no-arg constructor is used, and 0 matches none of the constants above.
     */
    private int code;

    private String description;

    public TpvError() { }

    public TpvError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Unlike the other toString methods in these entities, this one does not wrap the
        // description in quotes.
        final StringBuilder sb = new StringBuilder("TpvError{");
        sb.append("code=").append(code);
        sb.append(", description=").append(description);
        sb.append('}');
        return sb.toString();
    }





    //////////////////////////////////////////////////////////////////////////////////////////
    // Parcelable
    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first and the string second. The Parcel constructor must read them in that
        // order, or the code and description would be misread.
        dest.writeInt(this.code);
        dest.writeString(this.description);
    }

    public TpvError(Parcel in) {
        this.code = in.readInt();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<TpvError> CREATOR
            = new Parcelable.Creator<TpvError>() {
        public TpvError createFromParcel(Parcel in) {
            return new TpvError(in);
        }

        public TpvError[] newArray(int size) {
            return new TpvError[size];
        }
    };
}
