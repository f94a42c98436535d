/*
 * Tells a RecyclerView's DiffUtil how chat message models match and change. Items match by id and
 * contents compare with equals. For changed items a small payload object is built so the bound row
 * can update only what differs. Payloads exist for user text, file and image messages and for
 * queue events. Any other pairing, or a difference the rules below do not cover, returns null,
 * which makes DiffUtil ask for a full rebind of that row.
 */
package app.chat.ui

import androidx.recyclerview.widget.DiffUtil
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel.QueueEventModel
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel.UserFileEventModel
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel.UserImageEventModel
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel.UserTextEventModel
import es.bridavia.tienda.model.customersupport.UserMediaMessageStatus

object ChatMessageDiffCallback : DiffUtil.ItemCallback<ChatMessageEventModel>() {

    override fun areItemsTheSame(
        oldItem: ChatMessageEventModel,
        newItem: ChatMessageEventModel,
    ): Boolean {
        // Identity is the id alone, so a message whose status or content changes keeps its row and
        // is animated as a change, not as a remove plus insert.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ChatMessageEventModel,
        newItem: ChatMessageEventModel,
    ): Boolean {
        // Relies on the models' equals; getChangePayload is only asked for pairs where this
        // returns false.
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: ChatMessageEventModel,
        newItem: ChatMessageEventModel,
    ): Any? =
        if (oldItem is UserTextEventModel && newItem is UserTextEventModel) {
            // When status and isLastInBlock both changed, only the status payload is returned. A
            // text change with neither difference yields null.
            when {
                (oldItem.status != newItem.status) -> {
                    UserTextStatusChanged(newItem)
                }
                (oldItem.isLastInBlock != newItem.isLastInBlock) -> {
                    UserTextMessageLastBlockChanged(newItem)
                }
                else -> {
                    null
                }
            }
        } else if (oldItem is UserFileEventModel && newItem is UserFileEventModel) {
            // Uploading to Uploading with a different value sends just the new progress, for
            // example 30 moving to 60 yields UserProgressChanged(60). Any other status change,
            // such as Uploading to another status, sends the whole new item.
            when {
                (oldItem.status is UserMediaMessageStatus.Uploading) && newItem.status is UserMediaMessageStatus.Uploading && oldItem.status != newItem.status -> {
                    UserProgressChanged(newItem.status.progress)
                }
                (oldItem.status != newItem.status) -> {
                    UserFileStatusChanged(newItem)
                }
                else -> {
                    null
                }
            }
        } else if (oldItem is UserImageEventModel && newItem is UserImageEventModel) {
            // Same rules as for files, but the non-progress change carries the image item.
            when {
                (oldItem.status is UserMediaMessageStatus.Uploading) && newItem.status is UserMediaMessageStatus.Uploading && oldItem.status != newItem.status -> {
                    UserProgressChanged(newItem.status.progress)
                }
                (oldItem.status != newItem.status) -> {
                    UserImageStatusChanged(newItem)
                }
                else -> {
                    null
                }
            }
        } else if (oldItem is QueueEventModel && newItem is QueueEventModel) {
            // Only a queue position change gets a payload; any other difference between queue
            // events returns null.
            when {
                (oldItem.queuePosition != newItem.queuePosition) -> {
                    QueueChangedPayload(newItem.queuePosition)
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
}
