/*
 * Modal dialog that closes itself after a delay read from its arguments and, whenever dismissed,
 * posts an empty result under its request key.
 */
package es.bridavia.tienda.common.view.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AutoCloseModalDialog : ModalDialog() {

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentFragmentManager.setFragmentResult(getRequestKey(), Bundle(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 2 seconds when no positive delay was passed
        val timeOnScreen = requireArguments().getLong("autoclose_delay")
            .takeIf { it > 0L } ?: 2000L
        // The timer runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(timeOnScreen)
            dismissAllowingStateLoss()
        }
    }

}
