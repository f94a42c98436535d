/*
 * Holds branches of an integer-keyed dispatch in which each kind casts its subject to the type it
 * expects and hands it to one call, or runs a longer computation. Kinds 3, 10 and 12 pass the
 * subject or its fields to the named helpers. Kinds 22 to 26 forward to static methods of the
 * okhttp connection and web socket classes. Kind 27 builds a list of roots from the subject's
 * class loader: each file: resource root becomes a pair with the system file system, and each jar
 * holding a manifest becomes a pair whose first part is a zip file system read from that archive's
 * central directory.
 */
package shoppinglists

// Library code that R8 merged into ActionDispatcher (kinds 3, 10, 12 and 22-27: kotlinx-serialization polymorphic descriptor, kotlin-reflect type parameter, serializer descriptor, okhttp ConnectPlan/Http2Connection/RealWebSocket lambdas, okio ResourceFileSystem zip roots); the libraries run their own copies and no app
// code reaches these parts. Moved here verbatim from ActionDispatcher.kt (with the imports and the original form of
// the few lines mended there); left out of the build (pom.xml, "left out on purpose").

// from ActionDispatcher.kt, line 14:
import bm.i0_2
import bm.m0_2
import bm.t_2
import bm.v0_2

// from ActionDispatcher.kt, line 39:
import app.delivery.slots.AdRequest
import zip.ZipCdLocation

// from ActionDispatcher.kt, line 69:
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

// from ActionDispatcher.kt, line 86:
 * falls to the StartupActivity branch.

// from ActionDispatcher.kt, line 98:
                target.parentFragmentManager.setFragmentResult("shopping_lists_anonymous_login_success", Bundle.EMPTY)

// from ActionDispatcher.kt, line 104:
                val remoteConfigManager = target.remoteConfigManager

// from ActionDispatcher.kt, line 115:
                            target.presenter.loadShoppingLists2()

// from ActionDispatcher.kt, line 118:
                    false -> target.presenter.loadShoppingLists2()

