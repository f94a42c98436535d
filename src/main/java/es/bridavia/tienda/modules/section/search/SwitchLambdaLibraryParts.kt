/*
 * Each branch of a switch on a kind number casts its receiver and its argument p0 to the types it
 * needs, then returns Unit or a computed value. The branches build a Library record from a JSON
 * object, install a ktor client plugin, close or stop objects, hash a packet, and write the body
 * of a TLS ClientHello. Others fill kotlinx-serialization class descriptors or hand a JSON element
 * on. A receiver or argument of the wrong type throws ClassCastException at the cast.
 */
package es.bridavia.tienda.modules.section.search

// Library code that R8 merged into SwitchLambda (kinds 3, 6, 7, 9-12, 14, 15, 22-24, 27 and the MultiSerializer else: AboutLibraries JSON, ktor client plugins/CIO/sockets/TLS handshake, kotlinx-serialization encoders and descriptors); the libraries run their own copies and no app
// code reaches these parts. Moved here verbatim from SwitchLambda.kt (with the imports and the original form of
// the few lines mended there); left out of the build (pom.xml, "left out on purpose").

// from SwitchLambda.kt, line 21:
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL as ContextualKind

// from SwitchLambda.kt, line 51:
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

// from SwitchLambda.kt, line 68:
import kotlinx.serialization.json.internal.t_2
import lambdas.FactoryLambda
import libraries.Developer
import libraries.Funding

// from SwitchLambda.kt, line 73:
import libraries.License
import libraries.Organization
import libraries.Scm

// from SwitchLambda.kt, line 78:
import org.json.JSONArray
import org.json.JSONObject

// from SwitchLambda.kt, line 81:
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

// from SwitchLambda.kt, line 118:
                    (view as BaseFragment).onLoadError()

// from SwitchLambda.kt, line 133:
                    (view as BaseFragment).hideLoading()

// from SwitchLambda.kt, line 147:
            3 -> {
                // The receiver maps a license id to its License, and each id listed in the JSON is
                // looked up here.
                val licensesMap = receiver as LinkedHashMap<String, License>
                val json = p0 as JSONObject
                val licensesJson: JSONArray? = json.optJSONArray("licenses")
                // An id with no entry in the map gives null; 705 drops it. For example, ids
                // ["MIT","X"] with only MIT in the map give [MIT, null], then [MIT].
                val licenses: List<License?> = if (licensesJson == null) {
                    emptyList()
                } else {
                    val list = ArrayList<License?>()
                    val size = licensesJson.length()
                    for (index in 0 until size) {
                        list.add(licensesMap[licensesJson.getString(index)])
                    }
                    list
                }
                val licensesFiltered: List<License> = licenses.filterNotNull()
                // The hash set keeps one copy of each license when the JSON lists the same id
                // twice.
                val licensesNotNull: HashSet<License> = licensesFiltered.toHashSet()
                // When the "developers" key is missing, the list is empty. Each element present
                // must be a JSON object, or getJSONObject throws JSONException.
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
                // The organization and scm stay null when their keys are absent; optString gives
                // an empty organization name when "name" is missing.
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
                        // getString throws JSONException when "platform" or "url" is missing, so
                        // one incomplete funding entry fails the whole parse.
                        list.add(Funding(fundingObject.getString("platform"), fundingObject.getString("url")))
                    }
                    list
                } else {
                    emptyList()
                }
                val fundingsNotNull: Set<Funding> = fundings.toSet()
                // "uniqueId" is required: getString throws without it. The id is also the name's
                // fallback in the call below.
                val id: String = json.getString("uniqueId")
                return Library(id, i.B(json, "artifactVersion"), json.optString("name", id), i.B(json, "description"), i.B(json, "website"), developers, organization, scm, licensesNotNull, fundingsNotNull, i.B(json, "tag"))
            }

// from SwitchLambda.kt, line 238:
            6 -> {
                val plugin = receiver as HttpClientPlugin<Any, Any>
                val client = p0 as HttpClient
                // The registry of installed plugins is created in the client's attributes on the
                // first install and reused after that.
                val installedPlugins: Attributes = client.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, FactoryLambda(2) as () -> Attributes)
                // This throws NullPointerException when the client config holds no configuration
                // under the plugin's key, so the plugin must be configured before this branch
                // runs.
                val pluginConfig = client.config.pluginConfigurations[plugin.key]!!
                val pluginInstance = plugin.prepare(pluginConfig as Any.() -> Unit)
                plugin.install(pluginInstance, client)
                // The instance is recorded under the plugin's key only after install returns, so a
                // failed install leaves no entry.
                installedPlugins.put(plugin.key, pluginInstance)
                return Unit
            }
            7 -> {
                (receiver as io.ktor.client.engine.cio.c_2).close()
                return Unit
            }

