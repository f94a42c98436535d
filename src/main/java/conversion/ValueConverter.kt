package conversion

import com.sdk.growthbook.kotlinx.serialization.from
import com.sdk.growthbook.model.GBValue
import kotlinx.serialization.json.JsonElement

/** JSON condition values as GrowthBook values (the SDK's kotlinx conversion). */
object ValueConverter {
    fun fromJson(element: JsonElement?): GBValue? = element?.let { GBValue.from(it) }
}
