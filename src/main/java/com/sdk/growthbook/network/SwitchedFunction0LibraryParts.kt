package com.sdk.growthbook.network

// Library code that R8 merged into SwitchedFunction0 (kinds 0, 1, 9, 12, 13, 15, 17-20, 23: GrowthBook SSE dispatcher, kotlinx-datetime digit parser, ktor CIO/Url, kotlinx-serialization descriptors and JSON names, Regex group, okhttp Http2 reader); the libraries run their own copies and no app
// code reaches these parts. Moved here verbatim from SwitchedFunction0.kt (with the imports and the original form of
// the few lines mended there); left out of the build (pom.xml, "left out on purpose").

// from SwitchedFunction0.kt, line 12:
import dl.DigitParserContext

// from SwitchedFunction0.kt, line 56:
import io.ktor.client.engine.cio.c_2
import io.ktor.http.Url

// from SwitchedFunction0.kt, line 59:
import jl.DescriptorElementsLambda
import jl.FormatHandler

// from SwitchedFunction0.kt, line 64:
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonDecodingException
import kotlinx.serialization.json.internal.q_2
import ll.EnumClassKind
import ll.EnumKind
import ll.SealedClassKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.sse.EventSource as SseEventSource

// from SwitchedFunction0.kt, line 93:
 * to the last branch.

// from SwitchedFunction0.kt, line 98:
            // The ref is read when invoke runs, so this cancels whichever source it holds at that
            // moment. If it holds null, nothing happens.
            0 -> run { val receiver = first as SseDispatcher; val eventSource = second as Ref.ObjectRef<SseEventSource?>; eventSource.element?.cancel(); Unit }
            // The IntRef is read when invoke runs, so the message shows the digit count at that
            // moment, not the count when this object was built.
            1 -> run { val discrepancy = first as Ref.IntRef; val consumption = second as DigitParserContext; "Only found ${discrepancy.element} digits in a row, but need to parse ${consumption.describeExpected()}" }

// from SwitchedFunction0.kt, line 119:
            9 -> run { val receiver = first as c_2; val element = second as String; receiver.f.remove(element); Unit }

// from SwitchedFunction0.kt, line 122:
            12 -> run { val localDescription = first as String; val serialNameLambda = second as FormatHandler; h_2.f(localDescription, SealedClassKind, arrayOf<SerialDescriptor>(), DescriptorElementsLambda(serialNameLambda, 0)) }
            // Maps every JsonNames alternative to its element index. A name seen a second time
            // throws, whether the repeat is in another element or the same one. For example,
            // element 0 named a and b plus element 1 named b fails on b. The message says enum
            // value for enum descriptors and property otherwise.
            13 -> run { val descriptor = first as SerialDescriptor; val json = second as Json; val m = mutableMapOf<String, Int>(); q_2.p(descriptor, json); for (i in 0 until descriptor.elementsCount) { val jsonNames = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().firstOrNull()?.names; if (jsonNames != null) { for (j in jsonNames) { val suffix = if (descriptor.kind == EnumKind) "enum value" else "property"; if (m.containsKey(j)) { val message = "The suggested name '$j' for $suffix ${descriptor.getElementName(i)} is already one of the names for $suffix ${descriptor.getElementName(m.getValue(j))} in $descriptor"; throw JsonDecodingException(-1, q_2.j(-1, message, null, null, null), message, null, null, null) }; m[j] = i } } }; if (m.isEmpty()) emptyMap<String, Int>() else m }

// from SwitchedFunction0.kt, line 131:
            15 -> run { val resultString = first as Regex; val matchResult = second as CharSequence; resultString.b(matchResult) }

// from SwitchedFunction0.kt, line 135:
            // An overridden descriptor is used when there is one. Otherwise one element is built
            // per enum constant, in declared order and named after the constant, with isOptional
            // false. For example, constants A and B give a two-element descriptor with A and B.
            17 -> run { val serializer = first as EnumSerializer; val serialName = second as String; var descriptor: PluginGeneratedSerialDescriptor? = serializer.overriddenDescriptor as EnumDescriptor?; if (descriptor == null) { val values = serializer.values; descriptor = EnumDescriptor(serialName, values.size); for (value in values) { descriptor.addElement(value.name, false) } }; descriptor }
            18 -> run { val serialName = first as String; val serializer = second as EnumSerializer; h_2.f(serialName, EnumClassKind, arrayOf<SerialDescriptor>(), SwitchLambda(serializer, 27)) }
            19 -> run { val to = first as Http2Connection; val msg = second as Http2Stream; Http2Connection.ReaderRunnable.d(to, msg) }
            20 -> run { val connection = first as Http2Connection; val from = second as Ref.ObjectRef<*>; Http2Connection.ReaderRunnable.a(connection, from) }

// from SwitchedFunction0.kt, line 146:
            23 -> run { val localUpdates = first as ArrayList<*>; val textMatchers = second as Url; Url.b(localUpdates, textMatchers) }
