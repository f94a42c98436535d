package app.base

import analytics.CompositeAnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.g1_2
import app.navigation.Navigator
import app.reporting.CrashlyticsReporter
import app.reporting.ErrorReporter
import callbacks.ResultCallbacks
import clickguard.ClickGuard
import compat.CompatActivity

abstract class BaseActivity : CompatActivity() {
    lateinit var crashReportingTool: ErrorReporter
    lateinit var analytics: CompositeAnalyticsTracker
    lateinit var doubleTapBlocker: ClickGuard
    lateinit var navigator: Navigator
    /**
     * Registering in a field initializer keeps the call ahead of STARTED, which the Activity
     * Result API requires; registering later throws.
     */
    val resultLauncher =
        registerForActivityResult(g1_2(7), ResultCallbacks(this, 11))

    open fun initViews() {}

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

    // Adds the fragment only when none with this tag is attached yet
    fun showFragmentOnce(tag: String, containerId: Int, fragmentFactory: () -> Fragment) {
        if (getSupportFragmentManager().D(tag) != null) {
            return
        }
        val fragmentManager = getSupportFragmentManager()
        val transaction =
            androidx.privacysandbox.ads.adservices.java.internal.a_2.p(fragmentManager, fragmentManager)
        // The factory is only invoked when no fragment with this tag exists, so no instance is
        // built and then thrown away.
        transaction.e(containerId, fragmentFactory.invoke(), tag)
        transaction.i()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so subclasses set up views on a fully created activity.
        initViews()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow goes to the back-pressed dispatcher and is reported as consumed.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().d()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
