/*
 * Retrofit converter factory that, while the KtxSerializationMigration remote flag is on, finds
 * the converter that the later factories in Retrofit's list would supply. It pairs that converter
 * with converters from a Gson factory and a second factory, and wraps all three in a
 * MigrationConverter for requests or a MigrationResponseConverter for responses. When the flag is
 * off it returns null and stays out of the chain. Failures to build the second converter, and
 * missing converters, are reported rather than thrown. Static helpers rebuild carts and prepared
 * order lines with resolved products, and turn conversions into text or objects without throwing.
 */
package app.diff;

import okio.Buffer;

import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.orderline.PreparedOrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager;

import app.config.RemoteConfigManager;
import app.model.PaginatedList;
import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;

import scheduling.DelayedActions;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.collections.CollectionsKt;

public final class HybridConverterFactory extends Converter.Factory {
    public final Converter.Factory gsonFactory;
    /**
     * Second converter source; exceptions it throws while building a converter are caught and
     * reported, unlike those from gsonFactory.
     */
    public final Converter.Factory ktxFactory;
    /**
     * Must be a CrashlyticsReporter at runtime, since reportError casts to it.
     */
    public final ErrorReporter2 errorReporter;
    /**
     * Must be an UnleashRemoteConfigManager at runtime, because both converter lookups cast to it
     * on every call.
     */
    public final RemoteConfigManager remoteConfig;

    public HybridConverterFactory(
        final GsonConverterFactory gsonFactory,
        final Converter.Factory converterFactory,
        final ErrorReporter2 errorReporterCrashlytics,
        final RemoteConfigManager remoteConfigManager
    ) {
        // The getClass calls act as null checks: any null argument throws NullPointerException
        // before a field is set.
        gsonFactory.getClass();
        converterFactory.getClass();
        errorReporterCrashlytics.getClass();
        remoteConfigManager.getClass();
        this.gsonFactory = gsonFactory;
        this.ktxFactory = converterFactory;
        this.errorReporter = errorReporterCrashlytics;
        this.remoteConfig = remoteConfigManager;
    }