// from SwitchLambda.kt, line 262:
            9 -> {
                (receiver as io.ktor.network.sockets.j_2).C()
                return Unit
            }
            10 -> {
                val digestName = receiver as String
                val packet = p0 as Packet
                // getInstance throws NoSuchAlgorithmException for a digest name the platform
                // lacks.
                val digest: MessageDigest = MessageDigest.getInstance(digestName)
                // The buffer borrowed here goes back to the pool in the finally block, even when
                // reading or hashing throws.
                val buffer = DefaultByteBufferPool.borrow()
                try {
                    while (!packet.isExhausted()) {
                        // The bytes read equal the free space before the read minus the free space
                        // after it. Example: 4096 free, then 904 free, means 3192 bytes.
                        val remaining1: Int = buffer.remaining()
                        packet.readAvailable(buffer)
                        val consumed: Int = remaining1 - buffer.remaining()
                        if (consumed == -1) {
                            break
                        }
                        // flip makes the bytes just written readable for update, and clear empties
                        // the buffer for the next chunk of the packet.
                        buffer.flip()
                        digest.update(buffer)
                        buffer.clear()
                    }
                    // The hash of all the packet's bytes, for example 32 bytes for SHA-256.
                    return digest.digest()
                } finally {
                    DefaultByteBufferPool.recycle(buffer)
                }
            }
            /**
             * The body goes out in a fixed order: version, random, session id, cipher suites,
             * compression methods, then extensions, each prefixed by its length.
             */
            11 -> {
                val handshake = receiver as m_2
                val output = p0 as PacketOutput
                val version: TLSVersion = TLSVersion.TLS12
                val config: n_2 = handshake.a
                val cipherSuites: List<*> = config.d
                val random: ByteArray = handshake.e
                // A fresh 32-byte array, written as the session id after a length byte of 32.
                val sessionId = ByteArray(32)
                val serverName: String? = config.e
                val builder = output as PacketBuilder
                builder.writeShort(version.code.toShort())
                output.writeFully(random, 0, random.size)
                builder.writeByte(32.toByte())
                output.writeFully(sessionId, 0, 32)
                // The suite list length is in bytes, at two bytes per suite, so 3 suites give 6.
                builder.writeShort((cipherSuites.size * 2).toShort())
                for (suite in cipherSuites as List<io.ktor.network.tls.c_2>) {
                    builder.writeShort(suite.a)
                }
                // One compression method follows, code 0, the standard's null compression.
                builder.writeByte(1.toByte())
                builder.writeByte(0.toByte())
                val extensions = ArrayList<Any>()
                val signatureAlgorithmsList: List<*> = SignatureAlgorithms.supported
                val hashAndSignAlgos = PacketBuilder()
                hashAndSignAlgos.writeShort(TLSExtensionType.SIGNATURE_ALGORITHMS.code)
                val algoSize: Int = signatureAlgorithmsList.size * 2
                // The extension length counts the inner two-byte length field. Example: 10
                // algorithms give 20 list bytes and an extension length of 22.
                hashAndSignAlgos.writeShort((algoSize + 2).toShort())
                hashAndSignAlgos.writeShort(algoSize.toShort())
                for (signatureAndHash in signatureAlgorithmsList as List<HashAndSign>) {
                    hashAndSignAlgos.writeByte(signatureAndHash.hash.code)
                    hashAndSignAlgos.writeByte(signatureAndHash.sign.code)
                }
                extensions.add(hashAndSignAlgos)
                val namedCurves: List<*> = NamedCurves.supported
                val namedCurvesExtension = PacketBuilder()
                // The cap keeps the written lengths within a signed short: 16382 curves give 32764
                // bytes, plus 2 makes 32766.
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
                // Point formats take one byte each and a one-byte count, so 1 format gives an
                // extension length of 2.
                val formatSize: Int = pointFormats.size
                pointFormatExtension.writeShort((formatSize + 1).toShort())
                pointFormatExtension.writeByte(formatSize.toByte())
                for (pointFormat in pointFormats as List<PointFormat>) {
                    pointFormatExtension.writeByte(pointFormat.code)
                }
                extensions.add(pointFormatExtension)
                // The server name extension is written only when the config carries a server name.
                if (serverName != null) {
                    val serverNameExtension = PacketBuilder()
                    // Below 32762 characters, the name length plus 5 still fits a signed short:
                    // 32761 plus 5 is 32766.
                    require(serverName.length < 32762) { "Server name length limit exceeded: at most 32762 characters allowed" }
                    serverNameExtension.writeShort(TLSExtensionType.SERVER_NAME.code)
                    // The outer length adds 5 for the list length, the name type and the name
                    // length. The list length adds 3, and name type 0 is the standard's host name.
                    serverNameExtension.writeShort((serverName.length + 5).toShort())
                    serverNameExtension.writeShort((serverName.length + 3).toShort())
                    serverNameExtension.writeByte(0.toByte())
                    serverNameExtension.writeShort(serverName.length.toShort())
                    serverNameExtension.writeText(serverName)
                    extensions.add(serverNameExtension)
                }
                // Each extension's size is taken from its builder's remaining bytes before any of
                // them is written, so the total precedes the extensions in the output.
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

// from SwitchLambda.kt, line 398:
                    "my_regulars_navigation" -> GarvaNixNavigation

// from SwitchLambda.kt, line 418:
                                (hostFragment.viewBinding as FragmentShoppingListsHostBinding).myListsShoppingListContent.id,

// from SwitchLambda.kt, line 441:
                                (hostFragment.viewBinding as FragmentShoppingListsHostBinding).myListsShoppingListContent.id,

// from SwitchLambda.kt, line 452:
            14 -> {
                val serializer = receiver as MultiSerializer
                val builder = p0 as ClassSerialDescriptorBuilder
                // A missing first serializer gives the descriptor no annotations instead of
                // failing.
                builder.annotations = serializer.firstSerializer?.descriptor?.annotations ?: emptyList()
                return Unit
            }
            15 -> {
                val serializer = receiver as PolymorphicSerializer
                val builder = p0 as ClassSerialDescriptorBuilder
                // A polymorphic value is described as two elements: a "type" string and a "value".
                builder.element("type", StringSerializer.descriptor)
                // The value descriptor gets a serial name of the form
                // kotlinx.serialization.Polymorphic<Animal> for a base class Animal, with
                // contextual kind and no element descriptors.
                builder.element(
                    "value",
                    com.bumptech.glide.h_2.g("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">", ContextualKind, arrayOf<SerialDescriptor>()),
                )
                builder.annotations = serializer.annotations
                return Unit
            }

// from SwitchLambda.kt, line 473:
                val fragment: BaseFragment = receiver as AddPhoneFragment

// from SwitchLambda.kt, line 567:
            22 -> {
                // Each entry of the receiver's list is applied to p0, in list order.
                for (instruction in (receiver as kotlinx.datetime.internal.format.p_2).c as ArrayList<kotlinx.datetime.internal.format.o>) {
                    instruction.a.o(p0, instruction.b)
                }
                return Unit
            }
            23 -> {
                val encoder = receiver as t_2
                val element = p0 as JsonElement
                // The element is written under the last string of the encoder's list.
                encoder.N(encoder.a.last() as String, element)
                return Unit
            }
            24 -> {
                val ref = receiver as Ref.ObjectRef<Any?>
                // The element is stored in the ref, so the code that created the ref can read it
                // once this lambda has run.
                ref.element = p0 as JsonElement
                return Unit
            }

// from SwitchLambda.kt, line 601:
            27 -> {
                val serializer = receiver as ObjectSerializer
                val builder = p0 as ClassSerialDescriptorBuilder
                // The object's class annotations become the descriptor's annotations.
                builder.annotations = serializer.classAnnotations as List<Annotation>
                return Unit
            }

// from SwitchLambda.kt, line 613:
            else -> {
                val serializer = receiver as MultiSerializer
                val builder = p0 as ClassSerialDescriptorBuilder
                // The three serializers' descriptors become elements named first, second and
                // third. Unlike 877, this line throws NullPointerException when the first
                // serializer is null.
                builder.element("first", serializer.firstSerializer!!.descriptor)
                builder.element("second", (serializer.secondSerializer as Serializer).descriptor)
                builder.element("third", (serializer.thirdSerializer as Serializer).descriptor)
                return Unit
            }
