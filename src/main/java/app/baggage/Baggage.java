package app.baggage;

import android.text.TextUtils;

import androidx.fragment.app.y0_2;

import errors.Errors;

import es.bridavia.tienda.modules.section.search.LibraryJsonMapper;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.o;
import io.sentry.util.j_2;

import java.util.concurrent.ConcurrentHashMap;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

import kotlin.collections.EmptyList;

import licenses.License;

import media.ByteReader;
import scheduling.DelayedActions;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.helpers.i;

import parsing.Expectation;

import textmatch.MatchInfo;
import textmatch.TextMatchCallback;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Plays several unrelated roles: a baggage header value, a codec string, an expected-text matcher
 * and a library JSON holder. The code reading value depends on kind.
 */
public final class Baggage implements Expectation, TextMatchCallback {
    // Selects which of the merged roles this instance plays
    public final int kind;
    public String value;

    /**
     * Builds a baggage header from the header produced from list plus the context's entries.
     * Returns null when nothing at all was written.
     */
    public static Baggage fromSentryContext(io.sentry.c_2 source, List list) {
        ILogger logger = source.h;
        String header = (list != null ? io.sentry.c_2.a(j_2.c(list), logger) : io.sentry.c_2.a(null, logger)).e;
        int memberCount = 0;
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap keyValues = source.a;
        String separator = "";
        if (header != null && !header.isEmpty()) {
            builder.append(header);
            // Existing members are counted by commas plus one, so "a=1,b=2" counts as 2 toward the
            // 64-member cap.
            for (int index = 0; index < header.length(); index++) {
                if (header.charAt(index) == ',') {
                    memberCount++;
                }
            }
            memberCount++;
            separator = ",";
        }
        // The object from source.b.a() stays open only while the keys are copied, and is closed on
        // failure too. Any close error is attached to the original one.
        o clone = source.b.a();
        TreeSet keys;
        try {
            // TreeSet sorts the keys, so entries come out in a stable alphabetical order whatever
            // the map's order.
            keys = new TreeSet(Collections.list(keyValues.keys()));
        } catch (Throwable error) {
            try {
                clone.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        clone.close();
        // These two keys are always tried, but their values come from source.c and source.d rather
        // than the map.
        keys.add("sentry-sample_rate");
        keys.add("sentry-sample_rand");
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            String entryValue = "sentry-sample_rate".equals(key) ? io.sentry.c_2.c(source.c) : "sentry-sample_rand".equals(key) ? io.sentry.c_2.c(source.d) : (String) keyValues.get(key);
            // Keys without a value are skipped without using up a member slot.
            if (entryValue != null) {
                if (memberCount >= 64) {
                    logger.j(SentryLevel.ERROR, "Not adding baggage value %s as the total number of list members would exceed the maximum of %s.", key, 64);
                } else {
                    try {
                        // URLEncoder turns spaces into '+', so they are rewritten as %20 to keep
                        // spaces percent-encoded.
                        String entry = separator + URLEncoder.encode(key, "UTF-8").replaceAll("\\+", "%20") + "=" + URLEncoder.encode(entryValue, "UTF-8").replaceAll("\\+", "%20");
                        int length = entry.length() + builder.length();
                        // The length includes the leading comma. A total of exactly 8192 is still
                        // accepted. A skipped entry does not stop later, shorter entries from
                        // being added.
                        if (length > 8192) {
                            logger.j(SentryLevel.ERROR, "Not adding baggage value %s as the total header value length would exceed the maximum of %s.", key, 8192);
                        } else {
                            memberCount++;
                            builder.append(entry);
                            separator = ",";
                        }
                    } catch (Throwable error) {
                        logger.e(SentryLevel.ERROR, error, "Unable to encode baggage key value pair (key=%s,value=%s).", key, entryValue);
                    }
                }
            }
        }
        String headerValue = builder.toString();
        if (headerValue.length() == 0) {
            return null;
        }
        return new Baggage(headerValue, 4);
    }

    /**
     * Reads a profile (7 bits) and a level (6 bits) after two skipped bytes. Unknown profiles give
     * null.
     */
    public static Baggage fromCodecConfig(ByteReader reader) {
        reader.skipBytes(2);
        int header = reader.readUnsignedByte();
        int profile = header >> 1;
        // The level is split across the low bit of the first byte and the next byte
        int level = ((header & 1) << 5) | ((reader.readUnsignedByte() >> 3) & 31);
        String codecPrefix;
        if (profile == 4 || profile == 5 || profile == 7 || profile == 8) {
            codecPrefix = "dvhe";
        } else if (profile == 9) {
            codecPrefix = "dvav";
        } else if (profile == 10) {
            codecPrefix = "dav1";
        } else {
            return null;
        }
        StringBuilder builder = DelayedActions.newBuilder(codecPrefix);
        // Profile and level are padded to two digits, so profile 8 becomes ".08" and profile 10
        // stays ".10".
        builder.append(profile < 10 ? ".0" : ".");
        builder.append(profile);
        return new Baggage(DelayedActions.appendAndBuild(builder, level < 10 ? ".0" : ".", level), 7);
    }

    @Override
    public final boolean handleMatch(CharSequence charSequence, int start, int end, MatchInfo match) {
        String str = this.value;
        if (!TextUtils.equals(charSequence.subSequence(start, end), str)) {
            return true;
        }
        match.flags = (match.flags & 3) | 4;
        return false;
    }

    @Override
    public final String describe() {
        StringBuilder builder = new StringBuilder("expected '");
        return y0_2.s(builder, this.value, '\'');
    }

    // Parses the library JSON held in value into libraries and licenses
    public final FirebaseTracker loadLibraries() {
        EmptyList empty = EmptyList.INSTANCE;
        String json = this.value;
        if (json != null) {
            io.sentry.internal.debugmeta.c_2 parsed;
            try {
                JSONObject root = new JSONObject(json);
                JSONObject licensesJson = root.getJSONObject("licenses");
                Object licenses;
                // org.json's getJSONObject and getJSONArray throw on a missing key. That lands in
                // the catch, which yields empty lists.
                if (licensesJson == null) {
                    licenses = empty;
                } else {
                    ArrayList licenseList = new ArrayList<>();
                    licenses = licenseList;
                    Iterator<String> licenseKeys = licensesJson.keys();
                    while (licenseKeys.hasNext()) {
                        String licenseKey = licenseKeys.next();
                        JSONObject licenseJson = licensesJson.getJSONObject(licenseKey);
                        // A license without a name fails the whole parse, not just that entry.
                        licenseList.add(new License(Objects.requireNonNull(licenseJson.getString("name")), i.B(licenseJson, "url"),
                                i.B(licenseJson, "year"), i.B(licenseJson, "spdxId"), i.B(licenseJson, "content"), licenseKey));
                    }
                }
                Iterable licenseItems = (Iterable) licenses;
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(licenseItems, 10));
                // A later license with the same key replaces the earlier one in the lookup.
                Map licensesByKey = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object license : licenseItems) {
                    licensesByKey.put(((License) license).key, license);
                }
                JSONArray librariesJson = root.getJSONArray("libraries");
                LibraryJsonMapper mapper = new LibraryJsonMapper(licensesByKey, 3);
                Object libraries;
                if (librariesJson == null) {
                    libraries = empty;
                } else {
                    ArrayList libraryList = new ArrayList<>();
                    libraries = libraryList;
                    int length = librariesJson.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject libraryJson = librariesJson.getJSONObject(index);
                        libraryList.add(mapper.invoke(libraryJson));
                    }
                }
                parsed = new io.sentry.internal.debugmeta.c_2(26, libraries, licenses);
            } catch (Throwable e) {
                e.toString();
                parsed = new io.sentry.internal.debugmeta.c_2(26, empty, empty);
            }
            Object parsedLibraries = parsed.b;
            Object parsedLicenses = parsed.c;
            return new FirebaseTracker(CollectionsKt.sortedWith((Iterable) parsedLibraries, new androidx.coordinatorlayout.widget.i(3)),
                    CollectionsKt.toSet((Iterable) parsedLicenses));
        }
        // A null value is reported as a failure here instead of yielding empty lists.
        Errors.fail("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `Libs.Builder().withJson()`.\nFor Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.");
        return null;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 3: {
                StringBuilder builder = new StringBuilder("Phase('");
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.y(this.value, "')", builder);
            }
            case 8:
                return y0_2.s(new StringBuilder("<"), this.value, '>');
            default:
                return super.toString();
        }
    }

    public Baggage(String str) {
        this.kind = 1;
        this.value = str;
    }

    public Baggage(String str, int kind) {
        this.kind = kind;
        this.value = str;
    }

    /**
     * Leaves value null until it is assigned.
     */
    public Baggage(int kind) {
        this.kind = kind;
    }
}
