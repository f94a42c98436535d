/*
 * Wraps a main Retrofit converter so that, while the KtxSerializationMigration remote flag is on,
 * the same request or response also goes through a Gson converter and a kotlinx converter, and any
 * difference is sent to extras.reportError. The flag is read on every convert call. The returned
 * value always comes from the main converter. Requests are compared as serialized JSON. Responses
 * are buffered, parsed by both, and known harmless differences are skipped before a path-level
 * diff or both whole values are reported.
 */
package app.diff

import app.model.PaginatedList
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.orderline.PreparedOrderLine
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import java.lang.reflect.Type
import java.util.Locale

/**
 * Request converter that, while the serialization migration is enabled, also serializes the value
 * with Gson and kotlinx serialization and reports where their JSON output differs.
 */
class MigrationConverter<T, U>(
    private val extras: HybridConverterFactory,
    private val converter: Converter<T, U>,
    private val gsonConverter: Converter<T, U?>,
    private val ktxConverter: Converter<T, U?>,
    private val type: Type,
) : Converter<T, U> {
    /**
     * The two side conversions go through convertRequestSafely and are only compared. Their output
     * is never returned.
     */
    override fun convert(value: T): U? {
        if (extras.remoteConfig.isBooleanEnabled(BooleanRemoteConfig.KtxSerializationMigration)) {
            val v1 = HybridConverterFactory.convertRequestSafely(gsonConverter, value, "gson")
            val v2 = HybridConverterFactory.convertRequestSafely(ktxConverter, value, "ktx")
            // If the JSON comparison throws, the error is reported and the result counts as null,
            // so no mismatch is reported for that request.
            val firstJsonDiffPath = try {
                compareJsonStrings(v1, v2)
            } catch (e: Exception) {
                extras.reportError("Error in firstJsonDiffPath: ${e.message}")
                null
            }
            // Differences whose ktx value matches the timestamp pattern are not reported
            if (firstJsonDiffPath != null &&
                !ISO_TIMESTAMP_PATTERN.matches(firstJsonDiffPath.ktx)) {
                val path = firstJsonDiffPath.path
                val gson = firstJsonDiffPath.gson
                val ktx = firstJsonDiffPath.ktx
                extras.reportError("Request mismatch in $type\n" +
                    "path=$path\n" +
                    "gson=$gson\n" +
                    "ktx=$ktx")
            }
        }
        // Runs whether the flag is on or off, so request bodies never depend on the comparison.
        return converter.convert(value)
    }
}

/**
 * Response converter that, while the serialization migration is enabled, also parses the body
 * with Gson and kotlinx serialization and reports when the results differ. The returned value
 * always comes from the main converter.
 */
