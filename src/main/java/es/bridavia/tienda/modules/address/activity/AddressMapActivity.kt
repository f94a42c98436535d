/*
 * Opens the address map screen. A Params value holding the suggested address, map bounds and flow
 * identifiers arrives as a serializable intent extra. It is wrapped, together with 27, in an
 * IndexedFragmentFactory that showFragmentOnce receives along with the tag and the content
 * container. A missing or mistyped Params goes to reportMissingExtra and stops initViews.
 */
package es.bridavia.tienda.modules.address.activity

import android.os.Build
import factories.IndexedFragmentFactory
import app.injection2.InjectedActivityBase
import java.io.Serializable

public class AddressMapActivity : InjectedActivityBase(12) {
    override fun initViews() {
        val params =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("params", Params::class.java)
            } else {
                intent.getSerializableExtra("params") as? Params
            }
        if (params == null) {
            reportMissingExtra("params")
            return
        }
        showFragmentOnce(
            "es.bridavia.tienda.modules.address.fragment.AddressMapFragment",
            android.R.id.content,
            IndexedFragmentFactory(params, 27),
        )
    }

    public companion object {
        public const val DEFAULT_FLAGS: Int = 0

        /** The constant the Java callers read when they name this screen (no meaning of its own). */
        public const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Java serialization of this class succeeds only if SuggestedAddress and MapBounds are
     * serializable as well. flow may be null, but flowId may not.
     */
    public data class Params(
        val suggestedAddress:
            es.bridavia.tienda.model.profile
                .SuggestedAddress,
        val bounds:
            es.bridavia.tienda.repository.geocoding
                .MapBounds,
        val flow: String?,
        val flowId: String,
    ) : Serializable
}
