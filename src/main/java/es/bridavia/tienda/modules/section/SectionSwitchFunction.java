/*
 * Packs many unrelated single-argument functions into one Function1, chosen by kind: unpacking
 * model values, measuring text, configuring JSON, looking up serializers, and building regex and
 * log strings. Each case casts its argument to the type it needs, so passing the wrong type fails
 * with ClassCastException. Kinds 12, 17, 18 and any value not listed fall to the default, which
 * treats the argument as a chat event.
 */
package es.bridavia.tienda.modules.section;

import app.cart.model.VideoItem;

import es.bridavia.tienda.model.customersupport.ChatMessageEventModel;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.model.servicerating.ServiceRatingStep;




import io.getunleash.android.DefaultUnleash;

import java.io.File;
import java.util.Map;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;

import org.slf4j.helpers.i;

import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SectionSwitchFunction implements Function1 {
    public final int kind;

    public SectionSwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                VideoItem videoItem = (VideoItem) o;
                // Wraps the video item's items in a lazy Sequence instead of copying them.
                return CollectionsKt.asSequence((Iterable) videoItem.items);
            case 1:
                ServiceRatingStep.PreviousAnswers previousAnswers = (ServiceRatingStep.PreviousAnswers) o;
                return previousAnswers.getAnswer();
            // Kinds 2 to 5, 7 to 10, 13 and 14 ignore their argument and only return Unit.
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                Product product = (Product) o;
                return product.getId();
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                File file = (File) o;
                return DefaultUnleash.g(file);
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                Pair pair = (Pair) o;
                String text = (String) pair.getFirst();
                // Length of the pair's first component, which must be a String: ("abc", x) gives
                // 3.
                return text.length();
            case 16:
                CharSequence sequence = (CharSequence) o;
                return sequence.length();
            case 19:
                JsonBuilder options = (JsonBuilder) o;
                // Encodes properties at their defaults, skips unknown keys, accepts relaxed JSON,
                // coerces unusable input values to defaults and omits null properties on output.
                options.setEncodeDefaults(true);
                options.setIgnoreUnknownKeys(true);
                options.setLenient(true);
                options.setCoerceInputValues(true);
                options.setExplicitNulls(false);
                return Unit.INSTANCE;
            case 20:
                KClass kClass = (KClass) o;
                KSerializer serializer = i.H(kClass);
                // The interface fallback lets a serializer be chosen from the runtime class; a
                // non-interface class without a serializer still yields null.
                if (serializer == null && kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass).isInterface()) {
                    serializer = new PolymorphicSerializer(kClass);
                }

                return serializer;
            case 21:
                KClass nullableKClass = (KClass) o;
                KSerializer nullableSerializer = i.H(nullableKClass);
                if (nullableSerializer == null && kotlin.jvm.JvmClassMappingKt.getJavaClass(nullableKClass).isInterface()) {
                    nullableSerializer = new PolymorphicSerializer(nullableKClass);
                }

                // Same lookup as kind 20, but the result is made nullable so it also accepts null
                // values; a failed lookup stays null.
                return nullableSerializer != null ? BuiltinSerializersKt.getNullable(nullableSerializer) : null;
            case 22:
                String segment = (String) o;
                // Placeholders in braces are replaced by "_"
                return StringsKt.startsWith(segment, "{", false) && StringsKt.endsWith(segment, "}", false) ? "_" : segment;
            case 23:
                String literal = (String) o;
                // Quoting makes regex metacharacters literal, so "a.b" matches only the text a.b.
                return Pattern.quote(literal);
            case 24:
                MatchResult result = (MatchResult) o;
                return (String) result.getGroupValues().get(0);
            case 25:
                byte[] bytes = (byte[]) o;
                return new String(bytes, Charsets.UTF_8);
            case 26:
                Map.Entry quotedEntry = (Map.Entry) o;
                Object quotedKey = quotedEntry.getKey();
                Object quotedValue = quotedEntry.getValue();
                // Kind 26 quotes the value, e.g. key a with value 1 gives key: a -> value: '1';
                // kind 27 below is the same without quotes.
                return "key: " + quotedKey + " -> value: '" + quotedValue + "'";
            case 27:
                Map.Entry entry = (Map.Entry) o;
                Object key = entry.getKey();
                Object value = entry.getValue();
                return "key: " + key + " -> value: " + value;
            case 28:
                return o;
            default:
                ChatMessageEventModel model = (ChatMessageEventModel) o;
                // True for every chat event except a privacy-policy one, so used as a filter it
                // drops those.
                return !(model instanceof ChatMessageEventModel.PrivacyPolicyEventModel);
        }
    }
}
