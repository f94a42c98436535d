/*
 * Runs one of many small function bodies on a single input value, picked by type: it formats a
 * name and value pair, builds the serial descriptors of two CECA authentication payloads, sets
 * JSON options, pads phone strings made only of digits, turns selling methods into their int
 * values and back, and trims strings. Several cases only reject a null argument and return Unit.
 * Each case casts the input to its own type, so the value passed must match the type chosen.
 */
package headers;

import app.home.model.HomeBanner;
import app.payment.serializers.CecaPaymentParamsSerializer;
import kotlin.text.StringsKt;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams;
import es.bridavia.tienda.model.product.SellingMethod;
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams;
import es.bridavia.tienda.modules.section.renderable.ProductRenderable;
import io.sentry.util.k_2;
import java.util.Iterator;
import json.builder.ObjectBuilder;
import kotlin.Pair;
import kotlin.collections.AbstractList;
import kotlin.text.Regex;
import serialization.descriptors.ClassDescriptorBuilder;
import serialization.internal.PrimitiveDescriptor;
import kotlinx.serialization.internal.StringSerializer;

// Library code R8 merged into FunctionDispatcher1 (the kinds that no app code builds), moved here verbatim (left out of the build).
final class FunctionDispatcher1LibraryParts {
    Object target; int type;

