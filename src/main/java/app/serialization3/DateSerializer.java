/*
 * Converts Date values to and from timestamp strings for kotlinx.serialization. Decoding first
 * cuts any fraction longer than three digits down to milliseconds. It then hands the string and a
 * pattern list to parseDate, which tries each SimpleDateFormat pattern in UTC and returns the
 * first match; below API 24, a colon offset is rewritten first and tried against offsetFormats.
 * Encoding always writes UTC to whole seconds with a literal Z, and a string that no pattern
 * accepts raises SerializationException.
 */
package app.serialization3;

import android.os.Build;

import com.bumptech.glide.h_2;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;

import kotlinx.serialization.SerializationException;

import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.collections.CollectionsKt;

public final class DateSerializer implements KSerializer {
    public static final DateSerializer instance = new DateSerializer();
    /**
     * Tried in this order: literal Z with and without milliseconds, then an XXX offset such as
     * +02:00 with and without milliseconds.
     */
    public static final List<String> isoFormats = CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"});
    public static final List<String> offsetFormats = CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ"});
    /**
     * Matches only an offset at the very end of the string; the replacement "$1$2" turns "+02:00"
     * into "+0200", which is the form the Z patterns read.
     */
    public static final Regex offsetColonPattern = new Regex("([+-]\\d{2}):(\\d{2})$");
    /**
     * Keeps the dot and the first three digits, so ".123456" becomes ".123"; a fraction of exactly
     * three digits does not match and stays as it is.
     */
    public static final Regex fractionPattern = new Regex("(\\.\\d{3})\\d+");
    public static final SerialDescriptor descriptor = h_2.a("Date", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        String fromString = decoder.decodeString();
        String str;
        // Trim fractional seconds to milliseconds
        if (StringsKt.contains(fromString, '.', false)) {
            str = fractionPattern.replace(fromString, "$1");
        } else {
            str = fromString;
        }
        Date date;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 24) {
            // Older SimpleDateFormat lacks the XXX pattern: drop the colon from the offset and try the Z patterns
            String withoutColon = offsetColonPattern.replace(str, "$1$2");
            // An unchanged string means there was no colon offset (for example, a trailing Z), so
            // offsetFormats are skipped.
            if (withoutColon.equals(str)) {
                date = null;
            } else {
                date = DateSerializer.parseDate(withoutColon, DateSerializer.offsetFormats);
            }
            // Also reached when the rewritten offset failed every Z pattern.
            if (date == null) {
                date = DateSerializer.parseDate(str, DateSerializer.isoFormats);
            }
        } else {
            date = DateSerializer.parseDate(str, DateSerializer.isoFormats);
        }
        if (date != null) {
            return date;
        }
        String expectedFormats = CollectionsKt.joinToString(CollectionsKt.plus((Collection) DateSerializer.isoFormats, (Iterable) DateSerializer.offsetFormats), ", ", "", "", -1, "...", null);
        StringBuilder sb = new StringBuilder("Failed to parse date: ");
        sb.append(fromString);
        sb.append(" (normalized: ");
        sb.append(str);
        sb.append(", api: ");
        sb.append(sdkInt);
        sb.append("). Expected one of the formats: ");
        sb.append(expectedFormats);
        throw new SerializationException(sb.toString());
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Date date = (Date) value;
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Milliseconds are dropped, so 10:00:00.123 is written as 10:00:00Z.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = simpleDateFormat.format(date);
        encoder.encodeString(formatted);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Returns the first successful UTC parse among the given patterns, or null
    public static Date parseDate(String str, List<String> list) {
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String pattern = it.next();
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
                // The quoted 'Z' carries no zone, so this UTC setting is what makes "...Z" strings
                // read as UTC; patterns with XXX or Z take the offset from the text instead.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parse = simpleDateFormat.parse(str);
                if (parse != null) {
                    return parse;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }
}
