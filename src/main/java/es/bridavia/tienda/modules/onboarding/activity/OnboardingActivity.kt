package es.bridavia.tienda.modules.onboarding.activity

import app.base.HiltBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment
import shoppinglists.ActionDispatcher

@AndroidEntryPoint
class OnboardingActivity : HiltBaseActivity(15) {
    override fun initViews() {
        // The intent's extra.STARTUP_PARAMETERS become the fragment's arg.STARTUP_PARAMS. The tag is
        // the fragment's fully qualified class name.
        showFragmentOnce("es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment", android.R.id.content, {
            ActionDispatcher(this, 14).invoke() as OnboardingFragment
        })
    }
}
