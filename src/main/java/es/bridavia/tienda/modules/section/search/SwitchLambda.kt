package es.bridavia.tienda.modules.section.search

import es.bridavia.designsystem.widgets.search.SearchView

import analytics.ImageSelectedEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import autoclear.AutoClearedObserver
import autoclear.AutoClearedValue
import bundles.bundleOf
import com.google.i18n.phonenumbers.NumberParseException
import app.ui.binding.FragmentAddPhoneBinding
import databinding.FragmentProductImageZoomBinding
import databinding.FragmentShoppingListsHostBinding
import databinding.FragmentSimilarProductListBinding
import delays.unlockAfterDelay
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL as ContextualKind
import kotlinx.serialization.descriptors.SerialDescriptor
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.BaseErrorPresenter
import es.bridavia.tienda.common.extensions.PHONE_NUMBER_FORMAT
import es.bridavia.tienda.common.extensions.isValidPhoneNumber
import es.bridavia.tienda.common.extensions.phoneNumberUtil
import es.bridavia.tienda.common.result.ResultHandler
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.modules.main.fragment.GarvaNixFragment
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsHostFragment
import es.bridavia.tienda.modules.product.ProductImageZoomPresenter
import es.bridavia.tienda.modules.product.ProductImageZoomView
import es.bridavia.tienda.modules.products.fragment.ProductImageZoomFragment
import es.bridavia.tienda.modules.profile.AddPhonePresenter
import es.bridavia.tienda.modules.profile.AddPhoneView
import es.bridavia.tienda.modules.profile.EmailEditionPresenter
import es.bridavia.tienda.modules.profile.LicenseListPresenter
import es.bridavia.tienda.modules.profile.LicenseListView
import es.bridavia.tienda.modules.profile.fragment.AddPhoneFragment
import es.bridavia.tienda.modules.profile.fragment.EmailEditionFragment
import es.bridavia.tienda.modules.profile.fragment.LicenseListFragment
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment
import es.bridavia.tienda.modules.shoppinglist.ShoppingListPresenter
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment
import es.bridavia.tienda.modules.similars.SimilarsPresenter
import es.bridavia.tienda.modules.similars.SimilarsView
import es.bridavia.tienda.modules.similars.fragment.SimilarProductListFragment
import images.ProductImage
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.network.tls.TLSVersion
import io.ktor.network.tls.extensions.NamedCurve
import io.ktor.network.tls.extensions.PointFormat
import io.ktor.network.tls.extensions.TLSExtensionType
import io.ktor.network.tls.m_2
import io.ktor.network.tls.n_2
import io.ktor.network.tls.v_2
import io.ktor.network.util.DefaultByteBufferPool
import io.ktor.util.Attributes
import java.security.MessageDigest
import jsontree.JsonElement
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job as l1_2
import kotlinx.serialization.json.internal.t_2
import lambdas.FactoryLambda
import libraries.Developer
import libraries.Funding
import libraries.Library
import libraries.License
import libraries.Organization
import libraries.Scm
import shoppinglists.GarvaNixNavigation
import navigation.ShoppingListDetailNavigation
import org.json.JSONArray
import org.json.JSONObject
import org.slf4j.helpers.i
import packetio.remaining
import packetio.writeFully
import packetio.writePacket
import packetio.writeText
import packets.Packet
import packets.PacketBuilder
import packets.PacketOutput
import packets.readAvailable
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import serializers.MultiSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.KSerializer as Serializer
import tlsdefaults.HashAndSign
import tlsdefaults.NamedCurves
import app.tls.handshake.PointFormats
import tlsdefaults.SignatureAlgorithms

/**
 * Single-argument callback whose behaviour is selected by [kind]; [receiver] is the object the callback works on.
 */
