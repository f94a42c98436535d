package shoppinglists

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import app.adapters.RendererAdapter
import app.quantity.animation.QuantityAnimator
import app.ui.binding.FragmentAppInfoBinding
import es.bridavia.tienda.databinding.FragmentClosestShopsBinding as ShopDetailBinding
import bm.i0_2
import bm.m0_2
import bm.t_2
import bm.v0_2
import bundles.BundleBuilder
import app.cart.item.CartOrderLineRenderable
import app.cart.item.SectionRenderable
import app.cart.item.SortingRenderable
import app.cart.model.CarouselDividerRenderable
import app.cart.model.IdentityRenderable
import app.cart.model.UnpublishedCartProductRenderable
import clicks.ClickGuard
import com.algolia.client.configuration.CallType
import com.google.android.gms.location.LocationServices
import rendering.RendererRegistry
import analytics.events.SingleValueEvent
import app.holder.TaggedHolder
import app.network.host.HostConfig
import app.ui.misc.LocaleProvider
import product.CartAdapter
import app.profile.EnabledProfileRow
import app.profile.PlainProfileRow
import renderable.BlinkingProductRenderable
import renderable.BlinkingSeasonalProductRenderable
import app.search2.SearchClient
import app.delivery.slots.AdRequest
import zip.ZipCdLocation
import es.bridavia.tienda.common.extensions.mapToBundle
import es.bridavia.tienda.common.view.widgets.CartOrderLineListView
import es.bridavia.tienda.common.view.widgets.QuantityController
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.modules.blinking.fragment.BlinkingProductsFragment
import es.bridavia.tienda.modules.blinking.renderers.BlinkingProductRenderer
import es.bridavia.tienda.modules.blinking.renderers.BlinkingSeasonalProductRenderer
import es.bridavia.tienda.modules.customersupport.ChatFragmentPresenter
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment
import es.bridavia.tienda.modules.onboarding.activity.NotifyMeActivity
import es.bridavia.tienda.modules.onboarding.activity.OnboardingActivity
import es.bridavia.tienda.modules.onboarding.fragment.ClosestShopListFragment
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment
import es.bridavia.tienda.modules.profile.AppInfoPresenter
import es.bridavia.tienda.modules.profile.InvoiceAutomationStatus
import es.bridavia.tienda.modules.profile.activity.InvoiceAutomationActivity
import es.bridavia.tienda.modules.profile.activity.PrivacyPolicyActivity
import es.bridavia.tienda.modules.profile.fragment.AppInfoFragment
import es.bridavia.tienda.modules.profile.fragment.InvoiceAutomationFragment
import es.bridavia.tienda.modules.profile.fragment.LicenseListFragment
import es.bridavia.tienda.modules.section.search.SwitchLambda
import es.bridavia.tienda.modules.sections.renderers.CartHeaderRenderer
import es.bridavia.tienda.modules.sections.renderers.UnpublishedCartHeaderRenderer
import es.bridavia.tienda.modules.startup.activity.StartupActivity
import es.bridavia.tienda.modules.startup.fragment.StartupFragment
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.KTypeParameterBase
import kotlin.jvm.internal.KotlinGenericDeclaration
import kotlin.jvm.internal.Ref
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/**
 * Runs the branch chosen by actionId against subject. Each branch casts subject to its own type,
 * so a mismatched pair throws ClassCastException. Ids 0 to 28 have branches, and any other id
 * falls to the StartupActivity branch.
 */
