/*
 * Posts a Redsys card form from a WebView. The fragment reads the add-payment flow and the Redsys
 * parameters from its arguments. It sets the toolbar and the step-two texts by whether the flow
 * auto-confirms at checkout, then loads a generated HTML page whose onload script submits a hidden
 * form to the parameters' base URL.
 */
package app.fragments.hilt

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.databinding.FragmentRedsysBinding
import es.bridavia.tienda.features.onboarding.view.nearbyshops.NearbyShopsBaseFragment
import es.bridavia.tienda.model.payment.AddPaymentMethodFlow
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams
import java.io.Serializable
import webview.PaymentWebViewClient

class RedsysPaymentFragment : NearbyShopsBaseFragment(2) {
    var binding: FragmentRedsysBinding? = null

    /**
     * binding is non-null only between onCreateView and onDestroyView, and the binding!! reads in
     * onViewCreated depend on that order.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentRedsysBinding.inflate(
            inflater,
            container,
            false
        ).also({ this.binding = it }).getRoot()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Only the home (up) button is handled, by asking the host activity to go back; every item,
     * home included, returns false.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() != android.R.id.home) {
            return false
        }
        getActivity()?.onBackPressed()
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val serializable: Serializable
        val addPaymentMethodFlow: AddPaymentMethodFlow
        // API 33 and up read the flow with the typed getter and throw if it is absent; older
        // versions cast the untyped value, which also throws when it is absent.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = requireNotNull(
                requireArguments().getSerializable(
                    "arg.FLOW",
                    AddPaymentMethodFlow::class.java
                )
            )
        } else {
            serializable = requireArguments().getSerializable("arg.FLOW") as AddPaymentMethodFlow
        }
        addPaymentMethodFlow = serializable as AddPaymentMethodFlow
        // Auto-confirm holds only for a TokenAndAuthn flow whose checkoutAutoConfirm is set; any
        // other flow type counts as false.
        val isAutoConfirm =
            addPaymentMethodFlow is AddPaymentMethodFlow.TokenAndAuthn && addPaymentMethodFlow.checkoutAutoConfirm
        val viewBinding = binding!!
        // With auto-confirm, the step-two texts show and the toolbar gets a close action with no
        // elevation; otherwise the texts are gone and the toolbar gets a back action titled
        // add_payment_method.
        if (isAutoConfirm) {
            val toolbar = viewBinding.toolbar.getRoot()
            viewBinding.tvStepTwoHint.setVisibility(View.VISIBLE)
            viewBinding.tvStepTwoTitle.setVisibility(View.VISIBLE)
            toolbar.setElevation(0f)
            ViewExtensions.setupToolbarClose(this, toolbar, null)
        } else {
            val toolbar = viewBinding.toolbar.getRoot()
            viewBinding.tvStepTwoHint.setVisibility(View.GONE)
            viewBinding.tvStepTwoTitle.setVisibility(View.GONE)
            ViewExtensions.setupToolbarBack(this, toolbar, R.string.add_payment_method)
        }
        // JavaScript is needed because the body's onload handler is what submits the form; without
        // it the page would load and nothing would be posted.
        viewBinding.webView.getSettings().setJavaScriptEnabled(true)
        viewBinding.webView.setWebViewClient(PaymentWebViewClient(this, 4))
        val paramsSerializable: Serializable
        // The Redsys parameters are read with the same per-version split as the flow, and they are
        // required in the same way.
        if (Build.VERSION.SDK_INT >= 33) {
            paramsSerializable = requireNotNull(
                requireArguments().getSerializable(
                    "arg.PAYMENT_METHOD_PARAMS",
                    RedsysPaymentMethodParams::class.java
                )
            )
        } else {
            paramsSerializable =
                requireArguments().getSerializable("arg.PAYMENT_METHOD_PARAMS") as RedsysPaymentMethodParams
        }
        val redsysPaymentMethodParams = paramsSerializable as RedsysPaymentMethodParams
        // Values are escaped because they are placed inside HTML attributes
        val baseUrl = TextUtils.htmlEncode(redsysPaymentMethodParams.baseUrl.toString())
        val signatureVersion = TextUtils.htmlEncode(redsysPaymentMethodParams.signatureVersion.toString())
        val merchantParameters = TextUtils.htmlEncode(redsysPaymentMethodParams.merchantParameters.toString())
        // For example, a value containing " becomes &quot;, and < becomes &lt;, so it cannot end
        // the attribute or open a tag.
        val signature = TextUtils.htmlEncode(redsysPaymentMethodParams.signature.toString())
        // The page's form, named redsys, POSTs the three escaped values to the escaped base URL as
        // the hidden fields Ds_SignatureVersion, Ds_MerchantParameters and Ds_Signature. The
        // onload script submits it as soon as the page loads, so the WebView moves straight on to
        // the response to that POST.
        binding!!.webView.loadData(
            "<html>\n        <body onload=\"document.forms['redsys'].submit()\">\n            <form name=\"redsys\" action=\"" +
                baseUrl +
                "\" method=\"POST\">\n                <input type=\"hidden\" name=\"Ds_SignatureVersion\" value=\"" +
                signatureVersion +
                "\"/>\n                <input type=\"hidden\" name=\"Ds_MerchantParameters\" value=\"" +
                merchantParameters +
                "\"/>\n                <input type=\"hidden\" name=\"Ds_Signature\" value=\"" +
                signature +
                "\" />\n            </form>\n        </body>\n    </html>\n    ",
            "text/html",
            null
        )
    }
}
