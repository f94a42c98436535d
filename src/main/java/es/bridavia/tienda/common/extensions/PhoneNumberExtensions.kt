package es.bridavia.tienda.common.extensions

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** The format phone numbers are shown in (international: "+34 600 00 00 00"). */
@JvmField
val PHONE_NUMBER_FORMAT: PhoneNumberUtil.PhoneNumberFormat = PhoneExtensions.phoneFormat

/** The shared libphonenumber instance. */
fun phoneNumberUtil(): PhoneNumberUtil = PhoneExtensions.getPhoneNumberUtil()

/** Whether the number, with its "+" country code, is a valid phone number. */
fun isValidPhoneNumber(numberWithCountryCode: String): Boolean = PhoneExtensions.isValidPhone(numberWithCountryCode)
