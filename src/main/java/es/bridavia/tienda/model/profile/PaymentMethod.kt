/*
 * Describes a saved card as received from JSON, with id-based identity, a full-content comparison,
 * and helpers that derive its expiry date and two-digit year. getExpirationDate turns the month
 * and year strings into 23:59:59 on the last day of that month, working through the shared
 * calendar in DateUtils2, so each call changes that calendar's state.
 */
package es.bridavia.tienda.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.common.extensions.DateUtils2
import es.bridavia.tienda.model.order.PaymentMethodExpirationStatus
import java.io.Serializable
import java.util.Calendar
import java.util.Date

@kotlinx.serialization.Serializable
class PaymentMethod(
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("credit_card_type")
    @Expose
    val creditCardType: Int,
    @SerializedName("credit_card_number")
    @Expose
    val creditCardNumber: String,
    @SerializedName("expires_month")
    @Expose
    val expiresMonth: String,
    @SerializedName("expires_year")
    @Expose
    val expiresYear: String,
    @SerializedName("default_card")
    @Expose
    val isDefault: Boolean,
    @SerializedName("expiration_status")
    @Expose
    val expirationStatus: PaymentMethodExpirationStatus,
    @SerializedName("ui_content")
    @Expose
    val uiContent: PaymentUiContent? = null
) : Serializable {

    // Last day of the expiry month at 23:59:59, computed on the shared calendar.
    fun getExpirationDate(): Date {
        val calendar = Calendar.getInstance()
        // Day 1 is set first so that a current day such as the 31st cannot roll a shorter month
        // forward; a non-numeric month or year makes toInt throw NumberFormatException.
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.MONTH] = expiresMonth.toInt() - 1
        calendar[Calendar.YEAR] = expiresYear.toInt()

        val date = calendar.time
        val sharedCalendar = DateUtils2.madridCalendar
        sharedCalendar.time = date
        val dayDate = sharedCalendar.time
        sharedCalendar.time = dayDate
        sharedCalendar.set(Calendar.HOUR_OF_DAY, 23)
        sharedCalendar.set(Calendar.MINUTE, 59)
        sharedCalendar.set(Calendar.SECOND, 59)
        sharedCalendar.set(Calendar.MILLISECOND, 0)
        sharedCalendar.time
        // Back to day 1, one month ahead, then one day back: for expiresMonth 02 and expiresYear
        // 2028 this gives 29 February 2028 at 23:59:59, the leap day.
        sharedCalendar.set(Calendar.DAY_OF_MONTH, 1)
        sharedCalendar.add(Calendar.MONTH, 1)
        sharedCalendar.add(Calendar.DAY_OF_MONTH, -1)
        return sharedCalendar.time
    }

    /**
     * Taken from the received expirationStatus, not computed from getExpirationDate.
     */
    val isExpired: Boolean get() {
        return expirationStatus ==PaymentMethodExpirationStatus.EXPIRED
    }

    val shortExpiresYear: String get() {
        // Drops the first two characters, so 2027 becomes 27; a value shorter than two characters
        // throws StringIndexOutOfBoundsException.
        return expiresYear.substring(2)
    }

    /**
     * Identity is the id alone, and hashCode returns it, so two instances with the same id but
     * different details are equal; use contentEquals to detect changed fields.
     */
    override fun equals(other: Any?): Boolean {
        return (other != null && other is PaymentMethod && id == other.id)
    }

    override fun hashCode(): Int {
        return id
    }

    fun contentEquals(other: Any?): Boolean {
        if (this === other) return true
        return other is PaymentMethod &&
            id == other.id &&
            creditCardType == other.creditCardType &&
            creditCardNumber == other.creditCardNumber &&
            expiresMonth == other.expiresMonth &&
            expiresYear == other.expiresYear &&
            isDefault == other.isDefault &&
            expirationStatus == other.expirationStatus &&
            uiContent == other.uiContent
    }

    override fun toString(): String {
        return "PaymentMethod(id=$id, creditCardType=$creditCardType, creditCardNumber=$creditCardNumber, " +
                "expiresMonth=$expiresMonth, expiresYear=$expiresYear, isDefault=$isDefault, " +
                "expirationStatus=$expirationStatus, uiContent=$uiContent)"
    }
}
