package app.base

import analytics.CompositeAnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.config.RemoteConfigManager
import app.di.DataSourceComponent
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.MercadonaApplication
import app.reporting.CrashlyticsReporter
import app.reporting.ErrorReporter2 as ErrorReporter
import clicks.ClickGuard

abstract class BaseActivity : AppCompatActivity() {
    lateinit var crashReportingTool: ErrorReporter
    lateinit var analytics: CompositeAnalyticsTracker

    /** The analytics tracker under the name the update handlers and dialogs use. */
    val analyticsTrackerService: CompositeAnalyticsTracker
        get() = analytics
    lateinit var doubleTapBlocker: ClickGuard
    lateinit var remoteConfigManager: RemoteConfigManager
    /**
     * Registering in a field initializer keeps the call ahead of STARTED, which the Activity
     * Result API requires; registering later throws.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    open fun initViews() {}

    /** Builds the screen's component(s) and registers them (registerComponent); runs before initViews. */
    open fun setupComponent() {}

    /** The screen's content step of the component-built screens (after setupContent). */
    open fun onCreate() {}

    /** Reads the screen's input and registers its component (registerComponent); runs first. */
    open fun injectDependencies() {}

    /** Adds the screen's fragment once its component is registered; runs last. */
    open fun openNextScreen() {}

    /** Builds the screen's presenter or component (putComponent); runs before initViews. */
    open fun initPresenter() {}

    /** Sets the screen's layout and adds its fragments; runs after setupContent. */
    open fun setUpLayout() {}

    /** Binds the screen's presenter parts (bind); runs before initViews. */
    open fun setupPresenter() {}

    /** Sets the screen's layout and adds its first fragments (addInitialFragment); runs after setupContent. */
    open fun setupFragments() {}

    /** Reads the screen's input and registers its component; runs before the restored fragments attach. */
    open fun loadSuggestedAddress() {}

    /** Adds the screen's fragments once its presenter is registered (registerPresenter); runs last. */
    open fun initFragment() {}

    /** Adds the screen's fragments once its component is registered; runs last. */
    open fun initFragments() {}

    /** Builds the screen's component from its intent and registers it; runs first. */
    open fun initInjection() {}

    /** Adds the screen's content once its component is registered; runs after initViews. */
    open fun initView() {}

    /** Registers the screen's view models (registerViewModel); runs after setupPresenter. */
    open fun setupViewModel() {}

    /** Adds the screen's first fragment; runs after setupFragments. */
    open fun addInitialFragment() {}

    private val components = HashMap<Class<*>, Any>()

    /** Keeps a view model's factory under its class, as registerComponent does. */
    fun registerViewModel(modelClass: Class<*>, factory: Any) = registerComponent(modelClass, factory)

    /** What the screen's view models start from: the presenters' dependencies. */
    fun provideStore(): PresenterDependencies = dependencies()

    /** Keeps a screen's component under its key, for the screen's fragments to look up (component). */
    fun registerComponent(key: Class<*>, component: Any) {
        components[key] = component
    }

    fun putComponent(key: Class<*>, component: Any) = registerComponent(key, component)

    fun bind(key: Class<*>, component: Any) = registerComponent(key, component)

    /** Keeps a screen's presenter under its key, for its fragments to look up (presenter). */
    fun registerPresenter(key: Class<*>, presenter: Any) = registerComponent(key, presenter)

    /** The presenter registered under key, or null. */
    fun presenter(key: Class<*>): Any? = components[key]

    /** What this activity's presenters and fragments build from: the app's graph and this activity. */
    fun activityComponent(): ActivityComponent = ActivityComponent(this)

    /** This screen, as its presenter takes it. */
    fun screenComponent(): ActivityModule = activityModule

    /** The presenters' dependencies from the app's graph. */
    fun dependencies(): PresenterDependencies = appComponent.presenterDependenciesProvider.get() as PresenterDependencies

    /** The component registered under key, or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> component(key: Class<T>): T? = components[key] as T?

    /** The app's dependency graph. */
    val appComponent: DataSourceComponent
        get() = (application as MercadonaApplication).component.generatedComponent() as DataSourceComponent

    fun getApplicationComponent(): DataSourceComponent = appComponent

    fun appComponent(): DataSourceComponent = appComponent

    /** This activity, as the component builders take it. */
    val activityModule: ActivityModule
        get() = ActivityModule(this)

    /** The app's dependency graph, under the name the recommendations screen's builder takes it by. */
    val baseComponent: DataSourceComponent
        get() = appComponent

    /** registerComponent under the name the recommendations screen calls it by. */
    fun addComponent(key: Class<*>, component: Any) = registerComponent(key, component)

    /** Builds the screen's components and registers them (addComponent); runs before setupViews. */
    open fun addComponents() {}

    /** Sets the screen's layout and adds its fragment; runs after initViews. */
    open fun setupViews() {}

    /** Opens the next screens through this activity's launchers. */
    val navigator: Navigator = Navigator()

    /** The content step the FAQ hosts fill in; runs after initViews. */
    open fun setupContent() {}

    /** Reads the screen's extras and shows its fragment (the payment method picker's host); runs after setupContent. */
    open fun loadContent() {}

    /** The screen's layout, as the component-built screens name it (0: none). */
    open val layoutRes: Int = 0

    /** Adds the navigation-built screens' fragment (the web screen's); runs after onCreate(). */
    open fun initContent() {}

