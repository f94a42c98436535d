/*
 * Phone-number helpers built on libphonenumber. The PhoneNumberUtil is held in a kotlin Lazy and
 * fetched through getPhoneNumberUtil. formatPhone turns a Phone's country code and national number
 * strings into INTERNATIONAL text. isValidPhone reports whether a string parses as a possible and
 * valid number.
 */
package es.bridavia.tienda.common.extensions;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import app.session.model.ClickCallback;

import es.bridavia.tienda.model.order.Phone;

public abstract class PhoneExtensions
{
    public static final PhoneNumberUtil.PhoneNumberFormat phoneFormat = PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL;
    public static final kotlin.Lazy phoneNumberUtil = kotlin.LazyKt.lazy(new ClickCallback(22));

    /** formatPhone, under the name TaggedFunction kind 12 calls. */
    public static final String format(Phone phone)
    {
        return formatPhone(phone);
    }

    public static final String formatPhone(Phone formatPhone)
    {
        formatPhone.getClass();
        // parseInt and parseLong throw NumberFormatException for empty or non-digit parts. A
        // national number held as a long also loses any leading zeros.
        String format = getPhoneNumberUtil().format(new Phonenumber.PhoneNumber().setCountryCode(Integer.parseInt(formatPhone.getCountryCode())).setNationalNumber(Long.parseLong(formatPhone.getNationalNumber())), phoneFormat);
        format.getClass();
        return format;
    }

    public static final PhoneNumberUtil getPhoneNumberUtil()
    {
        Object obj = phoneNumberUtil.getValue();
        obj.getClass();
        return (PhoneNumberUtil) obj;
    }

    public static final boolean isValidPhone(String numberWithCountryCode)
    {
        try {
            // With an empty default region the input must start with + and a country code;
            // otherwise parse throws and false is returned.
            Phonenumber.PhoneNumber parse = getPhoneNumberUtil().parse(numberWithCountryCode, "");
            if (getPhoneNumberUtil().isPossibleNumber(parse)) {
                return getPhoneNumberUtil().isValidNumber(parse);
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }
}
