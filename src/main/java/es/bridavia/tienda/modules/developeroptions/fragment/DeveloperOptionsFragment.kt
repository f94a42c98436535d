/*
 * Shows a vertical, divided list of feature flags plus a reset button. Its actions,
 * updatesManager, flags and settings come from the presenter the activity registered. The adapter
 * gets a FeatureFlagListener bound to this fragment, and the reset button is passed with actions
 * to e_2.B0.
 */
package es.bridavia.tienda.modules.developeroptions.fragment

import adapter.FeatureFlagAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import developeroptions.DeveloperOptionsActions
import developeroptions.DeveloperOptionsView
import es.bridavia.tienda.common.extensions.setupToolbarTitleBack
import es.bridavia.tienda.common.view.fragment.BaseBindingFragment
import es.bridavia.tienda.databinding.FragmentDeveloperOptionsBinding
import injection.DeveloperOptionsPresenter
import listener.FeatureFlagListener

class DeveloperOptionsFragment :
    BaseBindingFragment<DeveloperOptionsActions, DeveloperOptionsView, FragmentDeveloperOptionsBinding>(),
    DeveloperOptionsView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeveloperOptionsBinding =
        FragmentDeveloperOptionsBinding::inflate

    override fun injectDependencies() {
        (getPresenterByKey(DeveloperOptionsPresenter::class.java) as DeveloperOptionsPresenter?)?.let {
            actions = DeveloperOptionsActions(it.getActivityComponent().appComponent())
            updatesManager = it.getActivityComponent().updatesManager()
            flags = it.getActivityComponent().flags()
            settings = it.getActivityComponent().settings()
        }
    }

    /**
     * Created on first access, which is in setupViews, and then reused for as long as this
     * fragment instance lives.
     */
    private val adapter by lazy {
        FeatureFlagAdapter(FeatureFlagListener(this@DeveloperOptionsFragment))
    }

    override fun setupViews() {
        setupToolbarTitleBack(binding.toolbar.toolbar, "Developer options")
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@DeveloperOptionsFragment.adapter
            setHasFixedSize(true)
        }

        // The bound reference captures the actions object current at this call, so
        // injectDependencies must have assigned it before setupViews runs.
        e_2.B0(binding.resetButton, actions::onResetFeatureFlagsClicked)
    }
}
