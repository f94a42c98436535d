/*
 * Holds a list of product id strings under the product_ids key. Equality and hashing follow List
 * rules, so order and duplicates count: the lists ["a","b"] and ["b","a"] are unequal.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveCheckoutLinesBody(
  @Expose
  @SerializedName("product_ids")
  private val productIds: List<String>
) {
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is RemoveCheckoutLinesBody -> false
    this.productIds != other.productIds -> false
    else -> true
  }

  override fun hashCode() = this.productIds.hashCode()

  /**
   * Labels the list productIdList here, not with its property name productIds.
   */
  override fun toString() = "RemoveCheckoutLinesBody(productIdList=${this.productIds})"
}
