/*
 * Static helpers for timestamps, URL text, phone numbers, length-prefixed fields, serial
 * descriptors, themed drawables, transitions and list row listeners. URL text is assembled by b,
 * which takes the authority from n and the path from x, while M fills the path segments that x
 * later joins. Dates are built through the time zone read from a_2.a, and u converts decimal
 * seconds to milliseconds and hands them to s. T and w each check a static flag and clear it after
 * their first NoSuchMethodError or NoClassDefFoundError, so that later calls skip the failing
 * path.
 */
package com.bumptech.glide;

import android.content.res.Resources;
import android.os.Build;
import android.view.ViewGroup;
import androidx.appcompat.view.b_2;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.n2_2;
import androidx.transition.u0_2;
import builtins.SerializerRegistration;
import builtins.SerializerRegistry;
import adapter.ActionClickListener;
import descriptors.BuiltSerialDescriptor;
import descriptors.DescriptorBuilder;
import descriptors.ElementDescriptor;
import descriptors.SerializerHolder;
import descriptors.StructureKinds;
import errors.CoroutineErrors;
import ui.fastadapter.AttachHook;
import ui.fastadapter.PreBindHook;
import ui.fastadapter.RecycleHook;
import app.recycler.ViewHolderListener;
import longclicklisteners.LongClickListener;
import protos.ProtoField;
import resources.DimensionUtils;
import serializers.ValueSerializer;
import text.StringIndents;
import time.InstantWrapper;
import touchlisteners.TouchListener;
import url.ParameterFormatter;
import url.RootPath;
import url.UrlBuilder;
import io.ktor.util.n_2;
import java.time.Instant;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import kotlin.jvm.internal.Reflection;
import kotlin.time.InstantJvmKt;
import kotlin.collections.ArraysKt;

// Library code R8 merged into h_2, moved here verbatim (left out of the build).
final class h_2LibraryParts {

