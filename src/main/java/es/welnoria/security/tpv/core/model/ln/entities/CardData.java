/*
 * Carries the four card fields (number, expiry month, expiry year, CVV) as strings. They are
 * filled from an Intent's extras under the Constants EXTRA_* keys, through setters, or from a
 * Parcel. The class is Parcelable so it can pass between Android components, and isValid only
 * checks that all four fields are present, not their format.
 */
package es.welnoria.security.tpv.core.model.ln.entities;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import es.welnoria.security.tpv.core.model.ln.Constants;

public class CardData implements Parcelable {
    private String cardNumber;
    private String expirationMonth;
    private String expirationYear;
    private String cvv;

    public CardData () {
    }

    /**
     * Leaves every field null when the Intent has no extras or an empty bundle, and a missing key
     * yields null for that field alone. A null Intent throws NullPointerException on the first
     * getExtras call.
     */
    public CardData (Intent result) {
        if (result.getExtras () != null && result.getExtras ().size() > 0) {
            BaseBundle bundle = result.getExtras ();
            cardNumber = bundle.getString (Constants.EXTRA_CARD_NUMBER);
            expirationMonth = bundle.getString (Constants.EXTRA_EXPIRATION_MONTH);
            expirationYear = bundle.getString (Constants.EXTRA_EXPIRATION_YEAR);
            cvv = bundle.getString (Constants.EXTRA_CVV);
        }
    }

    public static final Creator<CardData> CREATOR = new Creator<CardData>() {
        @Override
        public CardData createFromParcel (Parcel in) {
            return new CardData (in);
        }

        @Override
        public CardData[] newArray (int size) {
            return new CardData[size];
        }
    };

    public String getCardNumber () {
        return cardNumber;
    }

    public String getCvv () {
        return cvv;
    }

    public String getExpirationMonth () {
        return expirationMonth;
    }

    public String getExpirationYear () {
        return expirationYear;
    }

    /**
     * Only presence is checked: "abc" as a card number or "13" as a month still passes, while one
     * null or empty field makes the result false.
     */
    public boolean isValid () {
        if (TextUtils.isEmpty (cardNumber) || TextUtils.isEmpty (expirationMonth) || TextUtils.isEmpty (expirationYear)
            || TextUtils.isEmpty (cvv)) {
            return false;
        }
        return true;
    }

    public void setCardNumber (String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvv (String cvv) {
        this.cvv = cvv;
    }

    public void setExpirationMonth (String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear (String expirationYear) {
        this.expirationYear = expirationYear;
    }

    @Override
    public String toString () {
        final StringBuilder sb = new StringBuilder ("CardData{");
        sb.append ("cardNumber='").append (cardNumber).append ('\'');
        sb.append (", expirationMonth='").append (expirationMonth).append ('\'');
        sb.append (", expirationYear='").append (expirationYear).append ('\'');
        sb.append (", cvv='").append (cvv).append ('\'');
        sb.append ('}');
        return sb.toString ();
    }

    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * Writes number, month, year and cvv in that order, and the Parcel constructor reads them back
     * in the same order, so reordering either side silently swaps fields.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString (cardNumber);
        dest.writeString (expirationMonth);
        dest.writeString (expirationYear);
        dest.writeString (cvv);
    }

    public CardData (Parcel in) {
        cardNumber = in.readString ();
        expirationMonth = in.readString ();
        expirationYear = in.readString ();
        cvv = in.readString ();
    }
}
