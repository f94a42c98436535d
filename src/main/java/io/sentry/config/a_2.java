package io.sentry.config;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.baggage.Baggage;
import app.dialogs.PostalCodeWithoutServiceDialog;
import app.ui.misc.ZonedDateTime;

import com.android.volley.toolbox.f_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;

import es.bridavia.tienda.R;
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams;

import io.sentry.util.CollectionUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

/**
 * The app's shared helpers: view visibility, dates, JSON set-up, the root check's log, provided
 * values, the licences' data, the Redsys payment page, permissions and two dialogs.
 */
public abstract class a_2 {

    public static void C(View view) {
        view.setVisibility(View.GONE);
    }

    public static void f0(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The instant of the zoned time. */
    public static Date c(ZonedDateTime zonedDateTime) {
        return zonedDateTime.dateTime.toDate();
    }

    public static Json b(Function1<? super JsonBuilder, Unit> configure) {
        return JsonKt.Json(Json.Default, configure);
    }

    /** The root check's verbose log point; verbose logging is off, so it writes nothing. */
    public static void F() {
    }

    /** The root check's error log. */
    public static void u(String message) {
        Log.e("RootCheck", message);
    }

    /** A provided value may not be null. */
    public static <T> T h(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    /** A concurrent copy of the map read from JSON, or null. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> L(Map<?, ?> map) {
        return map == null ? null : CollectionUtils.newConcurrentHashMap((Map<K, V>) map);
    }

    public static ViewModelProvider.Factory s(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    public static boolean E(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Loads the licences' data (the raw resource "aboutlibraries", JSON) into the builder. Without
     * that resource the builder keeps what it has.
     */
    public static void U(Baggage builder, Context context) {
        int id = context.getResources().getIdentifier("aboutlibraries", "raw", context.getPackageName());
        if (id == 0) {
            return;
        }
        try (InputStream input = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
            builder.value = new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("Licenses", "Could not read the licences' data", e);
        }
    }

    /**
     * Loads the licences' data (the raw resource "aboutlibraries", JSON) into the licence list's
     * builder. Without that resource the builder keeps what it has.
     */
    public static void U(licenses.LibrariesBuilder builder, Context context) {
        Baggage holder = new Baggage(0);
        U(holder, context);
        if (holder.value != null) {
            builder.withJson(holder.value);
        }
    }

    /** The page that posts the Redsys parameters to its base URL as soon as it loads. */
    public static String t(RedsysPaymentMethodParams params) {
        return "<html><body onload=\"document.forms['redsys'].submit()\">"
                + "<form name=\"redsys\" action=\"" + TextUtils.htmlEncode(params.getBaseUrl()) + "\" method=\"POST\">"
                + input("Ds_SignatureVersion", params.getSignatureVersion())
                + input("Ds_MerchantParameters", params.getMerchantParameters())
                + input("Ds_Signature", params.getSignature())
                + "</form></body></html>";
    }

    private static String input(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + TextUtils.htmlEncode(value) + "\"/>";
    }

    /** Prices of weighed products are estimates until the order is prepared. */
    public static void P(Context context, FragmentManager manager) {
        com.bumptech.glide.f_2.D(context, manager);
    }

    /** No shop serves the postal code. */
    public static void Q(Context context, FragmentManager manager) {
        if (manager.findFragmentByTag("PostalCodeWithoutServiceDialog") != null) {
            return;
        }
        PostalCodeWithoutServiceDialog dialog = new PostalCodeWithoutServiceDialog();
        dialog.setArguments(f_2.f(R.drawable.ic_no_location, null,
                context.getString(R.string.postal_code_without_service_dialog_title),
                context.getString(R.string.postal_code_without_service_dialog_content),
                context.getString(R.string.confirmation_understood), null, false, false, 325));
        dialog.showModal(manager, "PostalCodeWithoutServiceDialog");
    }
}
