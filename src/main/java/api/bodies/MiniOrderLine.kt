/*
 * Describes one order line in compact form. The product id, quantity and sources list are
 * required, while the line id, version and recommended quantity may be null. Equality, hashing and
 * toString are written by hand over all six fields.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MiniOrderLine(
  @Expose
  @SerializedName("id")
  private val id: Long?,
  @Expose
  @SerializedName("version")
  private var version: Int?,
  @Expose
  @SerializedName("product_id")
  private val productId: String,
  @Expose
  @SerializedName("quantity")
  private val quantity: Double,
  @Expose
  @SerializedName("recommended_quantity")
  private val recommendedQuantity: Double?,
  @Expose
  @SerializedName("sources")
  private val sources: List<String>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MiniOrderLine) return false

    if (this.id != other.id) return false
    if (this.version != other.version) return false
    if (this.productId != other.productId) return false
    // Uses compareTo instead of ==, which gives Double's total order: NaN equals NaN and 0.0
    // differs from -0.0. That keeps equals consistent with the Double hash used below.
    if (this.quantity.compareTo(other.quantity) != 0) return false
    if (this.recommendedQuantity != other.recommendedQuantity) return false
    if (this.sources != other.sources) return false

    return true
  }

  /**
   * version is a var and feeds this hash, so reassigning it changes the hash of an instance that
   * is already stored in a hash-based collection.
   */
  override fun hashCode(): Int {
    var result = this.id?.hashCode() ?: 0
    result = 31 * result + (this.version?.hashCode() ?: 0)
    result = 31 * result + this.productId.hashCode()
    result = 31 * result + this.quantity.hashCode()
    result = 31 * result + (this.recommendedQuantity?.hashCode() ?: 0)
    result = 31 * result + this.sources.hashCode()
    return result
  }

  /**
   * The sources list appears here under the label sourceOperationList, not under its property name
   * or its JSON key.
   */
  override fun toString(): String {
    return "MiniOrderLine(" +
      "id=${this.id}, " +
      "version=${this.version}, " +
      "productId=${this.productId}, " +
      "quantity=${this.quantity}, " +
      "recommendedQuantity=${this.recommendedQuantity}, " +
      "sourceOperationList=${this.sources})"
  }
}
