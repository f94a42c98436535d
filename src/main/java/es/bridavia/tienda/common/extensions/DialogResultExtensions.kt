package es.bridavia.tienda.common.extensions

import androidx.fragment.app.Fragment

/**
 * Listens for the result a dialog shown by this fragment posts under [requestKey], and hands
 * [onResult] the text the dialog put under [valueKey] (the password dialog's "password").
 */
fun Fragment.setDialogResultListener(
    requestKey: String,
    valueKey: String = "password",
    onResult: (String) -> Unit,
) {
    childFragmentManager.setFragmentResultListener(requestKey, this) { _, bundle ->
        bundle.getString(valueKey)?.let(onResult)
    }
}
