package es.bridavia.tienda.common.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Listens on the child fragments' results under requestKey (child screens post to their parent). */
fun Fragment.listenFragmentResult(requestKey: String, listener: (String, Bundle) -> Unit) {
    childFragmentManager.setFragmentResultListener(requestKey, this) { key, bundle -> listener(key, bundle) }
}
