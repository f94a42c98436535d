package es.bridavia.tienda.modules.onboarding.activity

import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment

@AndroidEntryPoint
class OnboardingActivity : BaseActivity() {
    override fun initViews() {
        // The intent's extras become the fragment arguments. The tag is the fragment's fully
        // qualified class name.
        showFragmentOnce("es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment", android.R.id.content, {
            OnboardingFragment().apply { arguments = intent.extras }
        })
    }
}
