package com.bumptech.glide;

import app.base.BaseActivity;
import activity.SupportActionBar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.view.b_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v2_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.n2_2;
import androidx.transition.u0_2;

import blocks.ProductListBlock;
import builtins.SerializerRegistration;
import builtins.SerializerRegistry;
import bundles.BundleBuilder;
import callbacks.DefaultDayCallback;
import app.checkout.responses.AreasExceeded;
import adapter.ActionClickListener;
import compat.ContextResources;
import androidx.activity.result.contract.ActivityResultContract;
import descriptors.BuiltSerialDescriptor;
import descriptors.DescriptorBuilder;
import descriptors.ElementDescriptor;
import descriptors.SerializerHolder;
import descriptors.StructureKinds;
import app.dialogs.OrderSizeLimitDialog;
import app.dialogs.PostalCodeDialog;
import errors.CoroutineErrors;
import ui.fastadapter.AttachHook;
import ui.fastadapter.PreBindHook;
import ui.fastadapter.RecycleHook;
import app.recycler.ViewHolderListener;
import androidx.activity.result.ActivityResultLauncher;
import longclicklisteners.LongClickListener;
import protos.ProtoField;
import resources.DimensionUtils;
import results.ResultCallbackAdapter;
import sections.ProductCarousel;
import sections.ProductGridSection;
import sections.TitledProductGrid;
import serializers.ValueSerializer;
import kotlin.text.StringsKt;
import text.StringIndents;
import kotlin.text.StringsKt;
import time.InstantWrapper;
import touchlisteners.TouchListener;
import url.ParameterFormatter;
import url.RootPath;
import url.UrlBuilder;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.dialogs.ModalDialogResultHandler;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.cart.CartUsed;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.categories.fragment.CategoryDetailFragment;
import es.bridavia.tienda.modules.home.activity.HomeSectionDetailActivity;
import es.bridavia.tienda.modules.order.activity.OrderTicketActivity;
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter;
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable;
import es.bridavia.tienda.modules.section.renderable.ProductRenderable;
import es.bridavia.tienda.modules.similars.activity.SimilarProductListActivity;

import io.card.payment.CardType;
import io.ktor.util.n_2;

