/*
 * Shows a support form with name, email and comments fields, and passes every edit, the confirm
 * click and back presses to a view model built from an order id argument. The binding inflater
 * checks each required child view in a fixed order and throws with the first missing one's
 * resource name. startSupportSession hands form info to customerSupport. Whether a chat starts or
 * the form is sent, it returns an OK activity result carrying a ZendeskFormResult under
 * "extra.RESULT" and finishes the activity.
 */
package es.bridavia.tienda.modules.customersupport.fragment

import aa.FragmentZendeskFormBinding
import aa.ToolbarBinding
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.e_2
import com.bumptech.glide.g_2
import d4.TextChangeWatcher
import dh.ChangeListener
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.InputText
import es.bridavia.tienda.common.view.widgets.TextArea
import es.bridavia.tienda.common.view.widgets.loading.LoadingButton
import es.bridavia.tienda.common.view.widgets.loading.LoadingView
import es.bridavia.tienda.modules.customersupport.ZendeskFormView
import es.bridavia.tienda.modules.customersupport.ZendeskFormViewModel
import javax.inject.Inject
import oa.FormInfo
import rc.BaseBindingFragment
import wf.CustomerSupport
import y7.ZendeskFormViewModelFactory

class ZendeskFormFragment :
    BaseBindingFragment<ZendeskFormViewModel, ZendeskFormView, FragmentZendeskFormBinding>(),
    ZendeskFormView {

    companion object {
        const val NONE = 0
    }

    @Inject
    lateinit var factory: ZendeskFormViewModelFactory

    @Inject
    lateinit var customerSupport: CustomerSupport

    /**
     * Each lookup sits inside the previous one's success branch, so the first null stops the chain
     * and leaves missingId set to that view's id. For example, if etEmail is absent, missingId
     * holds R.id.etEmail when control reaches the throw below.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentZendeskFormBinding = inflate@{ inflater, container, attachToRoot ->
        val view: View = inflater.inflate(R.layout.fragment_zendesk_form, container, false)
        if (attachToRoot) {
            // Throws if the caller asks to attach but passes no container.
            container!!.addView(view)
        }
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = R.id.btnConfirm
        val btnConfirm = ViewBindings.findChildViewById<View>(view, R.id.btnConfirm) as LoadingButton?
        if (btnConfirm != null) {
            missingId = R.id.etComments
            val etComments = ViewBindings.findChildViewById<View>(view, R.id.etComments) as TextArea?
            if (etComments != null) {
                missingId = R.id.etEmail
                val etEmail = ViewBindings.findChildViewById<View>(view, R.id.etEmail) as InputText?
                if (etEmail != null) {
                    missingId = R.id.etName
                    val etName = ViewBindings.findChildViewById<View>(view, R.id.etName) as InputText?
                    if (etName != null) {
                        missingId = R.id.llContent
                        val llContent = ViewBindings.findChildViewById<View>(view, R.id.llContent) as LinearLayout?
                        if (llContent != null) {
                            missingId = R.id.loadingView
                            // loadingView and svContent must exist but are not kept in the
                            // binding.
                            if (ViewBindings.findChildViewById<View>(view, R.id.loadingView) as LoadingView? != null) {
                                missingId = R.id.svContent
                                if (ViewBindings.findChildViewById<View>(view, R.id.svContent) as ScrollView? != null) {
                                    missingId = R.id.toolbarLayout
                                    val toolbarView: View? = ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout)
                                    if (toolbarView != null) {
                                        // The included toolbar layout gets its own binding, which
                                        // is then nested in the fragment binding.
                                        val toolbar = ToolbarBinding.bind(toolbarView)
                                        missingId = R.id.tvSubtitle
                                        val tvSubtitle = ViewBindings.findChildViewById<View>(view, R.id.tvSubtitle) as TextView?
                                        if (tvSubtitle != null) {
                                            // The cast assumes the layout's root is a FrameLayout
                                            // and throws if it is not.
                                            return@inflate FragmentZendeskFormBinding(
                                                view as FrameLayout,
                                                btnConfirm,
                                                etComments,
                                                etEmail,
                                                etName,
                                                llContent,
                                                toolbar,
                                                tvSubtitle
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; every success path returns above.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViewModelFromArguments() {
        // Null when the fragment has no arguments; a bundle without the key yields 0, Bundle's
        // default for getInt.
        val orderId = arguments?.getInt("arg.ORDER_ID")
        // The listeners set up below all call viewModel, so this must run before any of them can
        // fire.
        viewModel = factory.create(orderId)
    }

    override fun setUpListeners() {
        with(binding) {
            btnConfirm.setOnClickListener { viewModel.onSendFormClick() }
            etName.onChanged { viewModel.onNameChanged(it) }
            etEmail.onChanged { viewModel.onEmailChanged(it) }

            // The comments area is watched through its inner edit text
            val onCommentsChanged: (String) -> Unit = { viewModel.onCommentsChanged(it) }
            val commentsEditText = etComments.binding.editText
            // The listener forwards the edit text's string to the view model, as the name and
            // email fields do through onChanged.
            commentsEditText.addTextChangedListener(TextChangeWatcher(ChangeListener(2, onCommentsChanged), 5))

            g_2.L(this@ZendeskFormFragment, "ZendeskAgentsOfflineDialog", {
                // The only action this block takes is leaving this screen by navigating up.
                findNavController().navigateUp()
            }, null, 4)

            e_2.f(requireActivity().onBackPressedDispatcher, viewLifecycleOwner) {
                viewModel.onBackPressed()
            }
        }
    }

    /**
     * The two callbacks differ only in the result object. Each sets RESULT_OK and finishes the
     * hosting activity, so the caller reads the outcome back from "extra.RESULT".
     */
    fun startSupportSession(formInfo: FormInfo) {
        customerSupport.start(
            context = activity,
            formInfo = formInfo,
            onStartChat = {
                val result = ZendeskFormResult.ChatStarted
                val intent = Intent()
                intent.putExtra("extra.RESULT", result)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            },
            onSendForm = {
                val result = ZendeskFormResult.FormSent
                val intent = Intent()
                intent.putExtra("extra.RESULT", result)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        )
    }
}