    /**
     * Returns a new cart whose order lines are copies with their product passed through
     * Product.resolve; lines keep their order and the input cart's list is only read.
     */
    public static Cart resolveCartProducts(Cart cart) {
        Iterable iterable = (Iterable) cart.getOrderLineList();
        // Presizes to the list size when it is a Collection, otherwise to 10.
        ArrayList arrayList = new ArrayList<OrderLine>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            OrderLine orderLine = (OrderLine) iterator.next();
            Product product = Product.resolve(orderLine.getProduct());
            arrayList.add(OrderLine.copyDefault(orderLine, null, product, 0.0, null, null, null, null, 125));
        }
        return Cart.withOrderLines(cart, new ArrayList<OrderLine>(arrayList));
    }

    /**
     * Drops null entries from the page results, resolves each remaining line's product and keeps
     * the next-page value, so a page of [a, null, b] becomes [a', b'] with the same next page.
     */
    public static PaginatedList resolvePreparedOrders(final PaginatedList paginatedList) {
        // filterNotNull returns a List, so this goes through the List overload, which copies into
        // an ArrayList first.
        ArrayList list = resolvePreparedProducts(CollectionsKt.filterNotNull((Iterable) paginatedList.getResults()));
        return new PaginatedList<PreparedOrderLine>(paginatedList.getNextPage(), list);
    }

    /** The same, for any list of prepared lines (the converters hand plain lists). */
    public static ArrayList resolvePreparedProducts(final java.util.List preparedOrderLines) {
        // The argument's static type is ArrayList, so this calls the ArrayList overload below
        // rather than itself.
        return resolvePreparedProducts(new ArrayList(preparedOrderLines));
    }

    /**
     * Builds a new list of the same length, each line rebuilt by withProduct with its resolved
     * product.
     */
    public static ArrayList resolvePreparedProducts(final ArrayList preparedOrderLines) {
        ArrayList result = new ArrayList<PreparedOrderLine>(CollectionsKt.collectionSizeOrDefault(preparedOrderLines, 10));
        Iterator iterator = preparedOrderLines.iterator();

        while (iterator.hasNext()) {
            PreparedOrderLine item = (PreparedOrderLine) iterator.next();
            result.add(PreparedOrderLine.withProduct(item, Product.resolve(item.getProduct())));
        }
        return result;
    }

    /**
     * Renders a request as its UTF-8 body text by writing the converter's RequestBody into an okio
     * Buffer and reading it back. Returns null when the converter yields no body. On any exception
     * it returns a failure text built from param and the exception message instead of throwing.
     */
    public static final String convertRequestSafely(final Converter converter, final Object object, final String param) {
        try {
            RequestBody requestBodyRecursive = (RequestBody) converter.convert(object);
            if (requestBodyRecursive != null) {
                Regex regex = DiffUtils.pattern;
                Buffer buffer = new Buffer();
                requestBodyRecursive.writeTo(buffer);
                return buffer.readUtf8();
            }
            return null;
        } catch (Exception exception) {
            return DelayedActions.concat("Failed (", param, ") - ", exception.getMessage());
        }
    }

    /**
     * Same failure contract as convertRequestSafely: the caller gets either the converted value or
     * a failure string, so the result must be checked by type.
     */
    public static final Object convertResponseSafely(final Converter converter, final ResponseBody responseBody, final String contentType) {
        try {
            return converter.convert(responseBody);
        } catch (Exception exception) {
            return DelayedActions.concat("Failed (", contentType, ") - ", exception.getMessage());
        }
    }

    /**
     * Prefixes the message with "ktxSerialization - " and records it as a RuntimeException;
     * nothing is thrown to the caller.
     */
    public final void reportError(final String errorMessage) {
        RuntimeException exception = new RuntimeException("ktxSerialization - ".concat(errorMessage));
        ((CrashlyticsReporter) this.errorReporter).recordException2(exception);
    }

    /**
     * With the flag off this returns null, so Retrofit asks the next factory. Otherwise the first
     * non-null request converter from the factories after this one becomes the delegate; if this
     * factory is not in the list, or none of the later ones supplies a converter, null is
     * returned. When either the Gson or the second converter is missing, the failure is reported
     * and the bare delegate is returned, so requests still work without the migration wrapper.
     */
    @Override
    public final Converter requestBodyConverter(
        final Type type,
        final Annotation[] parameterAnnotations,
        final Annotation[] methodAnnotations,
        final Retrofit retrofit
    ) {
        type.getClass();
        parameterAnnotations.getClass();
        methodAnnotations.getClass();
        retrofit.getClass();
        BooleanRemoteConfig config = BooleanRemoteConfig.KtxSerializationMigration;
        if (!((UnleashRemoteConfigManager) this.remoteConfig).isBooleanEnabled(config)) {
            return null;
        }
        List<Converter.Factory> converterFactories = retrofit.converterFactories();
        // The scan starts just after this factory's own position; for a list [A, this, B, C] it
        // tries B and then C, stopping at the first non-null result.
        int i = converterFactories.indexOf(this);
        Converter converter = null;
        if (i != -1) {
            i++;
            int size = converterFactories.size();
            if (i < size) {
                while (true) {
                    Converter.Factory f = converterFactories.get(i);
                    Converter<?, RequestBody> requestBodyConverter = f.requestBodyConverter(
                            type,
                            parameterAnnotations,
                            methodAnnotations,
                            retrofit
                    );
                    if (requestBodyConverter == null) {
                        requestBodyConverter = null;
                    }
                    if (requestBodyConverter != null) {
                        converter = requestBodyConverter;
                        break;
                    } else if (i + 1 >= size) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        if (converter == null) {
            return null;
        }
        // Exceptions from the Gson factory are not caught here and propagate to Retrofit.
        Converter<?, RequestBody> converter3 = this.gsonFactory.requestBodyConverter(
            type,
            parameterAnnotations,
            methodAnnotations,
            retrofit
        );
        if (converter3 == null) {
            converter3 = null;
        }
        Converter converter4 = null;
        // A thrown exception is reported and leaves converter4 null, which then takes the
        // missing-converter path below.
        try {
            Converter<?, RequestBody> converter2 = this.ktxFactory.requestBodyConverter(
                type,
                parameterAnnotations,
                methodAnnotations,
                retrofit
            );
            converter4 = converter2;
        } catch (Exception exception) {
            reportError("Request exception in " + type + ": " + exception);
        }
        if (converter3 == null || converter4 == null) {
            reportError(
                "Null converters gson in " + type + ": " + (converter3 == null) + ", ktx: " + (converter4 == null)
            );
            return converter;
        }
        // Requests get a MigrationConverter; the response path builds a MigrationResponseConverter.
        return new MigrationConverter(this, converter, converter3, converter4, type);
    }

    /**
     * Same lookup as requestBodyConverter, but when the Gson or second converter is missing it
     * reports and returns null instead of the delegate. Retrofit then goes on to the factories
     * after this one, which include the one that supplied the delegate.
     */
    @Override
    public final Converter responseBodyConverter(
        final Type type,
        final Annotation[] annotations,
        final Retrofit retrofit
    ) {
        type.getClass();
        annotations.getClass();
        retrofit.getClass();
        BooleanRemoteConfig config = BooleanRemoteConfig.KtxSerializationMigration;
        if (!((UnleashRemoteConfigManager) this.remoteConfig).isBooleanEnabled(config)) {
            return null;
        }
        List<Converter.Factory> converterFactories = retrofit.converterFactories();
        int i = converterFactories.indexOf(this);
        Converter converter = null;
        if (i != -1) {
            i++;
            int size = converterFactories.size();
            if (i < size) {
                while (true) {
                    Converter.Factory f = converterFactories.get(i);
                    Converter<ResponseBody, ?> responseBodyConverter = f.responseBodyConverter(
                            type,
                            annotations,
                            retrofit
                    );
                    if (responseBodyConverter != null) {
                        converter = responseBodyConverter;
                        break;
                    } else if (i + 1 >= size) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        if (converter == null) {
            return null;
        }
        Converter<ResponseBody, ?> converter3 = this.gsonFactory.responseBodyConverter(
            type,
            annotations,
            retrofit
        );
        Converter converter4 = null;
        try {
            Converter<ResponseBody, ?> converter2 = this.ktxFactory.responseBodyConverter(type, annotations, retrofit);
            converter4 = converter2;
        } catch (Exception exception) {
            reportError("Response exception in " + type + ": " + exception);
        }
        if (converter3 != null && converter4 != null) {
            return new MigrationResponseConverter(this, converter, converter3, converter4, type);
        }
        reportError(
            "Null converters gson in " + type + ": " + (converter3 == null) + ", ktx: " + (converter4 == null)
        );
        return null;
    }
}
