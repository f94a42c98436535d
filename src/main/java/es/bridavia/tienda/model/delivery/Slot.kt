/*
 * Models a priced delivery time window with availability flags and an optional time zone, read
 * from JSON by Gson and by kotlinx.serialization with contextual dates. Callers ask whether a slot
 * can be booked and read its window as zoned times, and a slot's identity rests on start and end
 * alone.
 */
package es.bridavia.tienda.model.delivery

import app.ui.misc.ZonedDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Contextual
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.io.Serializable
import java.util.Date

@kotlinx.serialization.Serializable
data class Slot(
    @SerializedName("id") @Expose val id: String,
    @SerializedName("start") @Expose @Contextual val start: Date,
    @SerializedName("end") @Expose @Contextual val end: Date,
    @SerializedName("price") @Expose val price: Double,
    @SerializedName("available") @Expose val available: Boolean,
    @SerializedName("open") @Expose private val open: Boolean?,
    @SerializedName("timezone") @Expose val timezone: String?
) : Serializable {

    /**
     * A slot whose open flag is missing is bookable whenever available is true.
     */
    fun isBookable(): Boolean = isOpen() && available

    // A missing "open" flag counts as open.
    fun isOpen(): Boolean = open != false

    /**
     * A null timezone falls back to the default zone, and an unknown zone id makes Joda's forID
     * throw.
     */
    val startDateTime: ZonedDateTime
        get() = ZonedDateTime(DateTime(start), timezone?.let { DateTimeZone.forID(it) } ?: DateTimeZone.getDefault())

    val endDateTime: ZonedDateTime
        get() = ZonedDateTime(DateTime(end), timezone?.let { DateTimeZone.forID(it) } ?: DateTimeZone.getDefault())

    override fun equals(other: Any?): Boolean =
        other != null && other is Slot && start == other.start && end == other.end

    /**
     * Sums start and end in epoch milliseconds and truncates the total to Int, so 1000 plus 4000
     * gives 5000. Because it uses the same fields as equals, equal slots hash alike.
     */
    override fun hashCode(): Int {
        return (start.time + end.time).toInt()
    }

    /** The window's start and end, as the slot rows and the slot events read them. */
    val startTime: java.util.Date get() = start
    val endTime: java.util.Date get() = end

    /** available under the name the Java callers read it by. */
    fun isAvailable(): Boolean = available
}