class ActionDispatcher(
    val subject: Any,
    val actionId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (actionId) {
        0 ->
            {
                val target = subject as ShoppingListsAnonymousFragment
                // Sends an empty result under the login-success key to the parent fragment
                // manager.
                target.parentFragmentManager.setFragmentResult("shopping_lists_anonymous_login_success", Bundle.EMPTY)
            }

        1 ->
            {
                val target = subject as ShoppingListsFragment
                val remoteConfigManager = target.preferences
                val segmentedEnabled = remoteConfigManager.isBooleanEnabled(BooleanRemoteConfig.SegmentedShoppingList)
                // With the flag on, the main activity shows the content itself. If the fragment is
                // not attached to a MainActivity, the lists load through the presenter as when the
                // flag is off.
                when (segmentedEnabled) {
                    true -> {
                        val mainActivity = target.activity as? MainActivity
                        if (mainActivity != null) {
                            mainActivity.showShoppingListsContent()
                        } else {
                            target.presenter.loadShoppingLists()
                        }
                    }
                    false -> target.presenter.loadShoppingLists()
                }
                Unit
            }

        2 ->
            {
                val target = subject as InvoiceAutomationActivity
                // The status is null when the extra is missing, and that null is stored in the
                // arguments.
                val automationStatus = com.bumptech.glide.i.j("EXTRA_INVOICE_AUTOMATION_STATUS", target.intent) as InvoiceAutomationStatus?
                InvoiceAutomationFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("ARG_AUTOMATION_STATUS", automationStatus)
                    }
                }
            }

        3 ->
            {
                val target = subject as jl.f_2
                ll.b_2(
                    com.bumptech.glide.h_2.f(
                        "kotlinx.serialization.Polymorphic",
                        ll.c_2.e,
                        emptyArray(),
                        SwitchLambda(target, 15),
                    ),
                    target.a,
                )
            }

        4 ->
            {
                val target = subject as AppInfoFragment
                val presenter = target.presenter as AppInfoPresenter
                // Sections are hidden only when the presenter has a view. Without one the branch
                // returns Unit.
                presenter.view?.let { (it as AppInfoFragment).hideSections() } ?: Unit
                presenter.view?.let { fragment ->
                    ((fragment as AppInfoFragment).binding as FragmentAppInfoBinding).revealedView.visibility = View.VISIBLE
                    fragment.hideSections()
                } ?: Unit
            }

        5 ->
            {
                val target = subject as LicenseListFragment
                RendererAdapter(target.adapter)
            }

        6 ->
            {
                val target = subject as EnabledProfileRow
                // The locale's language code fills the path, e.g. "es" gives
                // ".../legal/privacy/es/".
                String.format(System.getProperty("tienda.web.shop", "https://shop.example") + "/legal/privacy/%s/", (target.termsAndPrivacyHelper.localeProvider as LocaleProvider).resolveLocale().language)
            }

        7 ->
            {
                val target = subject as PlainProfileRow
                String.format(System.getProperty("tienda.web.shop", "https://shop.example") + "/legal/terms/%s/", (target.termsAndPrivacyHelper.localeProvider as LocaleProvider).resolveLocale().language)
            }

        8 ->
            {
                val target = subject as Array<*>
                target.iterator()
            }

        9 ->
            {
                val target = subject as Iterable<*>
                target.iterator()
            }

        10 ->
            {
                val target = subject as KTypeParameterBase
                (target.a as? KotlinGenericDeclaration)?.findJavaDeclaration()
            }

        // Returns subject unchanged.
        11 -> subject
        12 ->
            {
                val target = subject as ll.f_2
                nl.f1_2.e(target, target.k)
            }

        13 ->
            {
                val target = subject as NotifyMeActivity
                // A missing extra becomes an empty string, so the fragment never receives a null
                // postal code.
                val postalCode = target.intent.getStringExtra("EXTRA_POSTAL_CODE") ?: ""
                NotifyMeFragment().apply {
                    arguments = BundleBuilder.of(Pair("postal_code", postalCode))
                }
            }

        14 ->
            {
                val target = subject as OnboardingActivity
                // The bundle is null when the extra is absent and is passed on as null.
                val startupParameters = target.intent.getBundleExtra("extra.STARTUP_PARAMETERS")
                OnboardingFragment().apply {
                    arguments = BundleBuilder.of(Pair("arg.STARTUP_PARAMS", startupParameters))
                }
            }

        15 ->
            {
                val target = subject as SearchClient
                // The read host and write host always come first. The three fallback hosts follow
                // in a new random order on each call.
                target.appId.let { appId ->
                    listOf(
                        HostConfig("${appId}-dsn.algolia.net", CallType.Read),
                        HostConfig("$appId.algolia.net", CallType.Write),
                    ) +
                        arrayListOf(
                            HostConfig("${appId}-1.algolianet.com"),
                            HostConfig("${appId}-2.algolianet.com"),
                            HostConfig("${appId}-3.algolianet.com"),
                        ).shuffled()
                }
            }

        16 ->
            {
                val target = subject as ClosestShopListFragment
                (target.binding as ShopDetailBinding).detailsLayout.visibility = View.INVISIBLE
                Unit
            }

        17 ->
            {
                val target = subject as OnboardingFragment
                // Null when the fragment is not attached, because there is no context.
                target.context?.let { LocationServices.getFusedLocationProviderClient(it) }
            }

        18 ->
            {
                val target = subject as CartOrderLineListView
                // Each renderable class maps to exactly one renderer. The adapter picks the
                // renderer by the item's class.
                val registry = RendererRegistry()
                    .apply {
                        register(SortingRenderable::class.java, target.sortingRenderer)
                        register(SectionRenderable::class.java, target.unpublishedInfoRenderer)
                        register(CarouselDividerRenderable::class.java, CartHeaderRenderer())
                        register(CartOrderLineRenderable::class.java, target.orderLineRenderer)
                        register(IdentityRenderable::class.java, UnpublishedCartHeaderRenderer())
                        register(UnpublishedCartProductRenderable::class.java, target.unpublishedProductRenderer)
                    }
                CartAdapter(registry)
            }

        19 ->
            {
                val target = subject as QuantityController
                target.binding.let { binding ->
                    QuantityAnimator(
                        target,
                        binding.content as Button,
                        binding.secondaryView as ImageButton,
                        binding.extraView as Button,
                        binding.iconView as ImageView,
                        binding.priceLayout as ImageButton,
                    )
                }
            }

        20 ->
            {
                val target = subject as BlinkingProductsFragment
                val registry = RendererRegistry()
                    .apply {
                        register(BlinkingProductRenderable::class.java, BlinkingProductRenderer())
                        register(
                            BlinkingSeasonalProductRenderable::class.java,
                            BlinkingSeasonalProductRenderer(target.imageLoader, target.dateFormatter),
                        )
                    }
                RendererAdapter(registry)
            }

        21 ->
            {
                val target = subject as ChatFragment
                val presenter = target.presenter as ChatFragmentPresenter
                presenter.chatData?.let { chatData ->
                    val analyticsTracker = presenter.dependencies.analyticsTracker
                    val chatId = chatData.chatId
                    // The event is tracked only when chat data exists. The privacy screen opens
                    // either way.
                    analyticsTracker.track(SingleValueEvent(chatId, 10))
                }
                // requireContext throws if the fragment is detached at this point.
                val intent = Intent(target.requireContext(), PrivacyPolicyActivity::class.java)
                target.startActivity(intent)
            }

        // Ids 22 to 26 forward subject to the matching static method without further checks.
        22 -> ConnectPlan.b(subject as Handshake)
        23 -> Http2Connection.s(subject as Http2Connection)
        24 -> RealWebSocket.b(subject as RealWebSocket)
        25 -> RealWebSocket.a(subject as WebSocketWriter)
        26 -> RealWebSocket.c(subject as Ref.ObjectRef<*>)
        27 ->
            {
                val target = subject as okio.internal.j_2
                val classLoader = target.a
                val systemFileSystem = target.b
                val roots = ArrayList<Pair<t_2, i0_2>>()
                // Only class loader roots with the "file" protocol become directory roots. Other
                // protocols yield null and are dropped.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val rootPair = if (url.protocol != "file") {
                        null
                    } else {
                        val directory = io.sentry.hints.i.i(File(url.toURI()))
                        Pair(systemFileSystem, directory)
                    }
                    if (rootPair != null) roots.add(rootPair)
                }
                val jarEntries = ArrayList<Pair<t_2, i0_2>>()
                // Each manifest found inside a jar marks one archive to mount as a root. Paths
                // that are not "jar:file:" or have no "!" are skipped.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val path = url.toString()
                    var match: Pair<t_2, i0_2>? = null
                    if (path.startsWith("jar:file:")) {
                        val bang = path.indexOf("!")
                        if (bang != -1) {
                            // Dropping the leading "jar:" and everything from "!" leaves the
                            // archive's file URI, e.g. "jar:file:/a/b.jar!/META-INF/MANIFEST.MF"
                            // gives "file:/a/b.jar".
                            val zipPath = io.sentry.hints.i.i(File(URI.create(path.substring(4, bang))))
                            val handle = systemFileSystem.openReadOnly(zipPath)
                            val zipFileSystem = try {
                                // Scan backwards from the end of the file for the end of central directory record.
                                var scanOffset = handle.size() - 22
                                // A file shorter than 22 bytes cannot hold the record, so it is
                                // rejected before any read.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The record can be followed by a comment whose length fits in 16
                                // bits, so the search goes back at most 65536 bytes. For a
                                // 1000-byte file it starts at 978 and stops at 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var record: ZipCdLocation? = null
                                var commentByteCount = 0
                                // Each candidate offset gets its own source, closed on both the
                                // normal and the failing path before moving one byte back.
                                do {
                                    val source = m0_2(handle.l(scanOffset))
                                    try {
                                        if (source.h() == 101010256) {
                                            // Masking with 0xffff keeps each count unsigned, so
                                            // values above 32767 do not turn negative.
                                            val diskNumber = source.l().toInt() and 0xffff
                                            val diskWithCentralDirectory = source.l().toInt() and 0xffff
                                            val diskEntryCount = (source.l().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.l().toInt() and 0xffff).toLong()
                                            // Only single-disk archives are read. Any disk number
                                            // other than zero, or differing counts, aborts with
                                            // "spanned".
                                            if (diskEntryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            source.skip(4L)
                                            // The offset is masked to 32 unsigned bits, so offsets
                                            // past 2 GiB stay positive.
                                            val centralDirectoryOffset = source.h().toLong() and 0xffffffffL
                                            commentByteCount = source.l().toInt() and 0xffff
                                            record = ZipCdLocation(commentByteCount, diskEntryCount, centralDirectoryOffset)
                                            source.o(commentByteCount.toLong())
                                        }
                                    } catch (e: Throwable) {
                                        source.close()
                                        throw e
                                    }
                                    source.close()
                                    // The first match found while scanning backwards wins, and
                                    // scanOffset is left at that record.
                                    if (record != null) break
                                    scanOffset--
                                } while (scanOffset >= stopOffset)
                                if (record == null) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                                var centralDirectory: ZipCdLocation = record

                                // A zip64 locator, when present, points at the zip64 end of central directory record.
                                val locatorOffset = scanOffset - 20
                                if (locatorOffset > 0L) {
                                    m0_2(handle.l(locatorOffset)).use { locator ->
                                        if (locator.h() == 117853008) {
                                            val locatorDisk = locator.h()
                                            val zip64EocdOffset = locator.k()
                                            // Same single-disk rule as the plain record: any other
                                            // disk layout is rejected.
                                            if (locator.h() != 1 || locatorDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            m0_2(handle.l(zip64EocdOffset)).use { zip64Eocd ->
                                                val zip64Signature = zip64Eocd.h()
                                                if (zip64Signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + okio.internal.o.b(101075792) +
                                                            " but was " + okio.internal.o.b(zip64Signature),
                                                    )
                                                }
                                                zip64Eocd.skip(12L)
                                                val zip64DiskNumber = zip64Eocd.h()
                                                val zip64DiskWithCentralDirectory = zip64Eocd.h()
                                                val zip64EntryCount = zip64Eocd.k()
                                                // Both 64-bit entry counts must match and both disk
                                                // numbers must be zero.
                                                if (
                                                    zip64EntryCount != zip64Eocd.k() ||
                                                    zip64DiskNumber != 0 ||
                                                    zip64DiskWithCentralDirectory != 0
                                                ) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64Eocd.skip(8L)
                                                val zip64CentralDirectoryOffset = zip64Eocd.k()
                                                // The zip64 values replace the plain count and
                                                // offset but keep the comment length from the plain
                                                // record.
                                                centralDirectory = ZipCdLocation(commentByteCount, zip64EntryCount, zip64CentralDirectoryOffset)
                                            }
                                        }
                                    }
                                }

                                val entries = ArrayList<okio.internal.l_2>()
                                m0_2(handle.l(centralDirectory.centralDirectoryOffset)).use { cursor ->
                                    var idx = 0L
                                    while (idx < centralDirectory.entryCount) {
                                        val entry = okio.internal.o.c(cursor)
                                        // An entry value at or beyond the central directory offset
                                        // makes the whole archive fail, not just that entry.
                                        if (entry.h >= centralDirectory.centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries that AdRequest.accepts rejects are read past but
                                        // not kept.
                                        if (AdRequest.accepts(entry.a)) entries.add(entry)
                                        idx++
                                    }
                                }
                                v0_2(zipPath, systemFileSystem, okio.internal.o.a(entries))
                            } catch (e: Throwable) {
                                try {
                                    handle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            // On success the archive is already built, so a failing close is
                            // ignored.
                            try {
                                handle.close()
                            } catch (ignored: Throwable) {
                            }
                            match = Pair(zipFileSystem, okio.internal.j_2.d)
                        }
                    }
                    if (match != null) jarEntries.add(match)
                }
                // Directory roots come before jar roots in the result.
                roots + jarEntries
            }

        28 ->
            {
                val target = subject as ClickGuard
                // Disables the guard and returns Unit.
                target.enabled = false
                Unit
            }

        else ->
            {
                val target = subject as StartupActivity
                // A "url" extra marks a launch from a notification.
                val openFromNotification = target.intent?.extras?.getString("url") != null
                // The data URI is percent-decoded before parsing. It is null when the intent has
                // no data.
                val uri = target.intent.data?.let { Uri.decode(it.toString()) }
                val taggedHolder = TaggedHolder(uri)
                val restriction = taggedHolder.getRestriction()
                val parameters = taggedHolder.getParameters()
                StartupFragment().apply {
                    arguments = Bundle().apply {
                        // The restriction travels as its ordinal, so reordering its enum entries
                        // changes what an existing value means.
                        putInt("deeplink_restriction", restriction.ordinal)
                        // Null parameters store a null bundle under the key.
                        putBundle("deeplink_params", parameters?.mapToBundle())
                        putBoolean("open_from_notification", openFromNotification)
                    }
                }
            }
    }
}
