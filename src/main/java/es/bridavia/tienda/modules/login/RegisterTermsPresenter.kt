package es.bridavia.tienda.modules.login

import android.app.Activity
import androidx.fragment.app.Fragment
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies

/**
 * Presenter of the terms and privacy step of sign-up. The legal page loads when the screen starts;
 * accepting it closes the screen with RESULT_OK, which RegisterFragment's terms launcher takes as
 * the go-ahead to register.
 */
abstract class RegisterTermsPresenter(dependencies: PresenterDependencies) : BasePresenter<ForgotPasswordView>(dependencies) {

    abstract fun loadTermsAndPrivacyPage()

    override fun start() {
        loadTermsAndPrivacyPage()
    }

    fun userAcceptPolicies() {
        (view as Fragment?)?.activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
