/*
 * Display content for a payment method: a title, a subtitle and a nested Icon, read from the JSON
 * keys title, subtitle and icon. Equality and hashing are by value over all three fields and rely
 * on Icon's own value equality, so PaymentMethod.contentEquals can detect a changed icon.
 */
package es.bridavia.tienda.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
class PaymentUiContent(
    @SerializedName("title")
    @Expose
    val title: String,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String,
    @SerializedName("icon")
    @Expose
    val icon: Icon
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentUiContent) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (icon != other.icon) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold as Icon, with icon.hashCode() last, so an equal title,
     * subtitle and icon give an equal hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }

    /** The title, under the name the analytics events read it by. */
    val name: String get() = title

    override fun toString(): String {
        return "PaymentUiContent(title=$title, subtitle=$subtitle, icon=$icon)"
    }
}
