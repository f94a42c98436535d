/*
 * Request body for a draft: its id, its lines and its Draft.Origin value, under the Gson keys id,
 * lines and origin.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.draft.Draft
import kotlinx.serialization.Serializable
import bundles.BundleBuilder

@Serializable
data class DraftBody(
    @Expose @SerializedName("id")       private var id:            String,
    @Expose @SerializedName("lines")    private val productList:   List<MiniOrderLine>,
    @Expose @SerializedName("origin")   private var origin:        Draft.Origin
) {
    /**
     * Maps each draft order line with BundleBuilder.toMiniOrderLine, keeping order; id and origin
     * are copied unchanged.
     */
    constructor(draft: Draft): this(
        draft.id,
        draft.orderLineList.map { BundleBuilder.toMiniOrderLine(it) },
        draft.origin
    )
}
