/*
 * Builds the presenter from the fragment's arguments and the activity component, and serves as
 * ServiceRatingView. onAttachReady assigns presenter, so it must run before the presenter is used.
 * It needs the token and step that ServiceRatingActivity puts in the bundle under the same keys.
 * Back presses go to the presenter's goBack. showServiceRatingStep stacks a completed screen over
 * the main container, and that screen's finish callback sends a back press through the activity's
 * dispatcher.
 */
package es.bridavia.tienda.modules.servicerating.fragment

import android.os.Build
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import app.callbacks.HiltBaseFragment
import app.callbacks.ServiceRatingCompletedFragment
import app.di.ComponentRef
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.databinding.FragmentServiceRatingBinding
import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import es.bridavia.tienda.modules.servicerating.ServiceRatingPresenter
import es.bridavia.tienda.modules.servicerating.ServiceRatingView
import es.bridavia.tienda.modules.servicerating.activity.ServiceRatingActivity
import es.bridavia.tienda.repository.servicerating.ServiceRatingRepository

class ServiceRatingFragment :
  HiltBaseFragment<ServiceRatingPresenter, ServiceRatingView, FragmentServiceRatingBinding>(),
  ServiceRatingView {

  /**
   * onAttachReady reads activityComponent from factory, so factory must be set before then.
   * Otherwise the lateinit access throws UninitializedPropertyAccessException.
   */
  lateinit var factory: ComponentRef

  override fun onAttachReady() {
    val bundle = requireArguments()
    val token = bundle.getString("token")
    checkNotNull(token) { "Required value was null." }
    val step = if (Build.VERSION.SDK_INT >= 33) {
      checkNotNull(
        bundle.getSerializable(ServiceRatingActivity.SERVICE_RATING_STEP, ServiceRatingStep::class.java)
      ) { "Required value was null." }
    } else {
      // On this branch a missing step fails in the cast and throws, instead of raising the
      // IllegalStateException from checkNotNull.
      bundle.getSerializable(ServiceRatingActivity.SERVICE_RATING_STEP) as ServiceRatingStep
    }
    val component = factory.activityComponent.singletonComponent
    presenter = ServiceRatingPresenter(
      token,
      step,
      component.serviceRatingRepositoryProvider.get() as ServiceRatingRepository,
      component.presenterDependenciesProvider.get() as PresenterDependencies
    )
  }

  override fun setupViews() {
    // Do nothing
  }

  override fun onBackPressed() {
    presenter.goBack()
  }

  override val bindingInflater = FragmentServiceRatingBinding::inflate

  fun showServiceRatingStep() {
    val completedFragment = ServiceRatingCompletedFragment()
    // When the completed screen finishes, the hosting activity's dispatcher receives a back press.
    completedFragment.onFinish = {
      activity?.onBackPressedDispatcher?.onBackPressed()
    }
    val transition = Slide(Gravity.BOTTOM)
    transition.duration = 300L
    completedFragment.enterTransition = transition
    // The fragment is added with a back-stack entry, so popping the child back stack removes it
    // again.
    replaceMainFragment(completedFragment, "ag.g")
  }

  fun replaceMainFragment(fragment: Fragment, tag: String) {
    // The fragment is added, not replaced, so the previous child stays underneath.
    // addToBackStack(null) lets a pop undo the transaction.
    childFragmentManager.beginTransaction()
      .add(R.id.mainContainer, fragment, tag)
      .addToBackStack(null)
      .commit()
  }
}