// from ActionDispatcher.kt, line 136:
        3 ->
            {
                // A wrong subject type fails here with ClassCastException, since the cast is
                // unchecked by any earlier test.
                val target = subject as jl.f_2
                // The descriptor named kotlinx.serialization.Polymorphic is built with no type
                // parameters (emptyArray) and SwitchLambda(target, 15) as its builder, then passed
                // to ll.b_2 along with target.a.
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


// from ActionDispatcher.kt, line 195:
        10 ->
            {
                // The safe cast makes the result null when target.a is not a
                // KotlinGenericDeclaration, instead of throwing.
                val target = subject as KTypeParameterBase
                (target.a as? KotlinGenericDeclaration)?.findJavaDeclaration()
            }


// from ActionDispatcher.kt, line 203:
        12 ->
            {
                val target = subject as ll.f_2
                // The target goes in twice: as itself and through its k field.
                nl.f1_2.e(target, target.k)
            }


// from ActionDispatcher.kt, line 324:
        // Ids 22 to 26 forward subject to the matching static method without further checks.
        22 -> ConnectPlan.b(subject as Handshake)
        23 -> Http2Connection.s(subject as Http2Connection)
        24 -> RealWebSocket.b(subject as RealWebSocket)
        25 -> RealWebSocket.a(subject as WebSocketWriter)
        26 -> RealWebSocket.c(subject as Ref.ObjectRef<*>)
        /**
         * The result is a list of (t_2, i0_2) pairs.
         */
        27 ->
            {
                val target = subject as okio.internal.j_2
                val classLoader = target.a
                val systemFileSystem = target.b
                val roots = ArrayList<Pair<t_2, i0_2>>()
                // getResources("") yields one URL per classpath root that has a directory entry;
                // only file: URLs become roots.
                for (url in Collections.list(classLoader.getResources(""))) {
                    // A jar: or other non-file URL gives null, which the check below drops, so it
                    // adds no root.
                    val rootPair = if (url.protocol != "file") {
                        null
                    } else {
                        val directory = io.sentry.hints.i.i(File(url.toURI()))
                        Pair(systemFileSystem, directory)
                    }
                    if (rootPair != null) roots.add(rootPair)
                }
                // Jars are found through their manifests, and each is opened as an archive and
                // read.
                val jarEntries = ArrayList<Pair<t_2, i0_2>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val path = url.toString()
                    var match: Pair<t_2, i0_2>? = null
                    // Only URLs of the form jar:file:...!... are read. For example,
                    // "jar:file:/app/lib.jar!/META-INF/MANIFEST.MF" gives substring(4, bang) =
                    // "file:/app/lib.jar", the jar's own file URI. Any other manifest URL gives no
                    // match.
                    if (path.startsWith("jar:file:")) {
                        val bang = path.indexOf("!")
                        if (bang != -1) {
                            val zipPath = io.sentry.hints.i.i(File(URI.create(path.substring(4, bang))))
                            // The handle is closed on both the success and the failure path below.
                            val handle = systemFileSystem.openReadOnly(zipPath)
                            val zipFileSystem = try {
                                // Scan backwards from the end of the file for the end of central directory record.
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The scan covers at most 65536 offsets below the start point, the
                                // room a trailing archive comment can take. For a 100-byte file,
                                // scanOffset is 78 and stopOffset is max(-65458, 0) = 0, so
                                // offsets 78 down to 0 are tried.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var record: ZipCdLocation? = null
                                var commentByteCount = 0
                                do {
                                    val source = m0_2(handle.l(scanOffset))
                                    try {
                                        if (source.h() == 101010256) {
                                            // Masking with 0xffff keeps the low 16 bits as an
                                            // unsigned value, so a raw -1 becomes 65535 rather
                                            // than a negative count.
                                            val diskNumber = source.l().toInt() and 0xffff
                                            val diskWithCentralDirectory = source.l().toInt() and 0xffff
                                            val diskEntryCount = (source.l().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.l().toInt() and 0xffff).toLong()
                                            // Only a single-disk archive is accepted: both disk
                                            // numbers must be 0 and the two entry counts must
                                            // agree.
                                            if (diskEntryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            source.skip(4L)
                                            // The 32-bit mask turns a raw -1 into 4294967295, so
                                            // large offsets do not go negative.
                                            val centralDirectoryOffset = source.h().toLong() and 0xffffffffL
                                            commentByteCount = source.l().toInt() and 0xffff
                                            record = ZipCdLocation(commentByteCount, diskEntryCount, centralDirectoryOffset)
                                            source.o(commentByteCount.toLong())
                                        }
                                    } catch (e: Throwable) {
                                        // Each source is closed exactly once: here before the
                                        // error is rethrown, or after the try on success.
                                        source.close()
                                        throw e
                                    }
                                    source.close()
                                    // Breaking here leaves scanOffset at the record's start, which
                                    // the zip64 locator lookup below is measured from.
                                    if (record != null) break
                                    scanOffset--
                                } while (scanOffset >= stopOffset)
                                if (record == null) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                                // This is a var because a zip64 record, when found, replaces the
                                // entry count and offset read above.
                                var centralDirectory: ZipCdLocation = record

                                // A zip64 locator, when present, points at the zip64 end of central directory record.
                                val locatorOffset = scanOffset - 20
                                // The locator is looked at only when this offset is strictly
                                // positive. Otherwise the record read above is used as it is.
                                if (locatorOffset > 0L) {
                                    m0_2(handle.l(locatorOffset)).use { locator ->
                                        if (locator.h() == 117853008) {
                                            val locatorDisk = locator.h()
                                            val zip64EocdOffset = locator.k()
                                            // The locator's third read must be 1 and its disk
                                            // number must be 0, or the archive is treated as
                                            // spanned.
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
                                                // Twelve bytes are skipped to reach the two disk
                                                // numbers.
                                                zip64Eocd.skip(12L)
                                                val zip64DiskNumber = zip64Eocd.h()
                                                val zip64DiskWithCentralDirectory = zip64Eocd.h()
                                                val zip64EntryCount = zip64Eocd.k()
                                                // The two entry counts read in turn must be equal,
                                                // and both disk numbers 0.
                                                if (
                                                    zip64EntryCount != zip64Eocd.k() ||
                                                    zip64DiskNumber != 0 ||
                                                    zip64DiskWithCentralDirectory != 0
                                                ) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64Eocd.skip(8L)
                                                val zip64CentralDirectoryOffset = zip64Eocd.k()
                                                // The comment length comes from the ordinary end
                                                // record, because the zip64 record is only used for
                                                // the entry count and the central directory offset.
                                                centralDirectory = ZipCdLocation(commentByteCount, zip64EntryCount, zip64CentralDirectoryOffset)
                                            }
                                        }
                                    }
                                }

                                val entries = ArrayList<okio.internal.l_2>()
                                m0_2(handle.l(centralDirectory.centralDirectoryOffset)).use { cursor ->
                                    var idx = 0L
                                    // Exactly entryCount entries are read in sequence from the
                                    // central directory offset.
                                    while (idx < centralDirectory.entryCount) {
                                        val entry = okio.internal.o.c(cursor)
                                        // An entry whose h lies at or past the central directory
                                        // offset fails the whole archive, not just that entry.
                                        if (entry.h >= centralDirectory.centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Only entries whose a field AdRequest.accepts are kept.
                                        // The rest are read past and dropped.
                                        if (AdRequest.accepts(entry.a)) entries.add(entry)
                                        idx++
                                    }
                                }
                                v0_2(zipPath, systemFileSystem, okio.internal.o.a(entries))
                            } catch (e: Throwable) {
                                // If the parse fails, the handle is still closed. A close error is
                                // attached to the parse error as suppressed, and the parse error
                                // is what propagates.
                                try {
                                    handle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            // After a successful parse, an error from closing is swallowed, so the
                            // parsed file system is still returned.
                            try {
                                handle.close()
                            } catch (ignored: Throwable) {
                            }
                            match = Pair(zipFileSystem, okio.internal.j_2.d)
                        }
                    }
                    if (match != null) jarEntries.add(match)
                }
                // File-system roots come first, followed by the jar roots, each group in the class
                // loader's URL order.
                roots + jarEntries
            }

