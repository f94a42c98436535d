/*
 * Runs the bank challenge step of payment authentication. onCreate reads the start point, starts
 * PaymentAuthenticationWebViewService in the foreground with it, binds to that service through a
 * ChallengeServiceConnection, and sets up the toolbar. finishWithResult stops the service and
 * returns a PaymentAuthenticationChallengeResult; both back and the toolbar up arrow end as
 * Cancel. If order is set when the activity resumes, it opens a fresh task holding the main screen
 * and the completed-order screen.
 */
package es.bridavia.tienda.modules.payments.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import analytics.CompositeAnalyticsTracker
import es.bridavia.tienda.R
import es.bridavia.tienda.databinding.ActivityPaymentAuthenticationChallengeBinding
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.modules.order.activity.OrderCompletedActivity
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint
import analytics2.AnalyticsEvent
import javax.inject.Inject
import payments.ChallengeCallbacks
import payments.ChallengeServiceConnection
import payments.PaymentActivityBase
import services.ServiceHelpers

class PaymentAuthenticationChallengeActivity : PaymentActivityBase(3), ChallengeCallbacks {

    /** The analytics tracker (BaseActivity's analytics) as ActivityInjector (case 6) fills it a second time. */
    lateinit var analytics2: CompositeAnalyticsTracker

    /**
     * Null until assigned; nothing in this class assigns it.
     */
    var webViewService: PaymentAuthenticationWebViewService? = null

    private val serviceConnection = ChallengeServiceConnection(this, 0)
    /**
     * Set right after bindService. onDestroy unbinds only when this is true, since unbinding a
     * connection that was never bound throws IllegalArgumentException.
     */
    private var serviceBound = false
    private lateinit var binding: ActivityPaymentAuthenticationChallengeBinding
    /**
     * When this is non-null at onResume, the activity hands off to navigateToOrderCompleted;
     * nothing in this class sets it.
     */
    var order: Order? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPaymentAuthenticationChallengeBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val payloadStartPoint = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_START_POINT, PaymentAuthenticationStartPoint::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_START_POINT) as? PaymentAuthenticationStartPoint
        }) ?: run {
            failMissingExtra(EXTRA_START_POINT)
            // Returning before the service is started or bound leaves serviceBound false, so
            // onDestroy skips unbindService.
            return
        }

        val serviceIntent = Intent(this, PaymentAuthenticationWebViewService::class.java)
        // The service gets the start point under the literal key "EXTRA_START_POINT", not under
        // this activity's "extra.START_POINT".
        serviceIntent.putExtra("EXTRA_START_POINT", payloadStartPoint)
        // Starting the service as well as binding it means it keeps running until finishWithResult
        // stops it, not only while bound.
        ContextCompat.startForegroundService(this, serviceIntent)

        bindService(Intent(this, PaymentAuthenticationWebViewService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        serviceBound = true

        val title = getString(R.string.bank_challenge_title)
        setupToolbar(binding.toolbar.toolbar, title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                analytics.track(AnalyticsEvent(9))
                // Routed through onBackPressed so the up arrow also finishes with a Cancel result.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        Intent(this, PaymentAuthenticationWebViewService::class.java)
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
        }

        super.onDestroy()
    }

    override fun onBackPressed() {
        finishWithResult(PaymentAuthenticationChallengeResult.Cancel)
    }

    /**
     * Stops the service first, then returns RESULT_OK for every outcome. The caller therefore has
     * to read the result extra to tell Cancel, Success and Failure apart.
     */
    fun finishWithResult(result: PaymentAuthenticationChallengeResult) {
        ServiceHelpers.stopService(this)

        val resultIntent = Intent().apply {
            putExtra(EXTRA_PAYMENT_AUTHENTICATION_CHALLENGE_RESULT, result)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        order?.run { navigateToOrderCompleted(order = this) }
    }

    fun navigateToOrderCompleted(order: Order) {
        val mainActivityIntent = Intent(this, MainActivity::class.java).apply {
            putExtra("extra.SELECTED_TAB_INDEX", 0)
            putExtra("extra.SHOW_HELP", false)
            putExtra("extra.DEFAULT_START", false)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val orderCompletedActivityIntent = Intent(this, OrderCompletedActivity::class.java).apply {
            putExtra("EXTRA_ORDER", order)
        }
        // startActivities builds the back stack in order. The NEW_TASK|CLEAR_TASK flags on the
        // first intent clear the current task, including this activity, and OrderCompletedActivity
        // opens above MainActivity. Back from it therefore lands on the main screen with selected
        // tab index 0.
        startActivities(arrayOf(mainActivityIntent, orderCompletedActivityIntent))
    }

    private fun setupToolbar(toolbar: Toolbar, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            toolbar.setCollapseIcon(R.drawable.ic_back_28)
            setDisplayHomeAsUpEnabled(true)
            val backIcon = ContextCompat.getDrawable(themedContext, R.drawable.ic_back_28)?.apply {
                setTint(ContextCompat.getColor(themedContext, R.color.cucumber_100))
            }
            setHomeAsUpIndicator(backIcon)
            setHomeActionContentDescription(R.string.accessibility_all_close)
            // Inside run the receiver is the ActionBar, which has its own title; the labelled this
            // sets the activity's title instead.
            this@PaymentAuthenticationChallengeActivity.title = title
        }
    }

    companion object {
        /** The state PaymentFlowContract (kind 3) reads before building this screen's intent. */
        const val DEFAULT_STATE = 0

        const val EXTRA_START_POINT = "extra.START_POINT"
        const val EXTRA_PAYMENT_AUTHENTICATION_CHALLENGE_RESULT = "extra.PAYMENT_AUTHENTICATION_CHALLENGE_RESULT"
    }
}
