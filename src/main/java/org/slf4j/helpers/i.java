package org.slf4j.helpers;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.dialogs.MaxProductQuantityDialog;
import app.dialogs.AddressNotInWarehouseDialog;
import app.inject.InjectProvider;

import com.android.volley.toolbox.f_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.dialogs.ModalDialog;

import io.ktor.client.request.UtilsKt;
import io.ktor.http.HttpMessageBuilder;
import io.ktor.http.URLUtilsKt;
import io.ktor.http.Url;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

import org.json.JSONObject;

/**
 * The app's shared helpers: one-element lists, true/false checks on nullable flags, JSON and URL
 * reading, serializer lookups, request headers, view lookups and two dialogs.
 */
public abstract class i {

    public static <T> List<T> y(T element) {
        return Collections.singletonList(element);
    }

    public static <T> ArrayList<T> h(List<T> list) {
        return new ArrayList<>(list);
    }

    /** True only for TRUE; false for FALSE and null. */
    public static boolean w(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    /** The opposite of w: true for FALSE and null. */
    public static boolean u(Boolean value) {
        return !Boolean.TRUE.equals(value);
    }

    /** The string under the key, or null when it is absent or JSON null. */
    public static String B(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    public static <T extends View> T o(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static Url a(String url) {
        return URLUtilsKt.Url(url);
    }

    public static void p(HttpMessageBuilder builder, String name, Object value) {
        UtilsKt.header(builder, name, value);
    }

    /** A provider that already is one of the app's providers passes through as it is. */
    public static InjectProvider b(InjectProvider provider) {
        provider.getClass();
        return provider;
    }

    public static ViewModelProvider.Factory m(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    // --- Serializer lookups

    public static <T> KSerializer<T> H(KClass<T> kClass) {
        return SerializersKt.serializerOrNull(kClass);
    }

    /** The serializers of the type arguments; a missing one throws when failOnMissing is set. */
    public static ArrayList<KSerializer<Object>> I(SerializersModule module, List<? extends KType> typeArguments,
                                                   boolean failOnMissing) {
        List<KSerializer<Object>> serializers = SerializersKt.serializersForParameters(module, typeArguments, failOnMissing);
        return serializers == null ? null : new ArrayList<>(serializers);
    }

    public static KSerializer<?> C(KClass<Object> kClass, List<? extends KSerializer<Object>> serializers,
                                   Function0<? extends KClassifier> elementClassifier) {
        return SerializersKt.parametrizedSerializerOrNull(kClass, serializers, elementClassifier);
    }

    // --- Dialogs

    /** The address is outside the delivery area. */
    public static void K(Context context, FragmentManager manager) {
        show(new AddressNotInWarehouseDialog(), manager, "AddressNotInWarehouseDialog", f_2.f(
                R.drawable.ic_no_location, null, context.getString(R.string.address_without_service_dialog_title),
                context.getString(R.string.address_without_service_dialog_content),
                context.getString(R.string.confirmation_understood), null, false, false, 325));
    }

    /** A product of the cart reached the most units that can be bought. */
    public static void L(Context context, FragmentManager manager) {
        show(new MaxProductQuantityDialog(), manager, "MaxProductQuantityDialog", f_2.f(
                R.drawable.img_default_alert, null, context.getString(R.string.max_product_quantity_dialog_title),
                context.getString(R.string.max_product_quantity_dialog_content),
                context.getString(R.string.confirmation_understood), null, false, false, 325));
    }

    private static void show(ModalDialog dialog, FragmentManager manager, String tag, android.os.Bundle arguments) {
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        dialog.setArguments(arguments);
        dialog.showModal(manager, tag);
    }
}
