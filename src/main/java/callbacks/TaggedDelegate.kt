package callbacks

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import bundles.BundleBuilder
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.c_2
import com.sdk.growthbook.network.SwitchedFunction0
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.findFragmentByTag
import es.bridavia.tienda.modules.cart.CartBannerPresenter
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.modules.main.fragment.CategoryListFragment
import es.bridavia.tienda.modules.main.fragment.HomeFragment
import es.bridavia.tienda.modules.main.fragment.GarvaNixFragment
import es.bridavia.tienda.modules.main.garvanix.GarvaNixPresenter
import es.bridavia.tienda.modules.main.garvanix.GarvaNixView
import es.bridavia.tienda.modules.profile.ProfilePresenter
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment
import es.bridavia.tienda.repository.places.AutocompleteSuccessHandler
import events.ChannelEventListener
import extractor.CaptionWriter
import extractor.StreamMetadata
import forwarding.ResultForwardingFragment
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$3$2`
import io.sentry.e1
import io.sentry.l3_2
import io.sentry.m4_2
import io.sentry.s0
import io.sentry.t5_2
import io.sentry.v5_2
import io.sentry.x5_2
import java.io.File
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Response
import producers.FragmentProducer
import reader.CaptionReader
import text.Strings
import main.update.AppUpdateHandler
import util.DataBuffer
import util.NumberUtil

// Dispatches each callback on the kind tag set at construction.
class TaggedDelegate(
    val target: Any?,
    val kind: Int,
) : androidx.fragment.app.s1_2,
    listeners.RefreshListener,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener,
    androidx.appcompat.widget.h3_2,
    androidx.appcompat.widget.d4_2,
    x5_2,
    l3_2,
    io.sentry.util.d_2,
    io.sentry.util.network.b_2,
    io.sentry.h3_2,
    extractor.SampleIndexConverter,
    com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener,
    container.PresentationListener {
    /**
     * Function references always get tag 27. The cast throws ClassCastException if the function is
     * not a FunctionReferenceImpl.
     */
    constructor(function: Function0<*>) : this(function as FunctionReferenceImpl, 27)

    /**
     * The middle argument is discarded, and the tag comes first here, unlike in the primary
     * constructor.
     */
    constructor(kind: Int, ignored: Any?, target: Any?) : this(target, kind)

    override fun h(
        bundle: Bundle,
        requestKey: String,
    ) {
        // Under tag 1 the target receives only the bundle and requestKey is ignored. Every other
        // tag forwards both to the parent fragment manager.
        when (kind) {
            1 ->
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Bundle, Unit>).invoke(bundle)
            else ->
                (target as ResultForwardingFragment).parentFragmentManager.setFragmentResult(requestKey, bundle)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Tags 3 and 4 share one handler. Every other tag casts the target to
            // AppUpdateHandler.
            3, 4 -> (target as AutocompleteSuccessHandler).invoke(result)
            5 -> (target as AppUpdateHandler).invoke(result)
            else -> (target as AppUpdateHandler).invoke(result)
        }
    }

    override fun e(
        dialog: c_2,
        which: DialogAction,
    ) {
        when (kind) {
            2 -> (target as SwitchedFunction0).invoke()
            else -> ((target as ProfileFragment).getPresenter() as ProfilePresenter).confirmLogout()
        }
    }

    override fun extract(response: Response) =
        io.sentry.okhttp.c_2.a(target as io.sentry.okhttp.c_2, response)

    override fun g(value: io.ktor.client.plugins.api.c_2) {
        (target as s0).r(io.ktor.client.plugins.api.c_2(13))
    }

    /**
     * Each tag expects its own target type, and a mismatched target throws ClassCastException.
     */
    override fun f(scope: s0) {
        when (kind) {
            11 -> {
                val t = target as e1
                scope.N(com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2(7, t, scope))
                return
            }
            13 -> {
                val startTs = (target as io.sentry.android.core.s0).a
                // Zero means unset, so only the first session start time seen is stored.
                if (startTs.get() == 0L) {
                    val session = scope.session
                    if (session != null && session.c() != null) {
                        startTs.set(session.c().time)
                    }
                }
                return
            }
            14 -> {
                val changed = target as AtomicBoolean
                val session = scope.session
                // The flag is only ever set to true here, never cleared.
                if (session != null && session.c() != null) changed.set(true)
                return
            }
            16 -> {
                val t = target as io.sentry.android.core.internal.gestures.e_2
                scope.N(com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2(11, t, scope))
                return
            }
            17 -> {
                val fragment = target as Fragment
                val name = fragment.javaClass.canonicalName
                // canonicalName is null for anonymous and local classes, so the simple name is
                // used instead.
                scope.H(if (name == null) fragment.javaClass.simpleName else name)
                return
            }
            18 -> {
                val pausable = target as io.sentry.android.replay.capture.e_2
                scope.p(pausable.d())
                return
            }
            else -> {
                val capture = target as io.sentry.android.replay.capture.k_2
                scope.p(capture.d())
                val segmentId = scope.x()?.let { Strings.substringAfterLast('.', it, it) }
                val delegate = capture.l
                // The swap and the comparison mean the task runs once per actual change of segment
                // id, including a change to or from null.
                val previous = delegate.b.getAndSet(segmentId)
                if (previous != segmentId) {
                    val task =
                        `BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$3$2`(
                            previous,
                            segmentId,
                            delegate.d,
                        )
                    val strategy = delegate.c
                    val options = strategy.a
                    // Moves the task off the calling thread when the thread checker asks for it
                    if (options.threadChecker.a()) {
                        (strategy.e.value as ScheduledExecutorService)
                            .submit(
                                io.sentry.android.replay.util.g_2(
                                    "CaptureStrategy.runInBackground",
                                    androidx.customview.widget.g_2(task, 19),
                                ),
                            )
                    } else {
                        // When the task runs inline, any Throwable is logged, so a failing task
                        // never escapes this scope callback.
                        try {
                            task.invoke()
                        } catch (e: Throwable) {
                            options.logger.f(
                                SentryLevel.ERROR,
                                "Failed to execute task CaptureStrategy.runInBackground",
                                e,
                            )
                        }
                    }
                }
                return
            }
        }
    }

    override fun l(): Any? {
        when (kind) {
            15 -> return target as m4_2
            20 -> return (target as io.sentry.cache.b_2).a_3.serializer
            21 -> {
                val t = target as io.sentry.cache.e_2
                val opts = t.a
                val cacheDir = io.sentry.cache.a_2.b(opts, ".scope-cache")
                // Without a cache dir, a fresh tape.b_2 is returned instead of a file-backed
                // queue.
                return if (cacheDir == null) {
                    opts.logger.j(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache")
                    io.sentry.cache.tape.b_2()
                } else {
                    val file = File(cacheDir, "breadcrumbs.json")
                    val queue =
                        try {
                            val maxBreadcrumbs = opts.maxBreadcrumbs
                            val raf = io.sentry.cache.tape.j_2.g(file)
                            // If building the queue throws, the opened file is closed before
                            // rethrowing so the handle is not leaked.
                            try {
                                io.sentry.cache.tape.j_2(file, raf, maxBreadcrumbs)
                            } catch (e: Throwable) {
                                raf.close()
                                throw e
                            }
                        } catch (e: IOException) {
                            // The queue file is unreadable: delete it and start over
                            try {
                                // The second attempt starts from a deleted file. If that also
                                // fails, the b_2 fallback is returned, so the caller always gets a
                                // queue.
                                file.delete()
                                val maxBreadcrumbs = opts.maxBreadcrumbs
                                val raf = io.sentry.cache.tape.j_2.g(file)
                                try {
                                    io.sentry.cache.tape.j_2(file, raf, maxBreadcrumbs)
                                } catch (e2: Throwable) {
                                    raf.close()
                                    throw e2
                                }
                            } catch (e2: IOException) {
                                opts.logger.f(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e2)
                                return io.sentry.cache.tape.b_2()
                            }
                        }
                    io.sentry.cache.tape.e_2(queue, ChannelEventListener(t, 13))
                }
            }
            else -> {
                val logger = target as ILogger
                return io.ktor.network.tls.i.u("androidx.core.app.FrameMetricsAggregator", logger)
            }
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // 1 is REASON_GESTURE, so only user gestures trigger the callback; API and developer
        // animations are ignored.
        if (reason == 1) {
            @Suppress("UNCHECKED_CAST")
            (target as Function0<Unit>).invoke()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_search) {
            val presenter = (target as GarvaNixFragment).getMvpPresenter() as GarvaNixPresenter
            (presenter.view as GarvaNixView?)?.showContent()
            true
        } else {
            false
        }

    override fun onPresentation(
        presentationTimeUs: Long,
        buffer: DataBuffer,
    ) {
        CaptionWriter.consume(presentationTimeUs, buffer, (target as CaptionReader).outputs)
    }

    override fun getSampleIndex(presentationTimeUs: Long): Long {
        val src = target as StreamMetadata
        // This converts microseconds to samples and clamps the result to a valid index. For
        // example, 1,500,000 µs at 44100 Hz gives 66150.
        val rawIndex = presentationTimeUs * src.sampleRate / 1000000
        return NumberUtil.constrainValue(rawIndex, 0, src.totalSamples - 1)
    }

    override fun d(transaction: v5_2) {
        val t = target as t5_2
        val cb = t.q
        // The callback always runs first, before any pop or idle handling.
        if (cb != null) cb.a(transaction)
        val idleFlag = t.f
        val opts = t.r
        if (opts.g != null) {
            // The pop waits for every entry of t.c unless opts.f is off. An empty t.c counts as
            // done, so the pop happens.
            val shouldPopNow =
                if (opts.f) {
                    t.c.all { it.g || it.b != null }
                } else {
                    true
                }
            if (shouldPopNow) t.u()
        } else if (idleFlag.a) {
            t.x(idleFlag.b, null)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val act = target as MainActivity
        // The tab index is the item id's position among the map values, so it depends on the map's
        // iteration order. An unknown id gives -1 and falls to the home branch.
        val index = act.tabIndexByItemId.values.indexOf(item.itemId)
        val presenter = act.getPresenter()
        when (index) {
            1 -> {
                presenter.startTooltipIndex = 1
                presenter.activity?.run {
                    // The fragment is added only when none with that tag exists, so reselecting
                    // the tab does not stack copies.
                    if (supportFragmentManager.D("es.bridavia.tienda.modules.main.fragment.CategoryListFragment") == null) {
                        val fm = supportFragmentManager
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.p(fm, fm).apply {
                            e(
                                R.id.mainContainer,
                                CategoryListFragment().apply {
                                    arguments = BundleBuilder.bundleOf(
                                        Pair("order_id", null),
                                    )
                                },
                                "es.bridavia.tienda.modules.main.fragment.CategoryListFragment",
                            )
                        }.i()
                    }
                    binding.secondView
                        .firstView
                        .setLiftOnScrollTargetViewId(R.id.rvSectionItems)
                    binding.secondView.thirdView.visibility = View.VISIBLE
                    (
                        findFragmentByTag(
                            "es.bridavia.tienda.modules.cart.fragment.CartBannerFragment",
                        ) as CartBannerFragment?
                    )?.refreshCart()
                }
            }
            2 -> {
                presenter.startTooltipIndex = 2
                presenter.activity?.run {
                    showShoppingListsContent()
                }
            }
            3 -> {
                presenter.startTooltipIndex = 3
                presenter.activity?.run {
                    showFragment(
                        "es.bridavia.tienda.modules.profile.fragment.ProfileFragment",
                        R.id.mainContainer,
                        FragmentProducer(this, 20),
                    )
                    // The cart banner is hidden on this tab and shown again by the other tabs.
                    binding.secondView.thirdView.visibility = View.GONE
                    (
                        findFragmentByTag(
                            "es.bridavia.tienda.modules.cart.fragment.CartBannerFragment",
                        ) as CartBannerFragment?
                    )?.also { frag ->
                        val cartPresenter = frag.getPresenter() as CartBannerPresenter
                        // hidden is set before refresh so the refresh sees the hidden state.
                        cartPresenter.hidden = true
                        cartPresenter.refresh()
                    }
                }
            }
            else -> {
                presenter.startTooltipIndex = 0
                presenter.activity?.run {
                    // The campaign extra is read on every selection but used only when the home
                    // fragment is first created. An empty value adds no argument.
                    val startCampaign = intent?.getStringExtra("extra.CAMPAIGN")
                    if (supportFragmentManager.D("es.bridavia.tienda.modules.main.fragment.HomeFragment") == null) {
                        val fm = supportFragmentManager
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.p(fm, fm).apply {
                            e(
                                R.id.mainContainer,
                                HomeFragment().apply {
                                    if (!startCampaign.isNullOrEmpty()) {
                                        arguments = Bundle().apply { putString("arg.CAMPAIGN", startCampaign) }
                                    }
                                },
                                "es.bridavia.tienda.modules.main.fragment.HomeFragment",
                            )
                        }.i()
                    }
                    binding.secondView
                        .firstView
                        .setLiftOnScrollTargetViewId(R.id.rvSectionItems)
                    binding.secondView.thirdView.visibility = View.VISIBLE
                    (
                        findFragmentByTag(
                            "es.bridavia.tienda.modules.cart.fragment.CartBannerFragment",
                        ) as CartBannerFragment?
                    )?.refreshCart()
                }
            }
        }
        // Every item is accepted, so the selection is always shown.
        return true
    }

    /**
     * Refreshing this target means leaving it through its back handling.
     */
    override fun refresh() {
        (target as SearchProductsToAddShoppingListFragment).onBackPressed()
    }
}
