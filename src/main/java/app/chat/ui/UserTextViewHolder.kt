package app.chat.ui

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ItemViewBinding
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel
import es.bridavia.tienda.model.customersupport.UserTextMessageStatus

/**
 * A text the customer sent (item_chat_user_text_message): the text, and for one that could not be
 * sent its error line and the retry button, which hands the message to onRetry.
 */
class UserTextViewHolder(
    @JvmField val binding: ItemViewBinding,
    private val onRetry: Function1<Any?, Any?>,
) : BaseViewHolder(binding.root) {

    fun bindText(event: ChatMessageEventModel.UserTextEventModel) {
        (binding.secondaryView as TextView).text = event.text
        // The loading mark is not used for texts: a text is either sent or failed.
        (binding.iconView as ImageView).visibility = View.GONE
        val failed = event.status == UserTextMessageStatus.ERROR
        (binding.priceLayout as TextView).visibility = if (failed) View.VISIBLE else View.GONE
        val retry = binding.content as ImageButton
        retry.visibility = if (failed) View.VISIBLE else View.GONE
        retry.setOnClickListener(if (failed) View.OnClickListener { onRetry.invoke(event) } else null)
    }
}
