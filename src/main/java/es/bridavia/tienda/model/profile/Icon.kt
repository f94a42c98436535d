/*
 * An immutable pair of an image URL and its description text, read from the JSON keys url and
 * content_description, with value equality and hashing over both fields.
 */
package es.bridavia.tienda.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
class Icon(
    @SerializedName("url")
    @Expose
    val url: String,
    @SerializedName("content_description")
    @Expose
    val contentDescription: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Icon) return false

        if (url != other.url) return false
        if (contentDescription != other.contentDescription) return false

        return true
    }

    /**
     * Combines url then contentDescription as 31 * h(url) + h(contentDescription), matching
     * equals; with both set to "a" it gives 31 * 97 + 97 = 3104.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + contentDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "Icon(url=$url, contentDescription=$contentDescription)"
    }
}
