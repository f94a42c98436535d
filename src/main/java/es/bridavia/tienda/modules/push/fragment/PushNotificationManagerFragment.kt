/*
 * Takes the push payload from its arguments and builds a PushNotificationManagerPresenter from it
 * and the presenter dependencies. The Hilt base class drives the lifecycle: onAttachReady creates
 * the presenter, and the fragment itself serves as the view. It inflates an empty layout and sets
 * up no widgets.
 */
package es.bridavia.tienda.modules.push.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import di.PushNotificationManagerPresenterFactory
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.databinding.FragmentEmptyBinding
import es.bridavia.tienda.model.push.PushNotificationData
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import pushnotification.PushNotificationManagerPresenter
import pushnotification.PushNotificationManagerView
import pushnotification.PushNotificationHiltFragment

class PushNotificationManagerFragment : PushNotificationHiltFragment<PushNotificationManagerPresenter, PushNotificationManagerView, FragmentEmptyBinding>(), PushNotificationManagerView {

    /**
     * Must be assigned before onAttachReady runs, since the presenter dependencies are reached
     * through it.
     */
    lateinit var factory: PushNotificationManagerPresenterFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEmptyBinding =
        FragmentEmptyBinding::inflate

    override fun onAttachReady() {
        val bundle = requireArguments()
        val pushNotificationData = if (Build.VERSION.SDK_INT >= 33) {
            // requireNotNull throws if the argument is absent, so a fragment created without the
            // activity's bundle fails here.
            requireNotNull(bundle.getSerializable("push_notification_data", PushNotificationData::class.java))
        } else {
            // On older releases the cast throws when the value is missing or has another type.
            bundle.getSerializable("push_notification_data") as PushNotificationData
        }
        presenter = PushNotificationManagerPresenter(
            pushNotificationData,
            factory.fragmentComponent.singletonComponent.presenterDependenciesProvider.get() as PresenterDependencies,
        )
    }

    /**
     * No views to configure, because the layout is empty.
     */
    override fun setupViews() = Unit

    companion object {
        const val DEFAULT_CODE = 0
    }
}
