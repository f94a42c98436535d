package es.bridavia.tienda.modules.onboarding.activity

import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment

@AndroidEntryPoint
class NotifyMeActivity : BaseActivity() {
    override fun initViews() {
        // The launching intent's extras become the fragment arguments, including the postal_code
        // the fragment requires.
        showFragmentOnce("es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment", android.R.id.content, {
            NotifyMeFragment().apply { arguments = intent.extras }
        })
    }
}