class SwitchLambda(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Each kind casts receiver and p0 to fixed types, so a mismatched pair fails with
     * ClassCastException. Kinds 3, 10, 20, 21, 25, 26 and 28 return a value, and the others return
     * Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val presenter = receiver as SearchPresenter
                val view = presenter.view as SearchView?
                if (view != null) {
                    (view as BaseFragment).onLoadError()
                }
                return Unit
            }
            1 -> {
                val presenter: BaseErrorPresenter = receiver as ShoppingListPresenter
                val error = p0 as ResultException
                presenter.onError(error)
                return Unit
            }
            2 -> {
                val presenter = receiver as SimilarsPresenter
                val error = p0 as ResultException
                val view = presenter.view as SimilarsView?
                if (view != null) {
                    (view as BaseFragment).hideLoading()
                }
                val view1 = presenter.view as SimilarsView?
                if (view1 != null) {
                    (view1 as SimilarProductListFragment).showErrorView()
                }
                val view2 = presenter.view as SimilarsView?
                if (view2 != null) {
                    ((view2 as SimilarProductListFragment).binding as FragmentSimilarProductListBinding).contentLayout.visibility = View.GONE
                }
                // The view is updated first, and the error is then handed to the presenter.
                presenter.handleError(error)
                return Unit
            }
            3 -> {
                val licensesMap = receiver as LinkedHashMap<String, License>
                val json = p0 as JSONObject
                val licensesJson: JSONArray? = json.optJSONArray("licenses")
                val licenses: List<License?> = if (licensesJson == null) {
                    emptyList()
                } else {
                    val list = ArrayList<License?>()
                    val size = licensesJson.length()
                    for (index in 0 until size) {
                        // A license id missing from the map yields null. Such ids are dropped
                        // below.
                        list.add(licensesMap[licensesJson.getString(index)])
                    }
                    list
                }
                val licensesFiltered: List<License> = licenses.filterNotNull()
                // Converting to a hash set removes duplicate licenses.
                val licensesNotNull: HashSet<License> = licensesFiltered.toHashSet()
                val developersJson: JSONArray? = json.optJSONArray("developers")
                val developers: List<Developer> = if (developersJson != null) {
                    val list = ArrayList<Developer>()
                    val size = developersJson.length()
                    for (index in 0 until size) {
                        val developerJson: JSONObject = developersJson.getJSONObject(index)
                        list.add(Developer(i.B(developerJson, "name"), i.B(developerJson, "organisationUrl")))
                    }
                    list
                } else {
                    emptyList()
                }
                val organization: Organization? = json.optJSONObject("organization")?.let {
                    Organization(it.optString("name") ?: "", i.B(it, "url"))
                }
                val scm: Scm? = json.optJSONObject("scm")?.let {
                    Scm(i.B(it, "connection"), i.B(it, "developerConnection"), i.B(it, "url"))
                }
                val fundingsJson: JSONArray? = json.optJSONArray("funding")
                val fundings: List<Funding> = if (fundingsJson != null) {
                    val list = ArrayList<Funding>()
                    val size = fundingsJson.length()
                    for (index in 0 until size) {
                        val fundingObject: JSONObject = fundingsJson.getJSONObject(index)
                        // Both platform and url are required. A funding entry missing either of
                        // them makes getString throw JSONException.
                        list.add(Funding(fundingObject.getString("platform"), fundingObject.getString("url")))
                    }
                    list
                } else {
                    emptyList()
                }
                val fundingsNotNull: Set<Funding> = fundings.toSet()
                // uniqueId is mandatory, and its absence throws. It also becomes the name when
                // "name" is absent.
                val id: String = json.getString("uniqueId")
                return Library(id, i.B(json, "artifactVersion"), json.optString("name", id), i.B(json, "description"), i.B(json, "website"), developers, organization, scm, licensesNotNull, fundingsNotNull, i.B(json, "tag"))
            }
            4 -> {
                val fragment = receiver as ProductImageZoomFragment
                val image = p0 as ProductImage
                val presenter = fragment.requirePresenter() as ProductImageZoomPresenter
                val items = fragment.thumbnailsAdapter.items
                // Position of the selected image, or the first one when it is not in the list
                var position = 0
                // The first matching image wins if the list holds duplicates.
                val size = items.size
                for (index in 0 until size) {
                    if (items[index] == image) {
                        // The break keeps the earliest index.
                        position = index
                        break
                    }
                }
                // The same position drives the event, the pager and the thumbnail, so all three
                // stay consistent.
                presenter.analytics.tracker.track(ImageSelectedEvent(position, 7))
                val view = presenter.view as ProductImageZoomView?
                if (view != null) {
                    ((view as ProductImageZoomFragment).binding as FragmentProductImageZoomBinding).imagePager.setCurrentItem(position, true)
                }
                val view1 = presenter.view as ProductImageZoomView?
                if (view1 != null) {
                    (view1 as ProductImageZoomFragment).updateSelectedThumbnail(position)
                }
                return Unit
            }
            5 -> {
                val autoCleared = receiver as AutoClearedValue
                (p0 as LifecycleOwner).lifecycle.addObserver(AutoClearedObserver(autoCleared, 0))
                return Unit
            }
            6 -> {
                val plugin = receiver as HttpClientPlugin<Any, Any>
                val client = p0 as HttpClient
                // The installed-plugins attribute is created on the first install and reused after
                // that.
                val installedPlugins: Attributes = client.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, FactoryLambda(2) as () -> Attributes)
                // The client config must hold a configuration under this plugin's key, or this
                // throws NullPointerException.
                val pluginConfig = client.config.pluginConfigurations[plugin.key]!!
                val pluginInstance = plugin.prepare(pluginConfig as Any.() -> Unit)
                plugin.install(pluginInstance, client)
                // The instance is recorded only after install returns, so a failing install leaves
                // it unregistered.
                installedPlugins.put(plugin.key, pluginInstance)
                return Unit
            }
            7 -> {
                (receiver as io.ktor.client.engine.cio.c_2).close()
                return Unit
            }
            8 -> {
                (receiver as l1_2).cancel(null)
                return Unit
            }
            9 -> {
                (receiver as io.ktor.network.sockets.j_2).C()
                return Unit
            }
            10 -> {
                val digestName = receiver as String
                val packet = p0 as Packet
                // An unknown digest name throws NoSuchAlgorithmException before a buffer is
                // borrowed.
                val digest: MessageDigest = MessageDigest.getInstance(digestName)
                val buffer = DefaultByteBufferPool.borrow()
                try {
                    while (!packet.isExhausted()) {
                        val remaining1: Int = buffer.remaining()
                        packet.readAvailable(buffer)
                        // The consumed byte count is the drop in free space after the read.
                        val consumed: Int = remaining1 - buffer.remaining()
                        if (consumed == -1) {
                            break
                        }
                        // The buffer is flipped so the digest reads only the bytes just written.
                        // It is cleared afterwards so the next read can use the whole buffer
                        // again.
                        buffer.flip()
                        digest.update(buffer)
                        buffer.clear()
                    }
                    return digest.digest()
                } finally {
                    DefaultByteBufferPool.recycle(buffer)
                }
            }
            11 -> {
                val handshake = receiver as m_2
                val output = p0 as PacketOutput
                val version: TLSVersion = TLSVersion.TLS12
                val config: n_2 = handshake.a
                val cipherSuites: List<*> = config.d
                val random: ByteArray = handshake.e
                val sessionId = ByteArray(32)
                val serverName: String? = config.e
                val builder = output as PacketBuilder
                // The body is written in order: version, random, session id, cipher suites,
                // compression, then extensions. Reordering these writes changes the wire format.
                builder.writeShort(version.code.toShort())
                output.writeFully(random, 0, random.size)
                // The session id is always 32 zero bytes, preceded by its length byte.
                builder.writeByte(32.toByte())
                output.writeFully(sessionId, 0, 32)
                // The suite list length is in bytes, and each suite is a 2-byte code, so 3 suites
                // give 6.
                builder.writeShort((cipherSuites.size * 2).toShort())
                for (suite in cipherSuites as List<io.ktor.network.tls.c_2>) {
                    builder.writeShort(suite.a)
                }
                // One compression method follows, and it is method 0.
                builder.writeByte(1.toByte())
                builder.writeByte(0.toByte())
                val extensions = ArrayList<Any>()
                val signatureAlgorithmsList: List<*> = SignatureAlgorithms.supported
                val hashAndSignAlgos = PacketBuilder()
                hashAndSignAlgos.writeShort(TLSExtensionType.SIGNATURE_ALGORITHMS.code)
                val algoSize: Int = signatureAlgorithmsList.size * 2
                // The extension length counts the 2-byte list length plus one hash byte and one
                // sign byte per algorithm; for example, 5 algorithms give a list of 10 and an
                // extension length of 12.
                hashAndSignAlgos.writeShort((algoSize + 2).toShort())
                hashAndSignAlgos.writeShort(algoSize.toShort())
                for (signatureAndHash in signatureAlgorithmsList as List<HashAndSign>) {
                    hashAndSignAlgos.writeByte(signatureAndHash.hash.code)
                    hashAndSignAlgos.writeByte(signatureAndHash.sign.code)
                }
                extensions.add(hashAndSignAlgos)
                val namedCurves: List<*> = NamedCurves.supported
                val namedCurvesExtension = PacketBuilder()
                // The limit keeps the extension length within a signed short: 16382 curves take
                // 32764 bytes, plus 2 for the list length gives 32766.
                require(namedCurves.size <= 16382) { "Too many named curves provided: at most 16382 could be provided" }
                namedCurvesExtension.writeShort(TLSExtensionType.ELLIPTIC_CURVES.code)
                val curvesSize: Int = namedCurves.size * 2
                namedCurvesExtension.writeShort((curvesSize + 2).toShort())
                namedCurvesExtension.writeShort(curvesSize.toShort())
                for (namedCurve in namedCurves as List<NamedCurve>) {
                    namedCurvesExtension.writeShort(namedCurve.code)
                }
                extensions.add(namedCurvesExtension)
                val pointFormats: List<*> = PointFormats.supported
                val pointFormatExtension = PacketBuilder()
                pointFormatExtension.writeShort(TLSExtensionType.EC_POINT_FORMAT.code)
                val formatSize: Int = pointFormats.size
                // The extension length is one length byte plus one byte per format; for example, 2
                // formats give 3.
                pointFormatExtension.writeShort((formatSize + 1).toShort())
                pointFormatExtension.writeByte(formatSize.toByte())
                for (pointFormat in pointFormats as List<PointFormat>) {
                    pointFormatExtension.writeByte(pointFormat.code)
                }
                extensions.add(pointFormatExtension)
                if (serverName != null) {
                    val serverNameExtension = PacketBuilder()
                    // The limit keeps length + 5 within a signed short: a 32761-character name
                    // gives 32766.
                    require(serverName.length < 32762) { "Server name length limit exceeded: at most 32762 characters allowed" }
                    serverNameExtension.writeShort(TLSExtensionType.SERVER_NAME.code)
                    // The extension length adds 5 bytes: the 2-byte list length, the 1-byte name
                    // type and the 2-byte name length. The list length adds the last 3 of these.
                    serverNameExtension.writeShort((serverName.length + 5).toShort())
                    serverNameExtension.writeShort((serverName.length + 3).toShort())
                    // Name type 0 is host_name in the TLS server name extension.
                    serverNameExtension.writeByte(0.toByte())
                    serverNameExtension.writeShort(serverName.length.toShort())
                    serverNameExtension.writeText(serverName)
                    extensions.add(serverNameExtension)
                }
                // The extensions are built in separate packets first because their total size has
                // to be written before any of them.
                var extensionsSize = 0
                for (extension in extensions) {
                    extensionsSize += (extension as Packet).remaining().toInt()
                }
                builder.writeShort(extensionsSize.toShort())
                for (extension in extensions) {
                    output.writePacket(extension as Packet)
                }
                return Unit
            }
            12 -> {
                (receiver as v_2).b.close()
                return Unit
            }
            13 -> {
                val hostFragment = receiver as ShoppingListsHostFragment
                val bundle = p0 as Bundle
                val actionKey: String? = bundle.getString("action_key")
                // Any other action key, including a missing one, throws NotImplementedError.
                val customerShoppingListNavigation = when (actionKey) {
                    "my_regulars_navigation" -> GarvaNixNavigation.INSTANCE
                    "customer_shopping_list_navigation" -> ShoppingListDetailNavigation(bundle.getString("shopping_list_id", ""))
                    else -> throw NotImplementedError("Unknown key $actionKey for CustomerShoppingListNavigation")
                }
                when (customerShoppingListNavigation) {
                    is GarvaNixNavigation -> {
                        // A fragment is added only when none with this tag exists, so repeated
                        // results do not stack copies.
                        if (hostFragment.childFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.main.fragment.GarvaNixFragment") == null) {
                            val fragment = GarvaNixFragment()
                            val transaction = androidx.fragment.app.a_2(hostFragment.childFragmentManager)
                            // The animations are given in the order enter, exit, pop enter, pop
                            // exit.
                            transaction.setCustomAnimations(
                                R.anim.slide_fade_in_right,
                                R.anim.slide_fade_out_left,
                                R.anim.slide_fade_in_left,
                                R.anim.slide_fade_out_right,
                            )
                            transaction.e(
                                (hostFragment.binding as FragmentShoppingListsHostBinding).myListsShoppingListContent.id,
                                fragment,
                                "es.bridavia.tienda.modules.main.fragment.GarvaNixFragment",
                            )
                            transaction.c()
                            transaction.i()
                        }
                    }
                    is ShoppingListDetailNavigation -> {
                        val shoppingListId: String = customerShoppingListNavigation.shoppingListId
                        // If a detail fragment is already present, a new id in the bundle is not
                        // shown.
                        if (hostFragment.childFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment") == null) {
                            val fragment = ShoppingListDetailFragment()
                            fragment.arguments = bundleOf(Pair("arg.SHOPPING_LIST_ID", shoppingListId))
                            val transaction = androidx.fragment.app.a_2(hostFragment.childFragmentManager)
                            transaction.setCustomAnimations(
                                R.anim.slide_fade_in_right,
                                R.anim.slide_fade_out_left,
                                R.anim.slide_fade_in_left,
                                R.anim.slide_fade_out_right,
                            )
                            transaction.e(
                                (hostFragment.binding as FragmentShoppingListsHostBinding).myListsShoppingListContent.id,
                                fragment,
                                "es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment",
                            )
                            transaction.c()
                            transaction.i()
                        }
                    }
                }
                return Unit
            }
            14 -> {
                val serializer = receiver as MultiSerializer
                val builder = p0 as ClassSerialDescriptorBuilder
                // Without a first serializer, the descriptor gets no annotations.
                builder.annotations = serializer.firstSerializer?.descriptor?.annotations ?: emptyList()
                return Unit
            }
            15 -> {
                val serializer = receiver as PolymorphicSerializer
                val builder = p0 as ClassSerialDescriptorBuilder
                // The descriptor has two elements, "type" at index 0 and "value" at index 1. Their
                // order fixes the element indices.
                builder.element("type", StringSerializer.descriptor)
                builder.element(
                    "value",
                    com.bumptech.glide.h_2.g("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">", ContextualKind, arrayOf<SerialDescriptor>()),
                )
                builder.annotations = serializer.annotations
                return Unit
            }
            16 -> {
                val fragment: BaseFragment = receiver as AddPhoneFragment
                val text = p0 as Editable
                val presenter = fragment.requirePresenter() as AddPhonePresenter
                val phoneNumber: String = text.toString()
                // Input is ignored while the presenter is updating.
                if (!presenter.isUpdating) {
                    // The leading "+" makes the number parse as international, which is why no
                    // default region is passed below.
                    var number = "+$phoneNumber"
                    if (!isValidPhoneNumber(number)) {
                        val view = presenter.view as AddPhoneView?
                        if (view != null) {
                            (view as AddPhoneFragment).showInvalidPhoneError()
                        }
                    } else {
                        try {
                            val phoneNumberObject = phoneNumberUtil().parse(number, "")
                            number = phoneNumberUtil().format(phoneNumberObject, PHONE_NUMBER_FORMAT)
                        } catch (e: NumberParseException) {
                            // Keep the number as typed when it cannot be formatted
                        }
                        // The presenter receives either the formatted number or the "+"-prefixed
                        // text when formatting fails.
                        presenter.onPhoneNumberChanged(number)
                        val view = presenter.view as AddPhoneView?
                        if (view != null) {
                            val addPhoneFragment = view as AddPhoneFragment
                            addPhoneFragment.isPhoneNumberValid = true
                            (addPhoneFragment.binding as FragmentAddPhoneBinding).phoneInputLayout.error = null
                            addPhoneFragment.activity?.invalidateOptionsMenu()
                        }
                    }
                }
                return Unit
            }
            17 -> {
                val fragment = receiver as EmailEditionFragment
                val bundle = p0 as Bundle
                // A missing email or password throws IllegalArgumentException before the presenter
                // is called.
                val email: String = requireNotNull(bundle.getString("email"))
                val password: String = requireNotNull(bundle.getString("password"))
                (fragment.presenter() as EmailEditionPresenter).changeEmail(email, password)
                return Unit
            }
            18 -> {
                val fragment = receiver as LicenseListFragment
                val library = p0 as Library
                val url: String? = library.website
                // Libraries without a website do nothing when clicked.
                if (url != null) {
                    val view = (fragment.presenter() as LicenseListPresenter).view as LicenseListView?
                    if (view != null) {
                        val listFragment = view as LicenseListFragment
                        val throttle = listFragment.clickThrottle()
                        // Ignore further clicks until the throttle is released
                        if (!throttle.locked) {
                            throttle.locked = true
                            val context = listFragment.context
                            if (context != null && !android.support.v4.media.session.a_2.v(url)) {
                                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                                // The activity is started only when something can handle the VIEW
                                // intent, which avoids ActivityNotFoundException.
                                if (intent.resolveActivity(context.packageManager) != null) {
                                    context.startActivity(intent)
                                }
                            }
                            // The unlock is scheduled whether or not a browser was opened, so the
                            // list becomes clickable again after 700 ms.
                            unlockAfterDelay(throttle, throttle.scope as ResultHandler, 700L)
                        }
                    }
                }
                return Unit
            }
            19 -> {
                PaymentMethodListFragment.handlePaymentMethodResult(receiver as PaymentMethodListFragment, p0 as Bundle)
                return Unit
            }
            20 -> {
                // A collection that contains itself prints a placeholder instead of recursing
                // without end.
                return if (p0 === (receiver as AbstractCollection<*>)) "(this Collection)" else p0.toString()
            }
            21 -> {
                val map = receiver as AbstractMap<*, *>
                val entry = p0 as Map.Entry<*, *>
                val key = entry.key
                // Self-references in a key or a value print as a placeholder to avoid endless
                // recursion.
                val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            22 -> {
                for (instruction in (receiver as kotlinx.datetime.internal.format.p_2).c as ArrayList<kotlinx.datetime.internal.format.o>) {
                    instruction.a.o(p0, instruction.b)
                }
                return Unit
            }
            23 -> {
                val encoder = receiver as t_2
                val element = p0 as JsonElement
                encoder.N(encoder.a.last() as String, element)
                return Unit
            }
            24 -> {
                val ref = receiver as Ref.ObjectRef<Any?>
                // The caller reads the element back from the ref after the call.
                ref.element = p0 as JsonElement
                return Unit
            }
            25 -> {
                val ref = receiver as Ref.BooleanRef
                // false only for the first null element
                return if (!ref.element && p0 == null) {
                    // The flag lives in the shared ref, so a single ref must not be reused across
                    // separate passes.
                    ref.element = true
                    false
                } else {
                    true
                }
            }
            26 -> {
                // This returns null for a group that did not take part in the match.
                return (receiver as MatchGroupCollection).get(p0 as Int)
            }
            27 -> {
                val serializer = receiver as ObjectSerializer
                val builder = p0 as ClassSerialDescriptorBuilder
                builder.annotations = serializer.classAnnotations as List<Annotation>
                return Unit
            }
            28 -> {
                val descriptor = receiver as SerialDescriptor
                val index = p0 as Int
                // The result looks like "name: serialName" for the element at index.
                return "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
            else -> {
                val serializer = receiver as MultiSerializer
                val builder = p0 as ClassSerialDescriptorBuilder
                // Every kind not listed above ends up here. A missing first serializer throws
                // NullPointerException.
                builder.element("first", serializer.firstSerializer!!.descriptor)
                builder.element("second", (serializer.secondSerializer as Serializer).descriptor)
                builder.element("third", (serializer.thirdSerializer as Serializer).descriptor)
                return Unit
            }
        }
    }
}
