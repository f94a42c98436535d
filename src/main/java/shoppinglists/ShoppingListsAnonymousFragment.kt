/*
 * Shows the shopping-lists screen for a user who is not logged in, with a toolbar search field and
 * a login button. The fragment builds its dependency component lazily on first use and wraps its
 * context and layout inflater with FragmentComponentManager. On attach, it pulls a ClickGuard from
 * the singleton component once. onCreateView inflates and binds the layout into binding, and
 * onViewCreated attaches ClickListener instances that read doubleTapBlocker and viewModel back
 * from the fragment. onDestroyView clears binding, so binding holds a value only between those
 * calls.
 */
package shoppinglists

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentComponent
import app.text2.ErrorReporter2
import app.ui.binding.ItemBinding
import app.ui.binding.ToolbarBinding
import callback.CallbackAdapter
import clicks.ClickGuard
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponent
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.input.SearchView
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultLauncher

class ShoppingListsAnonymousFragment : Fragment(), GeneratedComponentManager<Any> {
    var contextWrapper: ContextWrapper? = null

    @Volatile
    var componentManager: FragmentComponentManager? = null

    lateinit var doubleTapBlocker: ClickGuard

    var binding: ItemBinding? = null

    var contextFixEnabled: Boolean = false

    val componentManagerLock = Any()

    var injected: Boolean = false

    val viewModel: ActivityResultLauncher<Any?> = com.bumptech.glide.h_2.J(this, CallbackAdapter(FragmentCallback(this, 0), 5))

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun initializeComponentContext() {
        // Runs only while contextWrapper is null; the result of a_2.w on the base context is kept
        // in contextFixEnabled for getContext.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixEnabled = a_2.w(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null when the fragment has no base context, unless contextFixEnabled was set, in
        // which case the already built wrapper is returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = com.bumptech.glide.f_2.a0(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The condition holds on first attach, when no wrapper exists yet, or when the wrapper's
        // activity is the one now attaching; the condition and message are passed to a_2.f.
        a_2.f(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        // Both onAttach overloads share the injected flag, so doubleTapBlocker is assigned once
        // even when both run.
        if (!injected) {
            injected = true
            doubleTapBlocker = ((generatedComponent() as GeneratedComponent) as FragmentComponent)
                .singletonComponent.clickGuard()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_shopping_lists_anonymous, container, false)
        // missingId names the view currently being looked up. If the button lookup fails, the
        // report names btnLogin, and if only the toolbar is missing, it names layoutToolbar.
        var missingId = R.id.btnLogin
        val button = a_2.l(R.id.btnLogin, view) as AppCompatButton?
        if (button != null) {
            missingId = R.id.layoutToolbar
            val toolbarView = a_2.l<View>(R.id.layoutToolbar, view)
            if (toolbarView != null) {
                val toolbar = ToolbarBinding.bind(toolbarView)
                val layout = view as LinearLayout
                binding = ItemBinding(layout, button, toolbar, 6)
                return layout
            }
        }
        // Reaching here means a required view was absent, so the error is reported and no view is
        // returned.
        ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view hierarchy; the non-null assertions in onViewCreated rely
        // on onCreateView having set it.
        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with a FragmentComponentManager context wrapper, so views inflated
        // for this fragment get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Action 0 on the toolbar search view opens search, and action 1 on the login button
        // launches login.
        super.onViewCreated(view, savedInstanceState)
        ((binding!!.secondView as ToolbarBinding).searchView as SearchView).setOnClickListener(ClickListener(this, 0))
        (binding!!.firstView as AppCompatButton).setOnClickListener(ClickListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            doubleTapBlocker = ((generatedComponent() as GeneratedComponent) as FragmentComponent)
                .singletonComponent.clickGuard()
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }

}
