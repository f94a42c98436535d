package es.bridavia.tienda.model.order

import app.order.serializers.OrderMiniSerializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException
import java.util.Date

/**
 * A pending or recent order as the home widget lists it. Its OrderStatus comes from status_ui and
 * payment_status, as for a full Order.
 */
@Serializable(with = OrderMiniSerializer::class)
data class OrderMini(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("start_date") val startDate: Date,
    @Expose @SerializedName("end_date") val endDate: Date,
    @Expose @SerializedName("status_ui") val statusUi: StatusValue,
    @Expose @SerializedName("payment_status") val paymentStatus: Int,
    @Expose @SerializedName("service_rating_token") val serviceRatingToken: String?,
    @Expose @SerializedName("warehouse_code") val warehouseCode: String,
    @Expose @SerializedName("changes_until") val changesUntil: Date?,
    @Expose @SerializedName("timezone") val timezone: String?,
) : java.io.Serializable {

    /**
     * For OrderMiniSerializer: seen has bit i set for each element i read; all nine are required.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, id: Int, startDate: Date?, endDate: Date?, statusUi: StatusValue?, paymentStatus: Int,
        serviceRatingToken: String?, warehouseCode: String?, changesUntil: Date?, timezone: String?,
    ) : this(
        id.also { if (seen and 511 != 511) throwMissingFieldException(seen, 511, OrderMiniSerializer.instance.descriptor) },
        startDate!!, endDate!!, statusUi!!, paymentStatus, serviceRatingToken, warehouseCode!!, changesUntil, timezone,
    )

    val status: OrderStatus
        get() = OrderStatusMapper.toOrderStatus(statusUi, paymentStatus)

    // What the home's pending order card shows, from the fields above.

    /** The purchase number shown: the order's id. */
    val orderNumber: Int get() = id

    /** Until when the order can still be changed (its confirmation); the start when not given. */
    val confirmationTime: Date get() = changesUntil ?: startDate

    fun isBeforeConfirmationTime(now: Date): Boolean = now.before(confirmationTime)

    /** The service rating's id, for the rating page. */
    val ratingId: String? get() = serviceRatingToken

    /** The delivery window's start and end in the order's time zone (the device's when not given). */
    val startTime: app.ui.misc.ZonedDateTime get() = zoned(startDate)
    val endTime: app.ui.misc.ZonedDateTime get() = zoned(endDate)

    private fun zoned(date: Date): app.ui.misc.ZonedDateTime {
        val zone = timezone?.let { runCatching { org.joda.time.DateTimeZone.forID(it) }.getOrNull() }
            ?: org.joda.time.DateTimeZone.getDefault()
        return app.ui.misc.ZonedDateTime(org.joda.time.DateTime(date, zone), zone)
    }

    /** What the user can do with an order from a list. Labels and handlers go by ordinal. */
    enum class Action {
        VIEW_ORDER,
        SEE_TICKET,
        RATE,
        FIX,
        PAY_PENDING_AMOUNT,
        EDIT,
        CHAT,
        CARD,
        REPEAT_PURCHASE,
        VIEW_FROM_DEEPLINK,
        NONE,
    }

    companion object {
        /** Element serializers by index for OrderMiniSerializer; null where it uses a fixed one. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            null,
            lazy { ContextualSerializer(Date::class) as KSerializer<Any> },
            lazy { ContextualSerializer(Date::class) as KSerializer<Any> },
            lazy { StatusValue.serializer() as KSerializer<Any> },
            null, null, null,
            lazy { ContextualSerializer(Date::class) as KSerializer<Any> },
            null,
        )

        @JvmStatic
        @JvmName("write\$Self\$tienda_release")
        fun write(self: OrderMini, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeIntElement(desc, 0, self.id)
            output.encodeSerializableElement(desc, 1, lazySerializers[1]!!.value, self.startDate)
            output.encodeSerializableElement(desc, 2, lazySerializers[2]!!.value, self.endDate)
            output.encodeSerializableElement(desc, 3, lazySerializers[3]!!.value, self.statusUi)
            output.encodeIntElement(desc, 4, self.paymentStatus)
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), self.serviceRatingToken)
            output.encodeStringElement(desc, 6, self.warehouseCode)
            output.encodeNullableSerializableElement(desc, 7, lazySerializers[7]!!.value.nullable, self.changesUntil)
            output.encodeNullableSerializableElement(desc, 8, String.serializer(), self.timezone)
        }
    }
}
