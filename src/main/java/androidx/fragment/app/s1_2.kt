package androidx.fragment.app

import android.os.Bundle

/** A fragment result listener that takes the result as h(bundle, requestKey). */
interface s1_2 : FragmentResultListener {
    fun h(bundle: Bundle, requestKey: String)

    override fun onFragmentResult(requestKey: String, result: Bundle) = h(result, requestKey)
}
