package bundles

import android.os.Bundle

/**
 * Builds the argument and result bundles that screens hand each other, from key-value pairs.
 */
object BundleBuilder {
    @JvmStatic fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
    @JvmStatic fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
    @JvmStatic fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
    @JvmStatic fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
    @JvmStatic fun withArgs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic fun getBundle(bundle: Bundle, key: String): Bundle? = bundle.getBundle(key)
}
