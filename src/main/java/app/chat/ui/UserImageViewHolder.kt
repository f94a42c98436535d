/*
 * Binds one customer picture message into its row. bindImage picks the layout for the upload state
 * and, while uploading, passes the bar to bindProgress, which can also be called alone as progress
 * changes. Rows are recycled, so each state sets every visibility it relies on.
 */
package app.chat.ui

import android.view.View
import app.imageview.ImageLoader
import app.ui.binding.UserImageBinding
import com.bumptech.glide.Glide
import es.bridavia.tienda.R
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel
import es.bridavia.tienda.model.customersupport.UserMediaMessageStatus
import kotlin.math.roundToInt

/**
 * A picture the customer sent (item_chat_user_image_message): while uploading its size and
 * progress, once sent the picture itself (a tap hands its URL to onClick), after a failure the
 * reason.
 */
class UserImageViewHolder(
    @JvmField val binding: UserImageBinding,
    @JvmField val imageLoader: ImageLoader,
    private val onClick: Function1<Any?, Any?>,
) : BaseViewHolder(binding.rootView) {

    fun bindImage(event: ChatMessageEventModel.UserImageEventModel) {
        binding.tvFilename.text = event.fileName
        // The listener is cleared first so that a recycled row that once showed a sent picture
        // cannot open that URL while uploading or failed.
        binding.ivImage.setOnClickListener(null)
        when (val status = event.status) {
            is UserMediaMessageStatus.Uploading -> {
                binding.clLoadingContainer.visibility = View.VISIBLE
                binding.progressGroup.visibility = View.VISIBLE
                binding.tvError.visibility = View.GONE
                binding.tvFilesize.text = ChatUiUtils.formatBytes(status.fileSize)
                bindProgress(status.progress)
            }
            is UserMediaMessageStatus.Sent -> {
                binding.clLoadingContainer.visibility = View.GONE
                binding.progressGroup.visibility = View.GONE
                binding.tvError.visibility = View.GONE
                Glide.with(binding.ivImage).load(status.url).placeholder(R.drawable.img_placeholder).into(binding.ivImage)
                ChatUiUtils.clipToOutline(binding.flContainerImage)
                binding.ivImage.setOnClickListener { onClick.invoke(status.url) }
            }
            is UserMediaMessageStatus.Error -> {
                // The loading container stays visible with its progress group hidden, so only the
                // error line shows in it.
                binding.clLoadingContainer.visibility = View.VISIBLE
                binding.progressGroup.visibility = View.GONE
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = ChatUiUtils.getErrorMessage(itemView.context, status.reason)
            }
            else -> Unit
        }
    }

    /** A negative progress means its size is not known yet: the bar turns indeterminate. */
    fun bindProgress(progress: Float) {
        // Returning early leaves the percentage text at its previous value.
        if (progress < 0f) {
            binding.progressBar.isIndeterminate = true
            return
        }
        binding.progressBar.isIndeterminate = false
        // The bar is set in thousandths of the progress: 0.425 sets 425.
        binding.progressBar.progress = (1000f * progress).toInt()
        // The percentage is rounded: 0.425 gives 42.5, shown as 43.
        binding.tvProgress.text = itemView.context.getString(R.string.percent_int, (progress * 100).roundToInt())
    }
}
