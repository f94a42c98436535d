package es.bridavia.tienda.model.product

import com.google.gson.annotations.SerializedName

/**
 * How a product is sold. The server sends value, a number equal to the ordinal, which
 * SellingMethodJsonSerializer also writes.
 */
enum class SellingMethod(val value: Int) {
    @SerializedName("0") UNITS(0),
    @SerializedName("1") WEIGHT(1),
}
