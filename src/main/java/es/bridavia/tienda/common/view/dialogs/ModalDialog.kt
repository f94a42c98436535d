/*
 * Base dialog fragment that fills one shared modal layout from its arguments: an optional tinted
 * image, a title, content and two buttons, with any text view hidden when its string is absent.
 * Each button posts a fragment result under getRequestKey, with button_clicked_result 0 for the
 * primary and 1 for the secondary, then dismisses. Subclasses supply only dialogTag, which is the
 * request key unless the arguments carry a custom one.
 */
package es.bridavia.tienda.common.view.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import es.bridavia.tienda.R
import es.bridavia.tienda.databinding.DialogModalBinding

abstract class ModalDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    var viewBinding: DialogModalBinding? = null
    private val binding get() = viewBinding!!

    abstract val dialogTag: String

    /**
     * A custom_request_key argument overrides dialogTag, so two instances of one subclass can
     * report to different listeners.
     */
    fun getRequestKey(): String {
        return arguments?.getString("custom_request_key") ?: dialogTag
    }

    /**
     * commitAllowingStateLoss lets this run after the manager has saved state, at the cost of the
     * add being lost if state is restored.
     */
    fun showModal(manager: FragmentManager, tag: String) {
        manager.beginTransaction()
                .add(this, tag)
                .commitAllowingStateLoss()
    }


    /** showModal, under the name the payment screens call it by. */
    fun l0(manager: FragmentManager, tag: String) = showModal(manager, tag)

    /**
     * Open so subclasses can change the primary action; the secondary button's listener does not
     * go through here.
     */
    open fun onButtonClicked() {
        parentFragmentManager.setFragmentResult(getRequestKey(), Bundle().apply {
            putInt("button_clicked_result", 0)
        })
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogModalBinding.inflate(inflater, container, false)
        requireArguments().run {
            // getInt returns 0 for missing keys, so an absent photo or tint id reads as 0 and the
            // > 0 checks below skip it.
            val photoId = getInt("photo_id")
            val photoIdTintColor = getInt("photo_tint_color_id")
            val title = getString("title")
            val content = getString("content")
            val primaryButtonText = getString("primary_button_text")
            val secondaryButtonText = getString("secondary_button_text")
            isCancelable = getBoolean("is_cancelable")
            dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_modal_dialog)

            binding.ivImage.run {
                setImageVisibility(photoId)
                if (photoId > 0) this.setImageResource(photoId)
                if (photoIdTintColor > 0) {
                    val colorStateList = ContextCompat.getColorStateList(requireContext(), photoIdTintColor)
                    this.imageTintList = colorStateList
                }
            }
            binding.tvTitle.setTextOrHide(title)
            binding.tvContent.setTextOrHide(content)

            binding.btnPrimary.run {
                setTextOrHide(primaryButtonText)
                setOnClickListener { onButtonClicked() }
                if (getBoolean("is_important")) {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_important_button)
                }
            }
            binding.btnSecondary.run {
                setTextOrHide(secondaryButtonText)
                setOnClickListener { parentFragmentManager.setFragmentResult(getRequestKey(), Bundle().apply {
                    putInt("button_clicked_result", 1)
                })
                    dismiss()
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    companion object {

        private fun ImageView.setImageVisibility(photoId: Int) {
            this.isVisible = photoId > 0
        }

        private fun TextView.setTextOrHide(text: String?) {
            // Only null hides the view; an empty string leaves it visible and blank.
            this.isVisible = text != null
            text?.let {
                this.text = it
            }
        }

    }

}