    /** Sets the navigation-built screens' first state (navigateTo); runs after initContent. */
    open fun initNavigation() {}

    /** The screen's navigation states by type, as navigateTo sets them; its fragments read them with component. */
    fun navigator(): Map<Class<*>, Any> = components

    fun navigateTo(key: Class<*>, state: Any) = registerComponent(key, state)

    public final override fun attachBaseContext(base: Context?) {
        // The wrapped context is what the superclass sees; a null base is passed through
        // unchanged.
        super.attachBaseContext(base?.let { com.bumptech.glide.i.l(it) })
    }

    /**
     * Returns null when the extra is missing even after finishing, because finish() does not stop
     * the caller, so callers must still handle null.
     */
    fun getRequiredExtra(key: String): String? {
        val value = getIntent().getStringExtra(key)
        if (value == null) {
            failMissingExtra(key)
        }
        return value
    }

    fun failMissingExtra(key: String) {
        val exception = NullPointerException("Null extra: $key")
        (crashReportingTool as CrashlyticsReporter).recordException(exception)
        finish()
    }

    /** failMissingExtra under the names the activities call it by. */
    fun onMissingExtra(key: String) = failMissingExtra(key)

    fun reportMissingExtra(key: String) = failMissingExtra(key)

    /** The intent's required text extra; without it the screen reports it and finishes (null). */
    fun stringExtraOrReport(key: String): String? = getRequiredExtra(key)

    /** showFragmentOnce for the factories written as plain Function0 (the address screens'). */
    @JvmName("showFragmentOnceOf")
    fun showFragmentOnce(tag: String, containerId: Int, fragmentFactory: Function0<*>) =
        showFragmentOnce(tag, containerId) { fragmentFactory.invoke() as Fragment }

    /** showFragmentOnce under the name the product-limit and home-section screens call it by. */
    @JvmName("showFragmentOf")
    fun showFragment(tag: String, containerId: Int, fragmentFactory: Function0<*>) =
        showFragmentOnce(tag, containerId, fragmentFactory)

    fun showFragment(tag: String, containerId: Int, fragmentFactory: () -> Fragment) =
        showFragmentOnce(tag, containerId, fragmentFactory)

    /** The double-tap guard, under the name the cart-banner hosts read it by. */
    fun clickGuard(): ClickGuard = doubleTapBlocker

    /** The double-tap guard, under the name the shopping-list host reads it by. */
    fun clickThrottle(): ClickGuard = doubleTapBlocker

    // Adds the fragment only when none with this tag is attached yet
    /** The intent's text extra, or null without it. */
    fun stringExtra(key: String): String? = intent.getStringExtra(key)

    fun showFragmentOnce(tag: String, containerId: Int, fragmentFactory: () -> Fragment) {
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return
        }
        val fragmentManager = getSupportFragmentManager()
        val transaction = fragmentManager.beginTransaction()
        // The factory is only invoked when no fragment with this tag exists, so no instance is
        // built and then thrown away.
        transaction.add(containerId, fragmentFactory.invoke(), tag)
        transaction.commit()
    }

    fun addFragment(containerViewId: Int, fragment: Fragment, tag: String) {
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment, tag).commit()
    }

    fun addFragment(fragment: Fragment, tag: String, containerViewId: Int = android.R.id.content) =
        addFragment(containerViewId, fragment, tag)

    /** addFragment under the name the my-regulars host adds its first fragments by. */
    fun addInitialFragment(containerViewId: Int, fragment: Fragment, tag: String) = addFragment(containerViewId, fragment, tag)

    fun replaceFragment(containerViewId: Int, fragment: Fragment, tag: String) {
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment, tag).commit()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, which attaches the restored fragments that look the component up.
        loadSuggestedAddress()
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so subclasses set up views on a fully created activity.
        injectDependencies()
        initInjection()
        setupComponent()
        addComponents()
        initPresenter()
        setupPresenter()
        setupViewModel()
        initViews()
        initView()
        setupViews()
        setupContent()
        loadContent()
        setUpLayout()
        setupFragments()
        addInitialFragment()
        onCreate()
        initContent()
        initNavigation()
        openNextScreen()
        initFragment()
        initFragments()
    }

    companion object {
        /** addFragment$default under the name the review-of-order-lines host calls it by. */
        @JvmStatic
        fun addFragment(activity: BaseActivity, fragment: Fragment, tag: String, containerId: Int, mask: Int, marker: Any?): Any? =
            `addFragment$default`(activity, fragment, tag, containerId, mask, marker)

        /** addFragment in the defaults form the Java hosts call (mask 4: the window's content). */
        @JvmStatic
        fun `addFragment$default`(activity: BaseActivity, fragment: Fragment, tag: String, containerId: Int, mask: Int, marker: Any?): Any? =
            activity.addFragment(if (mask and 4 != 0) android.R.id.content else containerId, fragment, tag)

        /** showFragmentOnce in the defaults form the Java hosts call (mask 4: the window's content). */
        @JvmStatic
        fun `showFragment$default`(activity: BaseActivity, fragment: Fragment, tag: String, containerId: Int, mask: Int, marker: Any?) =
            activity.showFragmentOnce(tag, if (mask and 4 != 0) android.R.id.content else containerId) { fragment }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow goes to the back-pressed dispatcher and is reported as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
