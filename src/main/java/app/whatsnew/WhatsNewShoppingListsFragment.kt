/*
 * Shows the shopping-lists announcement screen and wires it into Hilt injection by hand. On
 * attach, the fragment wraps its context through FragmentComponentManager and then injects the
 * analytics tracker once from the singleton component. onCreateView inflates the layout and checks
 * that each expected child view exists, keeping the two buttons in a binding. onViewCreated then
 * logs a screen view and attaches a WhatsNewClickListener to each button. This order matters:
 * analytics must be injected and binding set before onViewCreated runs.
 */
package app.whatsnew

import analytics.CompositeAnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.f_2
import com.bumptech.glide.g_2
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import app.di.FragmentComponent
import app.text2.ErrorReporter2 as ErrorReporter
import es.bridavia.tienda.R
import lambdas.FragmentAction
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponent
import analytics.events2.ScreenViewEvent
import app.ui.binding.ItemBinding

class WhatsNewShoppingListsFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Created once and then reused; getContext hands out this wrapper instead of the base context.
     */
    var contextWrapper: ContextWrapper? = null
    /**
     * Volatile makes the write done under the lock visible to threads that read the field in the
     * unlocked first check of generatedComponent.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Reading this before inject has run throws UninitializedPropertyAccessException, so any use
     * must come after onAttach.
     */
    lateinit var analytics: CompositeAnalyticsTracker
    var binding: ItemBinding? = null
    /**
     * When true, getContext keeps returning the wrapper even after the base context has become
     * null.
     */
    var keepWrappedContext = false
    val componentManagerLock = Any()
    /**
     * Both onAttach overloads call inject, and this flag limits the tracker lookup to the first
     * call.
     */
    var injected = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Lazily creates the component manager with double-checked locking
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Runs its body only while no wrapper exists, so the wrapper and the flag both come from the
     * first call's base context.
     */
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            keepWrappedContext = a_2.w(super.getContext())
        }
    }

    /**
     * Example: after detach the base context is null. With keepWrappedContext false the result is
     * null; with it true the stored wrapper is returned.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !keepWrappedContext) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return f_2.a0(this, super.defaultViewModelProviderFactory)
    }

    /**
     * The flag is set before the lookup, so a lookup that throws is not retried by a later call.
     * The component must be a FragmentComponent for the casts to succeed.
     */
    fun inject() {
        if (!injected) {
            injected = true
            analytics = ((generatedComponent() as GeneratedComponent) as FragmentComponent)
                .singletonComponent.analyticsProvider.get() as CompositeAnalyticsTracker
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The condition holds on first attach, when no wrapper exists yet. After that it holds
        // only if the wrapper resolves to this same activity instance.
        a_2.f(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_whatsnew_shoppinglist, container, false)
        // id follows the lookup in progress, so a failed lookup reports the first missing view.
        // Example: if glStart is absent, id is R.id.glStart when control reaches the error.
        var id = R.id.btnCancel
        val cancelButton = a_2.l(R.id.btnCancel, view) as Button?
        if (cancelButton != null) {
            id = R.id.btnPositive
            val positiveButton = a_2.l(R.id.btnPositive, view) as Button?
            if (positiveButton != null) {
                id = R.id.glEnd
                if ((a_2.l(R.id.glEnd, view) as Guideline?) != null) {
                    id = R.id.glStart
                    if ((a_2.l(R.id.glStart, view) as Guideline?) != null) {
                        id = R.id.ivSectionIcon1
                        if ((a_2.l(R.id.ivSectionIcon1, view) as ImageView?) != null) {
                            id = R.id.ivSectionIcon2
                            if ((a_2.l(R.id.ivSectionIcon2, view) as ImageView?) != null) {
                                id = R.id.ivSectionIcon3
                                if ((a_2.l(R.id.ivSectionIcon3, view) as ImageView?) != null) {
                                    id = R.id.scrollView
                                    if ((a_2.l(R.id.scrollView, view) as ScrollView?) != null) {
                                        id = R.id.tvSectionDescription1
                                        if ((a_2.l(R.id.tvSectionDescription1, view) as TextView?) != null) {
                                            id = R.id.tvSectionDescription2
                                            if ((a_2.l(R.id.tvSectionDescription2, view) as TextView?) != null) {
                                                id = R.id.tvSectionDescription3
                                                if ((a_2.l(R.id.tvSectionDescription3, view) as TextView?) != null) {
                                                    id = R.id.tvSectionTitle1
                                                    if ((a_2.l(R.id.tvSectionTitle1, view) as TextView?) != null) {
                                                        id = R.id.tvSectionTitle2
                                                        if ((a_2.l(R.id.tvSectionTitle2, view) as TextView?) != null) {
                                                            id = R.id.tvSectionTitle3
                                                            if ((a_2.l(R.id.tvSectionTitle3, view) as TextView?) != null) {
                                                                id = R.id.tvTitle
                                                                if ((a_2.l(R.id.tvTitle, view) as TextView?) != null) {
                                                                    // The layout's root must be a LinearLayout. Only the
                                                                    // two buttons are kept; the other views are only
                                                                    // checked for presence.
                                                                    val layout = view as LinearLayout
                                                                    binding = ItemBinding(layout, cancelButton, positiveButton, 7)
                                                                    return layout
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; binding stays unset and no view is
        // returned.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the wrapped context gives views inflated for this fragment the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Depends on inject having run in onAttach.
        analytics.track(ScreenViewEvent(25))
        // onViewCreated is called only after onCreateView returned a view, and that happens only
        // after binding is set, so the binding!! accesses below rely on it.
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        g_2.G(onBackPressedDispatcher, viewLifecycleOwner, FragmentAction(this, 7))
        (binding!!.firstView as Button).setOnClickListener(WhatsNewClickListener(this, 0))
        (binding!!.secondView as Button).setOnClickListener(WhatsNewClickListener(this, 1))
    }

    /**
     * Does the same setup as the Activity overload; the null check and the injected flag make
     * repeating it a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }
}