    // Formats the date as an ISO 8601 timestamp with milliseconds
    public static String C(Date date) {
        // The offset check below asks this same zone, so a zone with a nonzero offset gets a sign,
        // hours, ':' and minutes instead of Z.
        TimeZone utc = io.sentry.vendor.gson.internal.bind.util.a_2.a;
        GregorianCalendar gregorianCalendar0 = new GregorianCalendar(utc, Locale.US);
        gregorianCalendar0.setTime(date);
        // The capacity is the 23 characters of date and time up to milliseconds, plus 1 for Z or 6
        // for a sign, two hour digits, ':' and two minute digits.
        int utcAdd = utc.getRawOffset() == 0 ? 1 : 6;
        StringBuilder builder = new StringBuilder(23 + utcAdd);
        // Fields are read with Calendar's constants (1 YEAR, 2 MONTH, 5 DAY_OF_MONTH, 11
        // HOUR_OF_DAY, 12 MINUTE, 13 SECOND, 14 MILLISECOND); the last argument of each a_2.b call
        // is 4 for the year, 3 for milliseconds and 2 for the rest.
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, gregorianCalendar0.get(1), 4);
        builder.append('-');
        // Calendar months count from 0, so January is written as 1.
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, gregorianCalendar0.get(2) + 1, 2);
        builder.append('-');
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, gregorianCalendar0.get(5), 2);
        builder.append('T');
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, gregorianCalendar0.get(11), 2);
        builder.append(':');
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, gregorianCalendar0.get(12), 2);
        builder.append(':');
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, gregorianCalendar0.get(13), 2);
        builder.append('.');
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, gregorianCalendar0.get(14), 3);
        // The offset is taken for this instant, so daylight saving time is included.
        int offset = utc.getOffset(gregorianCalendar0.getTimeInMillis());
        if (offset != 0) {
            // Milliseconds become whole minutes: 19800000 gives 330 minutes, hence 5 hours and 30
            // minutes after the sign; Math.abs keeps both parts positive because the sign is
            // written separately.
            int minOffset = offset / 60000;
            int offHour = Math.abs(minOffset / 60);
            int offMin = Math.abs(minOffset % 60);
            char plusSign = offset >= 0 ? '+' : '-';
            builder.append(plusSign);
            io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, offHour, 2);
            builder.append(':');
            io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, offMin, 2);
        } else {
            builder.append('Z');
        }
        String isoFormat = builder.toString();
        return isoFormat;
    }
    /**
     * With a null theme v gets the context as given; otherwise it gets a new b_2 built on the
     * context, with the theme stored in b and the theme's configuration passed to a.
     */
    public static Drawable F(Context themedContext, int id, Resources.Theme theme) {
        if (theme != null) {
            b_2 contextThemeWrapper = new b_2(themedContext);
            contextThemeWrapper.b = theme;
            contextThemeWrapper.a(theme.getResources().getConfiguration());
            themedContext = contextThemeWrapper;
        }
        return v(themedContext, id);
    }
    /**
     * Shortens a number whose part between the leading '+' or '-' and the first later '-' is too
     * long, by removing zeros right after the sign. Numbers shorter than prefix + 12 characters,
     * or starting with anything else, come back unchanged.
     */
    public static final String K(int prefix, String phoneNumber) {
        if (phoneNumber.length() >= prefix + 12 && StringsKt.contains("+-", phoneNumber.charAt(0), false)) {
            // The search starts at 1 so the leading '-' is not taken as the separator.
            int separatorIndex = StringsKt.indexOf(phoneNumber, '-', 1, false);
            if (separatorIndex >= 12) {
                // Saltar ceros iniciales
                int startIndex = 0;
                // startIndex ends as the count of '0' characters right after the sign; the '-'
                // found above stops the loop at the latest.
                while (phoneNumber.charAt(startIndex + 1) == '0') {
                    startIndex++;
                }

                // Without enough zeros to bring that part to 10 characters after the sign, the
                // number is kept as it is, so only zeros are ever removed.
                if (separatorIndex - startIndex >= 12) {
                    return phoneNumber;
                }

                // Characters 1 to newEnd - 1, separatorIndex - 11 of them, are dropped. Example:
                // "+00123456789-5" has its '-' at 12 and two zeros, so newEnd is 2 and the result
                // is "+0123456789-5", with the '-' now at 11.
                int newEnd = separatorIndex - 10;

                if (newEnd >= 1) {
                    CharSequence sequence;
                    if (newEnd == 1) {
                        sequence = phoneNumber.subSequence(0, phoneNumber.length());
                    } else {
                        // The capacity equals the result's length: the original length less the
                        // separatorIndex - 11 dropped characters.
                        StringBuilder spin = new StringBuilder(phoneNumber.length() - (separatorIndex - 11));
                        spin.append(phoneNumber, 0, 1);
                        spin.append(phoneNumber, newEnd, phoneNumber.length());
                        sequence = spin;
                    }
                    return sequence.toString();
                }

                com.google.protobuf.a_2.w(com.google.android.recaptcha.internal.a_2.i(newEnd, "End index (",
                        ") is less than start index (1)."));
                return null;
            }
        }
        return phoneNumber;
    }
    /**
     * Replaces the builder's path segments from a path string; the getClass calls throw
     * NullPointerException for a null builder or value before anything changes.
     */
    public static final void M(UrlBuilder uriBuilder, String value) {
        uriBuilder.getClass();
        value.getClass();
        List segments;
        // A blank path clears the segments, a lone "/" uses the shared root segments, and anything
        // else is split on every '/', keeping empty pieces: "/a/b" gives "", "a" and "b", which x
        // joins back to "/a/b".
        if (StringsKt.isBlank(value)) {
            segments = EmptyList.INSTANCE;
        } else if (value.equals("/")) {
            segments = RootPath.segments;
        } else {
            segments = new ArrayList<>((Collection) StringsKt.split(value, new char[]{'/'}, false, 0));
        }
        uriBuilder.pathSegments = segments;
    }
    /**
     * Splits a message into fields, each a number and a view of its bytes; reading goes through a
     * read-only view, so the caller's buffer position does not move.
     */
    public static ArrayList S(ByteBuffer message) {
        ByteBuffer buf = message.asReadOnlyBuffer();
        ArrayList fields = new ArrayList();

        while (buf.hasRemaining()) {
            int number;
            int size;
            try {
                byte tag = buf.get();
                // The field number sits in bits 3 to 6, so it runs from 0 to 15; the mask also
                // drops the sign bits a negative byte carries into the shift.
                number = (tag >> 3) & 15;
                // Skip the extra header byte when its flag is set
                if (((tag >> 2) & 1) != 0) {
                    buf.get();
                }

                // Bit 1 says a size follows; without it the field runs to the end of the message
                // and is the last one read.
                if (((tag >> 1) & 1) != 0) {
                    // Size is a varint of at most 8 bytes
                    size = 0;
                    for (int i = 0; i < 8; ++i) {
                        byte sizeByte = buf.get();
                        // Seven bits per byte, lowest first, while the top bit is set: bytes 0x96
                        // and 0x01 give 22 + 1 * 128 = 150.
                        size |= (sizeByte & 127) << i * 7;
                        if ((sizeByte & 128) == 0) {
                            break;
                        }
                    }
                } else {
                    size = buf.remaining();
                }
            } catch (BufferUnderflowException e) {
                // A message that ends inside a header keeps the fields read before it.
                return fields;
            }

            // A size that is negative or reaches past the message ends parsing; the fields before
            // it are still returned.
            if (size < 0 || size > buf.remaining()) {
                break;
            }

            // The field's buffer shares the bytes, starting at the current position and limited to
            // its size; the loop then moves past those bytes to the next tag.
            ByteBuffer fieldBuffer = buf.duplicate();
            ((Buffer) fieldBuffer).limit(buf.position() + size);
            fields.add(new ProtoField(number, fieldBuffer));
            ((Buffer) buf).position(buf.position() + size);
        }
        return fields;
    }
    /**
     * From API 29 the call is made directly; below that it is tried only while the static flag is
     * set, and the first NoSuchMethodError clears the flag so later calls skip it.
     */
    public static void T(ViewGroup viewTransitionGroup, boolean value) {
        if (Build.VERSION.SDK_INT >= 29) {
            u0_2.b(viewTransitionGroup, value);
        } else if (a) {
            try {
                u0_2.b(viewTransitionGroup, value);
            } catch (NoSuchMethodError e) {
                a = false;
            }
        }
    }
    /**
     * Registers a serial name for a class only when the name is not blank and no serializer in
     * SerializerRegistry already uses it as its descriptor's serial name; otherwise it goes to
     * CoroutineErrors.fail, naming the serializer that already holds it.
     */
    public static final SerializerRegistration a(String name, SerializerHolder kClass) {
        if (!StringsKt.isBlank(name)) {
            for (Object entry : SerializerRegistry.serializers.values()) {
                ValueSerializer value = (ValueSerializer) entry;
                if (name.equals(value.getDescriptor().getSerialName())) {
                    StringBuilder message = com.google.android.recaptcha.internal.a_2.q("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                            name, " there already exists ");
                    CoroutineErrors.fail(StringIndents.trimIndent(message.append(Reflection.getOrCreateKotlinClass(value.getClass()).v())
                            .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                            .toString()));
                    return null;
                }
            }
            return new SerializerRegistration(name, kClass);
        }
        CoroutineErrors.fail("Blank serial names are prohibited");
        return null;
    }
    /**
     * Appends the builder's full URL text: the protocol's name, then a form chosen by that name.
     */
    public static final void b(UrlBuilder uriBuilder, StringBuilder builder) {
        builder.append(uriBuilder.getProtocol().getName());
        switch (uriBuilder.getProtocol().getName()) {
            // mailto gets ':', then the user, ':' and password when both are set, '@', and the
            // host; no port, path, query or fragment is written.
            case "mailto": {
                StringBuilder authority = new StringBuilder();
                String user = uriBuilder.user;
                String password = uriBuilder.password;
                if (user != null) {
                    authority.append(user);
                    if (password != null) {
                        authority.append(':');
                        authority.append(password);
                    }
                    authority.append("@");
                }
                String userInfo = authority.toString();
                String host = uriBuilder.host;
                builder.append(":");
                builder.append(userInfo);
                builder.append(host);
                return;
            }
            // These protocols take only ':' and the host.
            case "tel":
            case "data":
            case "about": {
                String host = uriBuilder.host;
                builder.append(":");
                builder.append(host);
                return;
            }
            // file gets '://', the host and the path, with '/' put before a path that lacks one,
            // even an empty path; query and fragment are left out.
            case "file": {
                String host = uriBuilder.host;
                String path = x(uriBuilder);
                builder.append("://");
                builder.append(host);
                if (!StringsKt.startsWith(path, '/', false)) {
                    builder.append('/');
                }
                builder.append(path);
                return;
            }
            default:
                break;
        }

        // Every other protocol gets '://', the authority from n and the path from x.
        builder.append("://");
        builder.append(n(uriBuilder));
        String pathx = x(uriBuilder);
        n_2 parameters = uriBuilder.parameters;
        boolean trailingQuery = uriBuilder.trailingQuery;
        // A blank path adds nothing, so the query can follow the authority directly.
        if (!StringsKt.isBlank(pathx) && !StringsKt.startsWith(pathx, "/", false)) {
            builder.append('/');
        }

        builder.append(pathx);
        // '?' is written when there are parameters, or alone when trailingQuery asks for it.
        if (!parameters.isEmpty() || trailingQuery) {
            builder.append("?");
        }

        ArrayList target = new ArrayList();
        for (Object item : (Iterable) parameters.entries()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            List values = (List) entry.getValue();
            List pairs;
            // A key with no values still gives one pair with a null value, and a key with several
            // values gives one pair for each, in order.
            if (values.isEmpty()) {
                pairs = org.slf4j.helpers.i.y(new Pair<>(key, null));
            } else {
                ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
                for (Object value : values) {
                    destination.add(new Pair(key, (String) value));
                }
                pairs = destination;
            }
            CollectionsKt.addAll(target, pairs);
        }

        // Pairs are joined with '&', each written through ParameterFormatter.
        CollectionsKt.w0(target, builder, "&", null, null, new ParameterFormatter(0), 60);
        // An empty fragment leaves out the '#'.
        if (uriBuilder.fragment.length() > 0) {
            builder.append('#');
            builder.append(uriBuilder.fragment);
        }
    }
    /**
     * Attaches one listener to the view, chosen by the hook type: click for PreBindHook, long
     * click for AttachHook, touch for RecycleHook. Only the first match in that order is used, and
     * a listener of none of these types leaves the view unchanged.
     */
    public static final void d(ViewHolderListener viewHolderListener0, n2_2 viewHolder, View view1) {
        viewHolderListener0.getClass();
        view1.getClass();
        if (viewHolderListener0 instanceof PreBindHook) {
            view1.setOnClickListener(new ActionClickListener(8, viewHolder, viewHolderListener0));
        } else {
            if (viewHolderListener0 instanceof AttachHook) {
                view1.setOnLongClickListener(new LongClickListener(3, viewHolder, viewHolderListener0));
            } else {
                if (viewHolderListener0 instanceof RecycleHook) {
                    view1.setOnTouchListener(new TouchListener(viewHolder, viewHolderListener0));
                }
            }
        }
    }
    /**
     * Builds a class descriptor: the block fills a fresh DescriptorBuilder whose element name
     * count becomes the descriptor's element count, and the given descriptors are copied into a
     * list. A blank name goes to CoroutineErrors.fail.
     */
    public static final BuiltSerialDescriptor e(String str, ElementDescriptor[] serialDescriptorArr, Function1 function10) {
        if (!StringsKt.isBlank(str)) {
            DescriptorBuilder classSerialDescriptorBuilder = new DescriptorBuilder(str);
            function10.invoke(classSerialDescriptorBuilder);
            return new BuiltSerialDescriptor(str, StructureKinds.CLASS, classSerialDescriptorBuilder.elementNames.size(), ArraysKt.toList(serialDescriptorArr), classSerialDescriptorBuilder);
        }
        CoroutineErrors.fail("Blank serial names are prohibited");
        return null;
    }
    /**
     * The same for any kind but StructureKinds.CLASS, which is refused so that class descriptors
     * go through e.
     */
    public static final BuiltSerialDescriptor f(String str, i serializationMethod, ElementDescriptor[] serialDescriptorArr, Function1 function10) {
        DescriptorBuilder classSerialDescriptorBuilder;
        if (!StringsKt.isBlank(str)) {
            if (!serializationMethod.equals(StructureKinds.CLASS)) {
                classSerialDescriptorBuilder = new DescriptorBuilder(str);
                function10.invoke(classSerialDescriptorBuilder);
                return new BuiltSerialDescriptor(str, serializationMethod, classSerialDescriptorBuilder.elementNames.size(), ArraysKt.toList(serialDescriptorArr), classSerialDescriptorBuilder);
            }
            CoroutineErrors.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        CoroutineErrors.fail("Blank serial names are prohibited");
        return null;
    }
    /**
     * Like f without a block, so the builder handed on is fresh and unfilled.
     */
    public static BuiltSerialDescriptor g(String serialName, i serializationMethod, ElementDescriptor[] serialDescriptorArr) {
        DescriptorBuilder classSerialDescriptorBuilder;
        if (!StringsKt.isBlank(serialName)) {
            if (!serializationMethod.equals(StructureKinds.CLASS)) {
                classSerialDescriptorBuilder = new DescriptorBuilder(serialName);
                return new BuiltSerialDescriptor(serialName, serializationMethod, classSerialDescriptorBuilder.elementNames.size(), ArraysKt.toList(serialDescriptorArr), classSerialDescriptorBuilder);
            }
            CoroutineErrors.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        CoroutineErrors.fail("Blank serial names are prohibited");
        return null;
    }
    /**
     * The current time in epoch milliseconds; when the instant is too far out for a long of
     * milliseconds, toEpochMilli throws ArithmeticException and the result is clamped to
     * Long.MAX_VALUE after the epoch or Long.MIN_VALUE before it.
     */
    public static final long k() {
        Instant instant = InstantWrapper.from(InstantJvmKt.a.a()).value;
        try {
            return instant.toEpochMilli();
        } catch (ArithmeticException e) {
            return instant.isAfter(Instant.EPOCH) ? Long.MAX_VALUE : Long.MIN_VALUE;
        }
    }
    /**
     * The authority: user, ':' and password when both exist, '@', the host and the port. With user
     * "u", no password, host "h", port 8080 and a protocol default of 443 it gives "u@h:8080";
     * port 0 or 443 would leave the port out.
     */
    public static final String n(UrlBuilder uriBuilder) {
        uriBuilder.getClass();
        StringBuilder builder = new StringBuilder();
        StringBuilder userInfo = new StringBuilder();
        String user = uriBuilder.user;
        String password = uriBuilder.password;
        if (user != null) {
            userInfo.append(user);
            if (password != null) {
                userInfo.append(':');
                userInfo.append(password);
            }
            userInfo.append("@");
        }
        builder.append(userInfo.toString());
        builder.append(uriBuilder.host);
        int port = uriBuilder.port;
        // The port is left out when unset or equal to the protocol's default
        if (port != 0 && port != uriBuilder.getProtocol().getDefaultPort()) {
            builder.append(":");
            builder.append(String.valueOf(uriBuilder.port));
        }
        return builder.toString();
    }
    /**
     * The current moment; a Date holds no zone, so the calendar's zone does not change the instant
     * returned.
     */
    public static Date r() {
        Calendar calendar = Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a_2.a);
        return calendar.getTime();
    }
    /**
     * The Date at the given epoch milliseconds, built through the same zone as r.
     */
    public static Date s(long timeInMillis) {
        Calendar calendar = Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a_2.a);
        calendar.setTimeInMillis(timeInMillis);
        return calendar.getTime();
    }
    /**
     * Parses a timestamp starting at index 0; a ParseException ends in CoroutineErrors.fail with
     * the text in the message.
     */
    public static Date t(String range) {
        try {
            // Lets the catch below compile when the parser declares no ParseException
            if (false) {
                throw (ParseException) null;
            }
            return io.sentry.vendor.gson.internal.bind.util.a_2.c(range, new ParsePosition(0));
        } catch (ParseException e) {
            CoroutineErrors.fail(androidx.privacysandbox.ads.adservices.java.internal.a_2.w("timestamp is not ISO format ", range));
            return null;
        }
    }
    /**
     * Reads decimal seconds: digits past the third decimal are cut, then the point moves three
     * places, so "1.2345" gives 1234 ms and "1" gives 1000. Text that is not a number ends in
     * CoroutineErrors.fail.
     */
    public static Date u(String dateStr) {
        try {
            BigDecimal bigDecimal = new BigDecimal(dateStr);
            BigDecimal movePointRight = bigDecimal.setScale(3, RoundingMode.DOWN).movePointRight(3);
            return s(movePointRight.longValue());
        } catch (NumberFormatException e) {
            CoroutineErrors.fail(androidx.privacysandbox.ads.adservices.java.internal.a_2.w("timestamp is not millis format ", dateStr));
            return null;
        }
    }
    /**
     * Loads drawable id from context2, first through F with the theme while the static flag allows
     * it.
     */
    public static Drawable w(Context context, Context context2, int id, Resources.Theme theme) {
        try {
            if (b) {
                return F(context2, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // A missing class clears the flag, so later calls go straight to the framework lookup
            // below.
            b = false;
        } catch (IllegalStateException e) {
            // The exception is rethrown when both contexts share a package; for another package's
            // context ContextCompat answers instead.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(context2, id);
        } catch (Resources.NotFoundException e) {
            // Falls back to the framework lookup below
        }
        // The framework lookup uses context2's own theme when none was given.
        Resources.Theme theme2 = theme;
        if (theme == null) {
            theme2 = context2.getTheme();
        }
        Resources resources = context2.getResources();
        ThreadLocal typedValueCache = DimensionUtils.typedValueCache;
        return resources.getDrawable(id, theme2);
    }
    /**
     * Joins the path segments: none gives "", a single empty segment gives "/", a single segment
     * is returned as it is, and more are joined with '/' with no limit on their count, so "a" and
     * "b" give "a/b".
     */
    public static final String x(UrlBuilder requestBuilder) {
        String query;
        List pathSegments = requestBuilder.pathSegments;
        if (!pathSegments.isEmpty()) {
            if (pathSegments.size() == 1) {
                if (((CharSequence) CollectionsKt.first(pathSegments)).length() == 0) {
                    query = "/";
                } else {
                    query = (String) CollectionsKt.first(pathSegments);
                }
            } else {
                String join = CollectionsKt.joinToString((Iterable) pathSegments, "/", "", "", -1, "...", null);
                query = join;
            }
        } else {
            query = "";
        }
        return query;
    }
}
