package app.baggage;

// Library code that R8 merged into Baggage (Sentry baggage header, media codec-string parsing, kotlinx-datetime expected-text matcher, AboutLibraries JSON loading); the libraries run their own copies and no app
// code reaches these parts. Moved here verbatim from Baggage.java (with the imports and the original form of
// the few lines mended there); left out of the build (pom.xml, "left out on purpose").

// from Baggage.java, line 7:
import errors.Errors;

// from Baggage.java, line 9:
import es.bridavia.tienda.modules.section.search.LibraryJsonMapper;

// from Baggage.java, line 11:
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.o;
import io.sentry.util.j_2;

// from Baggage.java, line 30:
import licenses.License;

// from Baggage.java, line 32:
import media.ByteReader;

// from Baggage.java, line 37:
import org.slf4j.helpers.i;

// from Baggage.java, line 39:
import parsing.Expectation;

// from Baggage.java, line 41:
import textmatch.MatchInfo;
import textmatch.TextMatchCallback;

// from Baggage.java, line 48:
 * and a library JSON holder. The code reading value depends on kind.

// from Baggage.java, line 50:
public final class Baggage implements Expectation, TextMatchCallback {

// from Baggage.java, line 55:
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

// from Baggage.java, line 180:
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
