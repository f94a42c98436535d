/*
 * Maps an integer kind to one small operation on a single input object, so one class can stand in
 * for many one-argument functions. The caller sets target and type and then calls run, which reads
 * target once and switches on type. Some kinds compute a value from the input: a type projection's
 * text, a coroutine dispatcher, an iterator, a null test, a character test or a product id. Other
 * kinds fill a serial descriptor builder with the elements of a JSON shape and return Unit. Kinds
 * that only need a non-null input check it and return Unit.
 */
package kotlin.jvm.internal;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import io.sentry.util.k_2;
import java.util.Map;
import java.util.Objects;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.internal.StringOpsKt;
import app.chat.serializers.LazyValueFactory;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import json.model.o;
import kotlinx.serialization.json.JsonObject.Companion;
import kotlinx.serialization.json.JsonObject;
import search.model.a6;
import search.model.d1_2;
import search.model.d5_2;
import search.model.i4_2;
import search.model.o1_2;
import search.model.p0_2;
import search.model.t1_2;
import search.model.x3_2;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.LinkedHashMapClassDesc;
import kotlin.collections.CollectionsKt;

// Library code R8 merged into a_2 (the kinds that no app code builds), moved here verbatim (left out of the build).
final class a_2LibraryParts {
    /**
     * target is the single input every kind reads, and type picks the kind; both must be set
     * before run, because neither has a default that selects useful work.
     */
    Object target; int type;