    void run() {
        // The type picks both the cast and the result; a value of another class fails with
        // ClassCastException before the case does anything.
        switch (this.type) {
            case 0:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                String name = (String) pair.getFirst();
                Object pairValue = pair.getSecond();
                // ("size", 3) gives "size=3", while ("flag", null) gives just "flag", so a missing
                // value drops the equals sign as well.
                return pairValue != null ? name + '=' + pairValue : name;
            case 1:
                ClassDescriptorBuilder paymentDescriptorBuilder = (ClassDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(paymentDescriptorBuilder, "$this$buildClassSerialDescriptor");

                PrimitiveDescriptor stringSerializer = StringSerializer.descriptor;

                // Elements take their indices in the order they are added: provider 0,
                // payment_method_type 1, authentication_uuid 2, params 3. Any serializer that
                // reads or writes with this descriptor must use the same indices.
                ClassDescriptorBuilder.addElement(paymentDescriptorBuilder, "provider", stringSerializer, 12);
                ClassDescriptorBuilder.addElement(paymentDescriptorBuilder, "payment_method_type", stringSerializer, 12);
                ClassDescriptorBuilder.addElement(paymentDescriptorBuilder, "authentication_uuid", stringSerializer, 12);
                // params nests the descriptor of CecaPaymentAuthenticationParams, which is the
                // only element that differs from case 2.
                ClassDescriptorBuilder.addElement(paymentDescriptorBuilder, "params", CecaPaymentAuthenticationParams.Companion.serializer().getDescriptor(), 12);

                return Unit.INSTANCE;
            case 2:
                ClassDescriptorBuilder tokenDescriptorBuilder = (ClassDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(tokenDescriptorBuilder, "$this$buildClassSerialDescriptor");

                PrimitiveDescriptor stringSerializer1 = StringSerializer.descriptor;

                ClassDescriptorBuilder.addElement(tokenDescriptorBuilder, "provider", stringSerializer1, 12);
                ClassDescriptorBuilder.addElement(tokenDescriptorBuilder, "payment_method_type", stringSerializer1, 12);
                ClassDescriptorBuilder.addElement(tokenDescriptorBuilder, "authentication_uuid", stringSerializer1, 12);
                // Same four elements as case 1, but params nests the descriptor of
                // CecaTokenAuthnParams.
                ClassDescriptorBuilder.addElement(tokenDescriptorBuilder, "params", CecaTokenAuthnParams.Companion.serializer().getDescriptor(), 12);

                return Unit.INSTANCE;
            case 3:
                JsonBuilder lenientOptions = (JsonBuilder) obj;

                Intrinsics.checkNotNullParameter(lenientOptions, "$this$get");

                // Decoding with these options accepts structured map keys and relaxed JSON such as
                // unquoted strings, and it skips unknown keys instead of failing.
                lenientOptions.setAllowStructuredMapKeys(true);
                lenientOptions.setLenient(true);
                lenientOptions.setIgnoreUnknownKeys(true);

                return Unit.INSTANCE;

            case 5:

                String text = (String) obj;

                // The input string is not read: every call returns the same
                // CecaPaymentParamsSerializer.DEFAULT.
                return CecaPaymentParamsSerializer.DEFAULT;

            case 6:

                String phone = (String) obj;
                Intrinsics.checkNotNullParameter(phone, "phone");

                // The pattern must cover the whole string, and it needs at least one digit, so an
                // empty string or "600 123" does not count as digits only.
                boolean digitsOnly = new Regex("^\\d+$").matches(phone);

                if (digitsOnly) {
                    // Only strings made of digits are padded on the left with spaces up to five
                    // characters: "123" becomes "  123" and "123456" stays as it is. Any string
                    // with another character, such as "+34600", is returned unchanged.
                    str = StringsKt.padStart(phone, 5, ' ');

                } else {
                    str = phone;
                }

                return str;

            case 7:
                SellingMethod method = (SellingMethod) obj;

                Intrinsics.checkNotNullParameter(method, "method");

                // Writes a selling method as its int value; case 8 reads such a value back.
                return method.getValue();

            case 8:
                int value = (Integer) obj;

                // The search walks the entries in declaration order and stops at the first entry
                // whose value equals the input, so if two entries shared a value the earlier one
                // would win.
                Iterator iterator = ((AbstractList) SellingMethod.getEntries()).iterator();
                SellingMethod method1;

                while (true) {

                    if (!iterator.hasNext()) {
                        method1 = null;
                        break;
                    } else {
                        method1 = (SellingMethod) iterator.next();

                        if (method1.getValue() == value) {
                            break;
                        }
                    }
                }

                // When no entry matches, the message is handed to k_2.g, and the result otherwise
                // stays null.
                if (method1 == null) {
                    k_2.g("Collection contains no element matching the predicate.");
                    method1 = null;
                }

                return method1;

            case 9:
                HomeBanner banner = (HomeBanner) obj;

                // Cases 9 to 13 and case 15 only throw NullPointerException for a null argument;
                // they then return Unit and do nothing else.
                Intrinsics.checkNotNullParameter(banner, "banner");
                return Unit.INSTANCE;

            case 10:
                HomeBanner homeBanner = (HomeBanner) obj;

                Intrinsics.checkNotNullParameter(homeBanner, "<this>");

                return Unit.INSTANCE;

            case 11:
                OrderLine orderLine = (OrderLine) obj;

                Intrinsics.checkNotNullParameter(orderLine, "orderLine");
                return Unit.INSTANCE;

            case 12:
                OrderLine orderLine1 = (OrderLine) obj;
                Intrinsics.checkNotNullParameter(orderLine1, "orderLine");

                return Unit.INSTANCE;

            case 13:
                OrderLine orderLine2 = (OrderLine) obj;
                Intrinsics.checkNotNullParameter(orderLine2, "orderLine");

                return Unit.INSTANCE;

            case 14:
                ProductRenderable productRenderable1 = (ProductRenderable) obj;
                Intrinsics.checkNotNullParameter(productRenderable1, "productRenderable");

                // Maps a product row to the id of the product in the row's order line.
                return productRenderable1.getOrderLine().getProduct().getId();

            case 15:
                OrderLine orderLine3 = (OrderLine) obj;
                Intrinsics.checkNotNullParameter(orderLine3, "orderLine");

                return Unit.INSTANCE;

            // Calling getClass() on the cast value does nothing for a real string; a null input
            // throws NullPointerException, which gives the same guard as the cases above.
            case 16:

                ((String) obj).getClass();

                return Unit.INSTANCE;

            case 17:

                ObjectBuilder objectBuilder = (ObjectBuilder) obj;
                // Nothing is added, so the JSON object being built stays empty.
                Intrinsics.checkNotNullParameter(objectBuilder, "$this$buildJsonObject");

                return Unit.INSTANCE;

            case 18:
                JsonBuilder plainOptions = (JsonBuilder) obj;

                Intrinsics.checkNotNullParameter(plainOptions, "$this$post");
                // Options for request bodies: unknown keys are skipped, properties equal to their
                // defaults are still written, and null properties are left out rather than written
                // as null.
                plainOptions.setIgnoreUnknownKeys(true);
                plainOptions.setEncodeDefaults(true);
                plainOptions.setExplicitNulls(false);

                return Unit.INSTANCE;

            case 19:

                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");

                // Case 19 and the default case both remove whitespace at the ends: "  abc "
                // becomes "abc", and a string of only spaces becomes "".
                return StringsKt.trim(str2).toString();

            default:

                String str1 = (String) obj;
                Intrinsics.checkNotNullParameter(str1, "it");

                return StringsKt.trim(str1).toString();
        }
    }
}