import java.time.Instant;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Regex;
import kotlin.time.InstantJvmKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public abstract class h_2 {

    // Cleared once the layout suppression call turns out to be missing on older platforms
    public static boolean a = true;

    // Cleared once the themed drawable lookup fails with NoClassDefFoundError
    public static volatile boolean b = true;

    /**
     * Returns the products that have unavailable weekdays or an unavailable-from mark, in
     * order-line order. A null cart gives an empty list.
     */
    public static final List A(Cart order0) {
        if (order0 == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList<OrderLine> collection0 = new ArrayList<>();
        for (Object o : (Iterable) order0.getOrderLineList()) {
            OrderLine orderLine0 = (OrderLine) o;
            if (!((Collection) orderLine0.getProduct().getNonAvailableWeekdays()).isEmpty() || orderLine0.getProduct().hasUnavailableFrom()) {
                collection0.add(orderLine0);
            }
        }
        ArrayList collection1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection0, 10));
        for (OrderLine orderLine1 : collection0) {
            collection1.add(orderLine1.getProduct());
        }
        return collection1;
    }

    // Formats the date as an ISO 8601 timestamp with milliseconds
    public static String C(Date date) {
        TimeZone utc = io.sentry.vendor.gson.internal.bind.util.a_2.a;
        GregorianCalendar gregorianCalendar0 = new GregorianCalendar(utc, Locale.US);
        gregorianCalendar0.setTime(date);
        // Space for "yyyy-MM-ddTHH:mm:ss.SSS" (23 chars) plus 1 for 'Z' or 6 for "+hh:mm".
        int utcAdd = utc.getRawOffset() == 0 ? 1 : 6;
        StringBuilder builder = new StringBuilder(23 + utcAdd);
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, gregorianCalendar0.get(1), 4);
        builder.append('-');
        // Calendar months are counted from zero.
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
        // The suffix follows the zone's actual offset at this instant, not its raw offset.
        int offset = utc.getOffset(gregorianCalendar0.getTimeInMillis());
        if (offset != 0) {
            int minOffset = offset / 60000;
            // Each part is made positive on its own, so -210 minutes gives hour 3 and minute 30
            // and prints as "-03:30".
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
     * ':' directly follows '9', so this accepts exactly '0' through '9'.
     */
    public static final boolean D(char isDigit) {
        return '0' <= isDigit && isDigit < ':';
    }

    /**
     * With a null theme the context passes through unchanged.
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
     * extraVerticalPadding is unboxed, so null throws. The keys must match, case included, those
     * the fragment reads.
     */
    public static CategoryDetailFragment G(CategoryDetailPresenter.Config presenterConfig,
                                           boolean showMenuButton, Integer extraVerticalPadding) {
        CategoryDetailFragment fragment;
        fragment = new CategoryDetailFragment();
        fragment.setArguments(BundleBuilder.build(
                new Pair<>("arg.CONFIG", presenterConfig),
                new Pair<>("arg.SHOW_MENU", showMenuButton),
                new Pair<>("ARG.BOTTOM_PADDING", extraVerticalPadding.intValue())));
        return fragment;
    }

    public static void H(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        ViewParent parent;
        if (inputConnection != null && editorInfo.hintText == null) {
            parent = textView.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    /**
     * Reads four bytes at fileOffset as a little-endian int. The & 255 keeps each byte from being
     * sign-extended, so 0x78 0x56 0x34 0x12 gives 0x12345678. fileOffset + 3 must lie inside buf.
     */
    public static int I(byte[] buf, int fileOffset) {
        int bufOffset = fileOffset + 3;
        int arg0, arg1, arg2, arg3;
        arg0 = buf[fileOffset] & 255;
        arg1 = buf[fileOffset + 1] & 255;
        arg2 = buf[fileOffset + 2] & 255;
        arg3 = buf[bufOffset] & 255;
        return arg0 | (arg1 << 8) | (arg2 << 16) | (arg3 << 24);
    }

    /**
     * Under the AndroidX rule, registration has to happen before the fragment is created. The
     * getClass calls here and elsewhere throw on null arguments.
     */
    /** A launcher of an intent whose only outcome that matters is RESULT_OK, which runs onOk. */
    public static final ActivityResultLauncher J(Fragment fragment0, kotlin.jvm.functions.Function0<kotlin.Unit> onOk) {
        return J(fragment0, new app.contracts.ResultOkContract(onOk));
    }

    public static final ActivityResultLauncher J(Fragment fragment0, ActivityResultContract activityResultContract) {
        ActivityResultLauncher registerForActivityResult;
        fragment0.getClass();
        ResultCallbackAdapter exchangeService;
        exchangeService = new ResultCallbackAdapter(0);
        registerForActivityResult = fragment0.registerForActivityResult(activityResultContract, exchangeService);
        registerForActivityResult.getClass();
        return registerForActivityResult;
    }

    /**
     * Runs only for numbers starting with '+' or '-' whose first '-' after the sign is at index 12
     * or later. Zeros right after the sign are then cut so that ten characters remain before that
     * '-'.
     */
    public static final String K(int prefix, String phoneNumber) {
        if (phoneNumber.length() >= prefix + 12 && StringsKt.contains("+-", phoneNumber.charAt(0), false)) {
            int separatorIndex = StringsKt.indexOf(phoneNumber, '-', 1, false);
            if (separatorIndex >= 12) {
                // Saltar ceros iniciales
                int startIndex = 0;
                while (phoneNumber.charAt(startIndex + 1) == '0') {
                    startIndex++;
                }

                // Eleven or more characters after the zeros already fill the space, so the number
                // is returned as given.
                if (separatorIndex - startIndex >= 12) {
                    return phoneNumber;
                }

                // For example, "+" followed by five zeros, ten digits and then "-..." has its
                // separator at 16, so newEnd is 6. The result is "+" followed directly by the ten
                // digits, with exactly separatorIndex - 11 zeros removed.
                int newEnd = separatorIndex - 10;

                if (newEnd >= 1) {
                    CharSequence sequence;
                    if (newEnd == 1) {
                        sequence = phoneNumber.subSequence(0, phoneNumber.length());
                    } else {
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
     * Mixes a hash with a size. Arithmetic wraps on overflow, and the result can be negative.
     */
    public static int L(int size, int hash) {
        int i;
        int mull = hash * -2048144777;
        mull += size;
        i = Integer.rotateLeft(mull, 13) * -1640531535;
        return i;
    }

    public static final void M(UrlBuilder uriBuilder, String value) {
        uriBuilder.getClass();
        value.getClass();
        List segments;
        // The blank check comes first, so a whitespace-only value clears the path. Other values
        // are copied into a new list that the builder owns.
        if (StringsKt.isBlank(value)) {
            segments = EmptyList.INSTANCE;
        } else if (value.equals("/")) {
            segments = RootPath.segments;
        } else {
            segments = new ArrayList<>((Collection) StringsKt.split(value, new char[]{'/'}, false, 0));
        }
        uriBuilder.pathSegments = segments;
    }

    public static final void N(Fragment fragment0, String str, Function1 function11, Function1 function12) {
        ModalDialogResultHandler dialogResultHandler;
        fragment0.getClass();

        function11.getClass();
        function12.getClass();
        dialogResultHandler = new ModalDialogResultHandler(function11, function12, 0);
        ViewExtensions.setFragmentResultListener(fragment0, str, dialogResultHandler);
    }

    /**
     * Bit 2 replaces function11 and bit 4 replaces function12 with default callbacks. Other bits
     * are ignored.
     */
    public static void O(Fragment fragment0, String str1, Function1 function11, Function1 function12, int mask) {
        Function1 callback = function11;
        Function1 callback2 = function12;
        if ((mask & 2) != 0) {
            callback = new DefaultDayCallback(9);
        }
        if ((mask & 4) != 0) {
            callback2 = new DefaultDayCallback(10);
        }
        N(fragment0, str1, callback, callback2);
    }

    /**
     * A fragment with no activity is left untitled.
     */
    public static final void P(Fragment fragment0, String str) {
        Activity activity;
        fragment0.getClass();
        str.getClass();
        activity = fragment0.getActivity();
        if (activity == null) {
            return;
        }
        activity.setTitle(str);
    }

    /**
     * The tag looked up must match the tag used when adding, so a second call while the dialog
     * exists does nothing.
     */
    public static void Q(FragmentManager manager, String postalCode) {
        postalCode.getClass();
        if (manager.D("ba.g") != null) {
        } else {
            PostalCodeDialog fragment = new PostalCodeDialog();
            fragment.setArguments(BundleBuilder.build(new Pair("postal_code", postalCode)));
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            transaction.d(0, fragment, "ba.g", 1);
            transaction.j(true, true);
        }
    }

    public static void R(FragmentManager supportFragmentManager, AreasExceeded exceeded) {
        // Same single-instance rule as Q, under its own tag.
        if (supportFragmentManager.D("ba.c0") != null) {
        } else {
            OrderSizeLimitDialog fragment = new OrderSizeLimitDialog();
            fragment.setArguments(BundleBuilder.build(new Pair("ambient", exceeded.ambient),
                    new Pair("chilled", exceeded.chilled), new Pair("frozen", exceeded.frozen)));
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
            transaction.d(0, fragment, "ba.c0", 1);
            transaction.j(true, true);
        }
    }

    /**
     * Splits a buffer into fields. Each tag byte holds the field number in bits 3 to 6 (0 to 15),
     * an extra header byte flag in bit 2 and a size flag in bit 1. Reading works on a read-only
     * view, so the caller's buffer position never moves.
     */
    public static ArrayList S(ByteBuffer message) {
        ByteBuffer buf = message.asReadOnlyBuffer();
        ArrayList fields = new ArrayList();

        while (buf.hasRemaining()) {
            int number;
            int size;
            try {
                byte tag = buf.get();
                number = (tag >> 3) & 15;
                // Skip the extra header byte when its flag is set
                if (((tag >> 2) & 1) != 0) {
                    buf.get();
                }

                if (((tag >> 1) & 1) != 0) {
                    // Size is a varint of at most 8 bytes
                    size = 0;
                    for (int i = 0; i < 8; ++i) {
                        byte sizeByte = buf.get();
                        // Seven payload bits per byte, lowest group first, with the high bit
                        // meaning more bytes follow. For example, 0x96 0x01 gives 0x16 | (1 << 7)
                        // = 150.
                        size |= (sizeByte & 127) << i * 7;
                        if ((sizeByte & 128) == 0) {
                            break;
                        }
                    }
                } else {
                    // Without the size flag the field takes every remaining byte, so it is always
                    // the last field.
                    size = buf.remaining();
                }
            } catch (BufferUnderflowException e) {
                // A tag or size cut short by the end of the buffer ends parsing and keeps the
                // fields already read.
                return fields;
            }

            // A size running past the limit also stops parsing, and the partial field is dropped.
            if (buf.position() + size > buf.limit()) {
                break;
            }

            // Each field is a view over the same bytes, from its start up to its size, so no data
            // is copied.
            ByteBuffer fieldBuffer = buf.duplicate();
            ((Buffer) fieldBuffer).limit(buf.position() + size);
            fields.add(new ProtoField(number, fieldBuffer));
            ((Buffer) buf).position(buf.position() + size);
        }
        return fields;
    }

    /**
     * On API 29 and later the call is made without a guard. On older versions the first
     * NoSuchMethodError stops all further attempts.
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
     * Refuses blank names and names already used by the serial descriptor of any registered
     * serializer. The check scans the whole registry.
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

    public static final void b(UrlBuilder uriBuilder, StringBuilder builder) {
        builder.append(uriBuilder.getProtocol().getName());
        switch (uriBuilder.getProtocol().getName()) {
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
            case "tel":
            case "data":
            case "about": {
                String host = uriBuilder.host;
                builder.append(":");
                builder.append(host);
                return;
            }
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

        builder.append("://");
        builder.append(n(uriBuilder));
        String pathx = x(uriBuilder);
        n_2 parameters = uriBuilder.parameters;
        boolean trailingQuery = uriBuilder.trailingQuery;
        if (!StringsKt.isBlank(pathx) && !StringsKt.startsWith(pathx, "/", false)) {
            builder.append('/');
        }

        builder.append(pathx);
        // '?' is written when there are parameters, or when trailingQuery asks for it even with
        // none.
        if (!parameters.isEmpty() || trailingQuery) {
            builder.append("?");
        }

        ArrayList target = new ArrayList();
        for (Object item : (Iterable) parameters.entries()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            List values = (List) entry.getValue();
            List pairs;
            // A key with no values still yields one pair with a null value. A key with values [x,
            // y] yields the two pairs (key, x) and (key, y).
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

        CollectionsKt.w0(target, builder, "&", null, null, new ParameterFormatter(0), 60);
        // The fragment is added only when non-empty, after the query.
        if (uriBuilder.fragment.length() > 0) {
            builder.append('#');
            builder.append(uriBuilder.fragment);
        }
    }

    /**
     * Appends the formatted text and a space only for non-blank values. The resource must take one
     * format argument.
     */
    public static void c(Context context, StringBuilder stringBuilder, int resId, String str) {
        if (str != null && !StringsKt.isBlank(str)) {
            String str2 = context.getString(resId, str);
            str2.getClass();
            stringBuilder.append(str2);
            stringBuilder.append(" ");
        }
    }

    /**
     * Only one listener is attached. The hook checks run in this order, and a listener of none of
     * these types attaches nothing.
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
     * The builder block runs before the element count is read, so the count includes every element
     * it added.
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

    public static final BuiltSerialDescriptor f(String str, i serializationMethod, ElementDescriptor[] serialDescriptorArr, Function1 function10) {
        DescriptorBuilder classSerialDescriptorBuilder;
        if (!StringsKt.isBlank(str)) {
            // CLASS kinds are refused here and have to go through e.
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

    public static final void h(Fragment fragment0, Toolbar toolbar, Integer resId, Integer resId2, int contentDescriptionRes) {
        String str;
        fragment0.getClass();
        toolbar.getClass();
        // A null resId gives an empty title.
        if (resId != null && (str = fragment0.getString(resId.intValue())) != null) {
        } else {
            str = "";
        }
        i(fragment0, toolbar, str, resId2, contentDescriptionRes);
    }

    public static final void i(Fragment fragment0, Toolbar toolbar1, String str1, Integer resId2, int contentDescriptionRes) {
        SupportActionBar supportActionBar;
        fragment0.getClass();
        toolbar1.getClass();
        FragmentActivity context1 = fragment0.getActivity();
        BaseActivity baseActivity0 = null;
        // Nothing is set up, title included, unless the activity is a BaseActivity with a support
        // action bar.
        if (context1 instanceof BaseActivity) {
            baseActivity0 = (BaseActivity) context1;
        }
        if (baseActivity0 != null) {
            baseActivity0.setSupportActionBar(toolbar1);
            supportActionBar = baseActivity0.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpEnabled(false);
                supportActionBar.setHomeAsUpEnabled(true);

                // resId2 is unboxed here, so null throws.
                int iconRes = resId2;
                Drawable drawable3 = null;
                Drawable icon = ContextResources.getDrawable(supportActionBar.getThemedContext(), iconRes);
                // If the icon lookup fails, null is passed as the up indicator.
                if (icon != null) {
                    icon.setTint(ContextResources.getColor(supportActionBar.getThemedContext(), R.color.cucumber_100));
                    drawable3 = icon;
                }
                supportActionBar.setHomeAsUpIndicator(drawable3);
                supportActionBar.setHomeActionContentDescription(contentDescriptionRes);
                P(fragment0, str1);
                fragment0.setHasOptionsMenu(true);
            }
        }
    }

    public static boolean j(String str, List list) {
        if (list.isEmpty()) {
            return false;
        }
        // An entry matches if it occurs anywhere in str or, as a pattern, matches all of str.
        for (String it2 : (List<String>) list) {
            if (str.contains(it2)) {
                return true;
            }

            try {
                if (str.matches(it2)) {
                    return true;
                }
            } catch (Exception th) {
                // Entries that are not valid patterns are only matched as plain text
            }
        }
        return false;
    }

    /**
     * toEpochMilli throws when the millis do not fit in a long. The result is then clamped to
     * Long.MAX_VALUE or Long.MIN_VALUE, depending on which side of the epoch the instant lies.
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
     * valueOf goes through the double's shortest decimal text, so 0.1 stays 0.1. Scale 6 with DOWN
     * cuts toward zero, so 1.23456789 gives 1.234567 and -1.23456789 gives -1.234567.
     */
    public static BigDecimal l(Double value) {
        return BigDecimal.valueOf(value.doubleValue()).setScale(6, RoundingMode.DOWN);
    }

    // Groups a full card number with spaces: 4-4-4-4 for 16 digits, 4-6-5 for 15 digits
    public static String m(String number, boolean normalize, CardType cardType) {
        String digits;
        if (normalize) {
            digits = i.m(number);
        } else {
            digits = number;
        }
        // A given card type takes precedence over detection from the digits. Only a digit count
        // equal to the type's length gets grouped.
        int numberLength = (cardType == null ? CardType.fromCardNumber(digits) : cardType).numberLength();
        if (digits.length() == numberLength) {
            int index = 0;
            if (numberLength == 16) {
                StringBuilder builder = new StringBuilder();
                for (; index < 16; index++) {
                    if (index != 0 && index % 4 == 0) {
                        builder.append(' ');
                    }
                    builder.append(digits.charAt(index));
                }
                return builder.toString();
            }
            if (numberLength == 15) {
                StringBuilder builder = new StringBuilder();
                for (; index < 15; index++) {
                    // 15 digits are grouped 4-6-5, for example "123412345612345" gives "1234
                    // 123456 12345".
                    if (index == 4 || index == 10) {
                        builder.append(' ');
                    }
                    builder.append(digits.charAt(index));
                }
                number = builder.toString();
            }
        }
        // Every other case returns the input exactly as passed, before any normalizing.
        return number;
    }

    /**
     * Gives "user:password@host:port". The password needs a user, and the port follows the rule
     * below.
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

    public static Intent o(Context mContext, OrderLine mOrderLine, CartUsed mCartUsed, EventSource mEventSource, boolean limitedHour, Integer editionCart) {
        mOrderLine.getClass();
        mCartUsed.getClass();
        Intent intent = new Intent(mContext, SimilarProductListActivity.class);
        intent.putExtra("extra.ORDER_LINE", mOrderLine);
        intent.putExtra("extra.CART_USED", mCartUsed);
        intent.putExtra("extra.EVENT_SOURCE", mEventSource);
        intent.putExtra("extra.IS_CONFIRMATION_BUTTON_HIDDEN", limitedHour);
        // An Integer argument matches putExtra(String, Serializable), not the int overload. A null
        // value is stored as is, and the receiver has to read it as a Serializable extra.
        intent.putExtra("extra.IS_CART_EDITION", editionCart);
        return intent;
    }

    public static Intent p(ContextWrapper mContext, String mApiPath, String mCampaign) {
        mApiPath.getClass();
        Intent intent = new Intent(mContext, HomeSectionDetailActivity.class);
        intent.putExtra("extra.API_PATH", mApiPath);
        intent.putExtra("extra.CAMPAIGN", mCampaign);
        return intent;
    }

    public static Intent q(ContextWrapper mContext, int orderId) {
        Intent intent = new Intent(mContext, OrderTicketActivity.class);
        intent.putExtra("extra.ORDER_ID", orderId);
        return intent;
    }

    /**
     * A Date holds only an instant, so the calendar's zone does not change the result of this
     * method or of s.
     */
    public static Date r() {
        Calendar calendar = Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a_2.a);
        return calendar.getTime();
    }

    public static Date s(long timeInMillis) {
        Calendar calendar = Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a_2.a);
        calendar.setTimeInMillis(timeInMillis);
        return calendar.getTime();
    }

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
     * Reads seconds with an optional fraction, truncated to whole milliseconds toward zero. For
     * example, "12.3456" gives 12345 ms.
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

    public static Drawable v(Context context, int resId) {
        return v2_2.d().f(context, resId);
    }

    /**
     * Lookup order: the themed lookup through F while b is set, then the plain resource lookup. A
     * NoClassDefFoundError turns off the themed lookup for every later call.
     */
    public static Drawable w(Context context, Context context2, int id, Resources.Theme theme) {
        try {
            if (b) {
                return F(context2, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            b = false;
        } catch (IllegalStateException e) {
            // An IllegalStateException is rethrown when both contexts belong to the same package.
            // Otherwise the drawable is loaded from context2 without the theme.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            return ContextResources.getDrawable(context2, id);
        } catch (Resources.NotFoundException e) {
            // Falls back to the framework lookup below
        }
        Resources.Theme theme2 = theme;
        // A null theme falls back to context2's own theme.
        if (theme == null) {
            theme2 = context2.getTheme();
        }
        Resources resources = context2.getResources();
        ThreadLocal typedValueCache = DimensionUtils.typedValueCache;
        return resources.getDrawable(id, theme2);
    }

    /**
     * No segments give "", and a single empty segment gives "/". Several segments are joined with
     * '/', so ["", "a"] gives "/a".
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

    // Collects the order lines of every product shown by the given renderables
    public static final ArrayList y(List renderables) {
        Iterable iterable = (Iterable) renderables;

        ArrayList<ProductRenderable> productRenderables = new ArrayList<>();
        for (Object o : iterable) {
            if (o instanceof ProductRenderable) {
                productRenderables.add((ProductRenderable) o);
            }
        }
        ArrayList productLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productRenderables, 10));
        for (ProductRenderable renderable : productRenderables) {
            productLines.add(renderable.getOrderLine());
        }

        ArrayList<ProductGridSection> gridSections = new ArrayList<>();
        for (Object o : iterable) {
            if (o instanceof ProductGridSection) {
                gridSections.add((ProductGridSection) o);
            }
        }
        ArrayList gridSectionLines = new ArrayList<>();
        for (ProductGridSection section : gridSections) {
            Iterable products = (Iterable) section.products;
            ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (ProductGridRenderable renderable : (Iterable<ProductGridRenderable>) products) {
                lines.add(renderable.getOrderLine());
            }
            CollectionsKt.addAll(gridSectionLines, lines);
        }

        ArrayList<ProductCarousel> carousels = new ArrayList<>();
        for (Object o : iterable) {
            if (o instanceof ProductCarousel) {
                carousels.add((ProductCarousel) o);
            }
        }
        ArrayList carouselLines = new ArrayList<>();
        for (ProductCarousel carousel : carousels) {
            Iterable products = (Iterable) carousel.products;
            ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (ProductRenderable renderable : (Iterable<ProductRenderable>) products) {
                lines.add(renderable.getOrderLine());
            }
            CollectionsKt.addAll(carouselLines, lines);
        }

        ArrayList<TitledProductGrid> titledGrids = new ArrayList<>();
        for (Object o : iterable) {
            if (o instanceof TitledProductGrid) {
                titledGrids.add((TitledProductGrid) o);
            }
        }
        ArrayList titledGridLines = new ArrayList<>();
        for (TitledProductGrid grid : titledGrids) {
            Iterable products = (Iterable) grid.products;
            ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (ProductGridRenderable renderable : (Iterable<ProductGridRenderable>) products) {
                lines.add(renderable.getOrderLine());
            }
            CollectionsKt.addAll(titledGridLines, lines);
        }

        ArrayList<ProductListBlock> blocks = new ArrayList<>();
        for (Object o : iterable) {
            if (o instanceof ProductListBlock) {
                blocks.add((ProductListBlock) o);
            }
        }
        ArrayList blockLinesWithNulls = new ArrayList<>();
        for (ProductListBlock block : blocks) {
            Iterable products = (Iterable) block.products;
            ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (ProductRenderable renderable : (Iterable<ProductRenderable>) products) {
                // Only grid renderables contribute an order line here
                OrderLine line = null;
                ProductRenderable gridRenderable;
                if (renderable instanceof ProductGridRenderable) {
                    gridRenderable = (ProductGridRenderable) renderable;
                } else {
                    gridRenderable = null;
                }
                if (gridRenderable != null) {
                    line = gridRenderable.getOrderLine();
                }
                lines.add(line);
            }
            CollectionsKt.addAll(blockLinesWithNulls, lines);
        }
        ArrayList blockLines = CollectionsKt.filterNotNull(blockLinesWithNulls);

        // The output is ordered by container type (plain products, grid sections, carousels,
        // titled grids, list blocks), not by the position of renderables in the input.
        return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(productLines,
                gridSectionLines), carouselLines), titledGridLines), blockLines);
    }

    /**
     * Builds the product name and each non-blank detail section into one line of text.
     */
    public static String z(Context context, Product product) {
        product.getClass();
        StringBuilder builder = new StringBuilder();
        builder.append(product.getDisplayName());
        builder.append(".");
        c(context, builder, R.string.product_detail_ingredients, product.getIngredients());
        c(context, builder, R.string.product_detail_allergens, product.getAllergens());
        c(context, builder, R.string.product_detail_origin, product.getOrigin());
        c(context, builder, R.string.product_detail_use_instructions, product.getUsageInstructions());
        c(context, builder, R.string.product_detail_storage_instructions, product.getStorageInstructions());
        Spanned spanned = com.amplitude.android.utilities.f_2.t(builder.toString());
        spanned.getClass();
        String text = spanned.toString();
        // Newlines are removed and ".." is collapsed, for example where a name ending in '.' gets
        // the added '.'.
        return StringsKt.trim(StringsKt.replace(new Regex("\n").replace(text, ""), "..", ".", false)).toString();
    }

    public abstract int B();

    public abstract boolean E();
}
