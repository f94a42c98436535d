package wf

import android.content.Context
import oa.FormInfo

/** Customer support as the support form starts it. */
interface CustomerSupport {

    /** Starts a support session for the form; onStartChat runs when a chat was opened, onSendForm when the form went as a ticket. */
    fun start(context: Context?, formInfo: FormInfo, onStartChat: () -> Unit, onSendForm: () -> Unit)
}