class MigrationResponseConverter<T>(
    private val extras: HybridConverterFactory,
    private val converter: Converter<ResponseBody, T>,
    private val gsonConverter: Converter<ResponseBody, T?>,
    private val ktxConverter: Converter<ResponseBody, T?>,
    private val type: Type,
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {
        // With the flag off, the body is handed straight to the main converter, with no buffering.
        if (!extras.remoteConfig.isBooleanEnabled(BooleanRemoteConfig.KtxSerializationMigration)) {
            return converter.convert(value)
        }
        // An OkHttp ResponseBody can be read only once. The body is read fully into bytes here,
        // and each of the three converters gets a new body built from those bytes and the original
        // content type.
        val fallbackBytes = value.bytes()
        val contentType = value.contentType()

        val gsonValue = HybridConverterFactory.convertResponseSafely(gsonConverter, fallbackBytes.toResponseBody(contentType), "gson")
        val ktxValue = HybridConverterFactory.convertResponseSafely(ktxConverter, fallbackBytes.toResponseBody(contentType), "ktx")

        // Any return@run means the values count as matching and nothing is reported. Every path
        // still ends at the final return below.
        run {
            if (gsonValue == ktxValue) return@run

            if (gsonValue is Cart && ktxValue is Cart) {
                // Carts are compared after resolveCartProducts on both sides. If that throws, the
                // carts count as different, so the code falls through to reporting.
                val cartAreDifferent = try {
                    HybridConverterFactory.resolveCartProducts(gsonValue) != HybridConverterFactory.resolveCartProducts(ktxValue)
                } catch (e: Exception) {
                    extras.reportError("cartAreDifferent exception ${e.message}")
                    true
                }
                if (!cartAreDifferent) return@run
            }

            // Known difference: ktx fails on a null reference price that Gson accepts
            val isCartAndHasMissingProductPrice = gsonValue is Cart && ktxValue is String && ktxValue.lowercase(Locale.ROOT).let { str ->
                val containsProductPath = "path: $.lines[" in str && ".product.price_instructions.reference_price" in str
                // For example, a lowercased message that contains "path:
                // $.lines[0].product.price_instructions.reference_price", "type 'double'" and
                // "input 'null'" meets all the checks, so it is skipped.
                val nullPriceWithKtxError = ("type 'double'" in str || "double literal" in str) && ("input 'null'" in str || "had null" in str)
                containsProductPath && nullPriceWithKtxError
            }
            if (isCartAndHasMissingProductPrice) return@run

            // all() passes on an empty list, and nulls are allowed here. They are dropped by
            // filterNotNull before resolvePreparedProducts compares the lists.
            if (gsonValue is List<*> && ktxValue is List<*> &&
                gsonValue.all { it == null || it is PreparedOrderLine } &&
                ktxValue.all { it == null || it is PreparedOrderLine }
            ) {
                val preparedOrderLineListAreDifferent = try {
                    HybridConverterFactory.resolvePreparedProducts((gsonValue as List<PreparedOrderLine?>).filterNotNull()) !=
                        HybridConverterFactory.resolvePreparedProducts((ktxValue as List<PreparedOrderLine?>).filterNotNull())
                } catch (e: Exception) {
                    extras.reportError("preparedOrderLineListAreDifferent exception ${e.message}")
                    true
                }
                if (!preparedOrderLineListAreDifferent) return@run
            }

            // For paginated results, only the element types of results are checked, and the whole
            // page goes to resolvePreparedOrders.
            if (gsonValue is PaginatedList<*> && ktxValue is PaginatedList<*> &&
                gsonValue.results.all { it == null || it is PreparedOrderLine } &&
                ktxValue.results.all { it == null || it is PreparedOrderLine }
            ) {
                val paginatedPreparedOrderLineListAreDifferent = try {
                    HybridConverterFactory.resolvePreparedOrders(gsonValue) != HybridConverterFactory.resolvePreparedOrders(ktxValue)
                } catch (e: Exception) {
                    extras.reportError("paginatedPreparedOrderLineListAreDifferent exception ${e.message}")
                    true
                }
                if (!paginatedPreparedOrderLineListAreDifferent) return@run
            }

            // Uses the same type checks as above to pick what compareObjects compares. Resolved
            // products are compared for carts and prepared order lines, and the raw values for
            // everything else.
            val diff = try {
                when {
                    gsonValue is Cart && ktxValue is Cart ->
                        compareObjects(HybridConverterFactory.resolveCartProducts(gsonValue), HybridConverterFactory.resolveCartProducts(ktxValue))
                    gsonValue is List<*> && ktxValue is List<*> &&
                            gsonValue.all { it == null || it is PreparedOrderLine } &&
                            ktxValue.all { it == null || it is PreparedOrderLine } ->
                        compareObjects(
                            HybridConverterFactory.resolvePreparedProducts((gsonValue as List<PreparedOrderLine?>).filterNotNull()),
                            HybridConverterFactory.resolvePreparedProducts((ktxValue as List<PreparedOrderLine?>).filterNotNull())
                        )
                    gsonValue is PaginatedList<*> && ktxValue is PaginatedList<*> &&
                            gsonValue.results.all { it == null || it is PreparedOrderLine } &&
                            ktxValue.results.all { it == null || it is PreparedOrderLine } ->
                        compareObjects(HybridConverterFactory.resolvePreparedOrders(gsonValue), HybridConverterFactory.resolvePreparedOrders(ktxValue))
                    else -> compareObjects(gsonValue, ktxValue)
                }
            } catch (e: Exception) {
                // A failed diff is reported, then counts as null, so the whole-value report below
                // is also sent.
                extras.reportError("Response reflection diff failed in $type: ${e.message}")
                null
            }
            if (diff != null) {
                val message = "Diff response mismatch: $type\n" +
                    "path=${diff.path}\n" +
                    "gson=${diff.gson}\n" +
                    "ktx=${diff.ktx}\n"
                extras.reportError(message)
            } else {
                // Used when no path-level diff exists, so both full values are logged through
                // their toString.
                extras.reportError("Response mismatch: $type\ngson: $gsonValue\nktx: $ktxValue")
            }
        }
        // The original body has already been read, so the main converter also gets a body rebuilt
        // from the buffered bytes.
        return converter.convert(fallbackBytes.toResponseBody(contentType))
    }
}