    void run() {
        Object obj = this.target;
        // Unit is shared by every kind whose work is a side effect or a null check, so they all
        // return the same value.
        Object unit = Unit.INSTANCE;
        // Kind 6 has no case of its own, so it falls to the default branch together with any
        // unlisted number.
        switch (this.type) {
            case 0:
                KTypeProjection kTypeProjection = (KTypeProjection) obj;
                kTypeProjection.getClass();
                // A null variance marks a star projection, which prints as a bare "*" whatever
                // type the projection holds.
                KVariance variance = kTypeProjection.a;
                if (variance == null) {
                    return "*";
                }
                KType type = kTypeProjection.b;
                // A TypeReference is asked for its own text through f(true); any other KType, or a
                // null one, goes through String.valueOf, which writes "null" for a null type.
                TypeReference typeReference = type instanceof TypeReference ? (TypeReference) type : null;
                String typeString = typeReference != null ? typeReference.f(true) : String.valueOf(type);
                // The ordinal follows the KVariance order INVARIANT, IN, OUT: with type text Int,
                // ordinal 0 gives "Int", 1 gives "in Int" and 2 gives "out Int".
                int ordinal = variance.ordinal();
                if (ordinal == 0) {
                    return typeString;
                }
                if (ordinal == 1) {
                    return "in ".concat(typeString);
                }
                if (ordinal == 2) {
                    return "out ".concat(typeString);
                }
                // Any other ordinal reaches the shared throw for a branch no value may reach, so
                // the null after it is never returned.
                k_2.b();
                return null;
            case 1:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // The coroutine context element is returned only when it is a CoroutineDispatcher;
                // any other element gives null, which lets a caller pick the dispatcher out of a
                // context.
                if (element instanceof CoroutineDispatcher) {
                    return element;
                }
                return null;
            case 2:
                // The sequence itself is not consumed here; the caller gets a fresh iterator over
                // it.
                return ((Sequence) obj).iterator();
            case 3:
                // Kind 3 is the identity function and returns its input unchanged, null included.
                return obj;
            case 4:
                // Kind 4 answers TRUE for a null input and FALSE for any other object.
                boolean z = true;
                if (obj != null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 5:
                ArraysKt.Z(null, obj);
                throw null;
            case 7:
                // Kinds 7 and 8 both test for a hyphen and give the same answer, for example TRUE
                // for '-' and FALSE for '+'.
                if (((Character) obj).charValue() == '-') {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 8:
                if (((Character) obj).charValue() == '-') {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 9:
                char charValue = ((Character) obj).charValue();
                // Both cases are accepted, so 'T' and 't' give TRUE and any other character FALSE.
                if (charValue == 'T' || charValue == 't') {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 10:
                // Kinds 10 and 11 both test for a colon and give the same answer.
                if (((Character) obj).charValue() == ':') {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 11:
                if (((Character) obj).charValue() == ':') {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 12:
                char charValue2 = ((Character) obj).charValue();
                // In ASCII ':' directly follows '9', so this range check accepts exactly the ten
                // digits: '7' gives TRUE, while ':' and '/' give FALSE.
                if ('0' > charValue2 || charValue2 >= ':') {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 13:
                ((Double) obj).getClass();
                return unit;
            case 14:
                ((OrderLine) obj).getClass();
                return unit;
            case 15:
                ((OrderLine) obj).getClass();
                return unit;
            case 16:
                ((OrderLine) obj).getClass();
                return unit;
            case 17:
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                classSerialDescriptorBuilder.getClass();
                // Each of the five elements gets its own descriptor, an o wrapping a
                // LazyValueFactory of its own kind from 25 to 29; every element passes false for
                // isOptional, so all five are required.
                LazyValueFactory primitiveFactory = new LazyValueFactory(25);
                classSerialDescriptorBuilder.element("JsonPrimitive", new o(primitiveFactory), CollectionsKt.emptyList(), false);
                LazyValueFactory nullFactory = new LazyValueFactory(26);
                classSerialDescriptorBuilder.element("JsonNull", new o(nullFactory), CollectionsKt.emptyList(), false);
                LazyValueFactory literalFactory = new LazyValueFactory(27);
                classSerialDescriptorBuilder.element("JsonLiteral", new o(literalFactory), CollectionsKt.emptyList(), false);
                LazyValueFactory objectFactory = new LazyValueFactory(28);
                classSerialDescriptorBuilder.element("JsonObject", new o(objectFactory), CollectionsKt.emptyList(), false);
                LazyValueFactory arrayFactory = new LazyValueFactory(29);
                classSerialDescriptorBuilder.element("JsonArray", new o(arrayFactory), CollectionsKt.emptyList(), false);
                return unit;
            case 18:
                Map.Entry entry = (Map.Entry) obj;
                String str = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // Mode 18 formats one map entry as the key written by StringOpsKt.printQuoted, then ':', then the
                // value's toString.
                StringOpsKt.printQuoted(sb, str);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            case 19:
                ((Boolean) obj).getClass();
                return unit;
            case 20:
                // Builds the descriptor of one search hit: only objectID is required, and the
                // remaining four elements are optional.
                ClassSerialDescriptorBuilder hitBuilder = (ClassSerialDescriptorBuilder) obj;
                hitBuilder.getClass();
                StringSerializer hitStringSerializer = StringSerializer.INSTANCE;
                SerialDescriptor hitStringDescriptor = StringSerializer.INSTANCE.getDescriptor();
                hitBuilder.element("objectID", hitStringDescriptor, CollectionsKt.emptyList(), false);
                SerializationStrategy highlightResultSerializer = o1_2.Companion.serializer();
                highlightResultSerializer.getClass();
                SerialDescriptor highlightResultDescriptor = highlightResultSerializer.getDescriptor();
                hitStringDescriptor.getClass();
                highlightResultDescriptor.getClass();
                // _highlightResult is described as a map from string keys to the o1_2 descriptor,
                // and _snippetResult in the same way with the a6 descriptor.
                hitBuilder.element("_highlightResult", new LinkedHashMapClassDesc(hitStringDescriptor, highlightResultDescriptor), CollectionsKt.emptyList(), true);
                SerializationStrategy snippetResultSerializer = a6.Companion.serializer();
                snippetResultSerializer.getClass();
                SerialDescriptor snippetResultDescriptor = snippetResultSerializer.getDescriptor();
                hitStringDescriptor.getClass();
                snippetResultDescriptor.getClass();
                hitBuilder.element("_snippetResult", new LinkedHashMapClassDesc(hitStringDescriptor, snippetResultDescriptor), CollectionsKt.emptyList(), true);
                hitBuilder.element("_rankingInfo", x3_2.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), true);
                IntSerializer hitIntSerializer = IntSerializer.INSTANCE;
                // _distinctSeqID is an optional int element.
                hitBuilder.element("_distinctSeqID", IntSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), true);
                return unit;
            case 21:
                // Builds the descriptor of a search response: hits is the only required element,
                // and every later element passes true for isOptional.
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder2 = (ClassSerialDescriptorBuilder) obj;
                classSerialDescriptorBuilder2.getClass();
                SerializationStrategy serializer = t1_2.Companion.serializer();
                serializer.getClass();
                SerialDescriptor hitsDescriptor = serializer.getDescriptor();
                // hits is a list whose elements use the t1_2 descriptor.
                classSerialDescriptorBuilder2.element("hits", new ArrayListClassDesc(Objects.requireNonNull(hitsDescriptor), 1), CollectionsKt.emptyList(), false);
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                // Despite its name, this variable holds the int descriptor, and
                // primitiveSerializer2 and primitiveSerializer3 below hold the string and boolean
                // descriptors, each reused across many elements.
                SerialDescriptor primitiveSerializer = IntSerializer.INSTANCE.getDescriptor();
                classSerialDescriptorBuilder2.element("abTestID", primitiveSerializer, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("abTestVariantID", primitiveSerializer, CollectionsKt.emptyList(), true);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                SerialDescriptor primitiveSerializer2 = StringSerializer.INSTANCE.getDescriptor();
                classSerialDescriptorBuilder2.element("aroundLatLng", primitiveSerializer2, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("automaticRadius", primitiveSerializer2, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("exhaustive", p0_2.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), true);
                Companion companion = JsonObject.Companion;
                SerializationStrategy serializer2 = companion.serializer();
                serializer2.getClass();
                SerialDescriptor appliedRulesDescriptor = serializer2.getDescriptor();
                // appliedRules is an optional list of JSON objects.
                classSerialDescriptorBuilder2.element("appliedRules", new ArrayListClassDesc(Objects.requireNonNull(appliedRulesDescriptor), 1), CollectionsKt.emptyList(), true);
                BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
                SerialDescriptor primitiveSerializer3 = BooleanSerializer.INSTANCE.getDescriptor();
                classSerialDescriptorBuilder2.element("exhaustiveFacetsCount", primitiveSerializer3, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("exhaustiveNbHits", primitiveSerializer3, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("exhaustiveTypo", primitiveSerializer3, CollectionsKt.emptyList(), true);
                primitiveSerializer2.getClass();
                primitiveSerializer.getClass();
                // facets nests two maps: each string key maps to a map from string to int.
                LinkedHashMapClassDesc mapSerializer = new LinkedHashMapClassDesc(primitiveSerializer2, primitiveSerializer);
                primitiveSerializer2.getClass();
                classSerialDescriptorBuilder2.element("facets", new LinkedHashMapClassDesc(primitiveSerializer2, mapSerializer), CollectionsKt.emptyList(), true);
                SerializationStrategy serializer3 = d1_2.Companion.serializer();
                serializer3.getClass();
                SerialDescriptor facetsStatsDescriptor = serializer3.getDescriptor();
                primitiveSerializer2.getClass();
                facetsStatsDescriptor.getClass();
                // facets_stats maps each string key to the d1_2 descriptor.
                classSerialDescriptorBuilder2.element("facets_stats", new LinkedHashMapClassDesc(primitiveSerializer2, facetsStatsDescriptor), CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("index", primitiveSerializer2, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("indexUsed", primitiveSerializer2, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("message", primitiveSerializer2, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("nbSortedHits", primitiveSerializer, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("parsedQuery", primitiveSerializer2, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("processingTimeMS", primitiveSerializer, CollectionsKt.emptyList(), true);
                // processingTimingsMS reuses the JsonObject serializer fetched above, so it is
                // described as a free-form JSON object.
                classSerialDescriptorBuilder2.element("processingTimingsMS", companion.serializer().getDescriptor(), CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("queryAfterRemoval", primitiveSerializer2, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("redirect", i4_2.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("renderingContent", d5_2.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("serverTimeMS", primitiveSerializer, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("serverUsed", primitiveSerializer2, CollectionsKt.emptyList(), true);
                // userData takes any JSON element, so its shape is not fixed by this descriptor.
                classSerialDescriptorBuilder2.element("userData", JsonElement.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("queryID", primitiveSerializer2, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("_automaticInsights", primitiveSerializer3, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("page", primitiveSerializer, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("nbHits", primitiveSerializer, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("nbPages", primitiveSerializer, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("hitsPerPage", primitiveSerializer, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("query", primitiveSerializer2, CollectionsKt.emptyList(), true);
                classSerialDescriptorBuilder2.element("params", primitiveSerializer2, CollectionsKt.emptyList(), true);
                return unit;
            case 22:
                // Kinds 22, 23, 27 and 28 all return the product's id; a null product throws
                // NullPointerException.
                return ((Product) obj).getId();
            case 23:
                return ((Product) obj).getId();
            case 24:
                ((OrderLine) obj).getClass();
                return unit;
            case 25:
                ((OrderLine) obj).getClass();
                return unit;
            case 26:
                ((OrderLine) obj).getClass();
                return unit;
            case 27:
                return ((Product) obj).getId();
            case 28:
                return ((Product) obj).getId();
            default:
                // The default branch serves kind 6 and every number without a case: it adds a
                // required string element named name, then a properties element built from a
                // contextual serializer for Map.
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder3 = (ClassSerialDescriptorBuilder) obj;
                classSerialDescriptorBuilder3.getClass();
                classSerialDescriptorBuilder3.element("name", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                KClass mapClass = Reflection.a.b(Map.class);
                KSerializer[] serializers = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                ClassSerialDescriptorBuilder.b(classSerialDescriptorBuilder3, "properties", (ClassSerialDescriptorBuilder) new ContextualSerializer(mapClass, null, serializers).e, 4);
                return unit;
        }
    }
}
