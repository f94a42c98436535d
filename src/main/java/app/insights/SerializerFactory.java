/*
 * Builds one serializer for the kind chosen at construction, as a Function0 that a Kotlin Lazy can
 * call. invoke does no caching of its own, so each call creates a new list, enum or sealed
 * serializer, and companion-based kinds return whatever those companions supply. Kinds 0 to 28
 * each have a case, and any other value, including a negative one, falls to the default and gets a
 * list serializer of SearchSerializer elements.
 */
package app.insights;

import com.algolia.client.model.insights.ConversionEvent;
import com.algolia.client.model.insights.PurchaseEvent;
import com.algolia.client.model.insights.ViewEvent;
import com.algolia.client.model.search.AdvancedSyntaxFeatures;
import com.algolia.client.model.search.AlternativesAsExact;

import analytics.EventSourceSerializers;
import es.bridavia.tienda.analytics.common.EventSource;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.StringSerializer;
import search.model.SearchSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

// Lazily builds the serializer selected by kind.
public final class SerializerFactory implements Function0 {
   /**
    * This value is fixed at construction. Several kinds give equivalent results: for example, 0,
    * 2, 4, 13, 18, 23 and 25 each yield a list of strings.
    */
   public final int kind;

   public SerializerFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return new ArrayListSerializer(StringSerializer.INSTANCE);
         case 1:
            return ConversionEvent.Companion.serializer();
         case 2:
            return new ArrayListSerializer(StringSerializer.INSTANCE);
         case 3:
            return ConversionEvent.Companion.serializer();
         case 4:
            return new ArrayListSerializer(StringSerializer.INSTANCE);
         case 5:
            // Kind 5 is a list whose elements use FilterValueSerializer kind 1, while kinds 6 to 9
            // return bare FilterValueSerializers of kind 2 or 0.
            return new ArrayListSerializer(new FilterValueSerializer(1));
         case 6:
            return new FilterValueSerializer(2);
         case 7:
            return new FilterValueSerializer(0);
         case 8:
            return new FilterValueSerializer(2);
         case 9:
            return new FilterValueSerializer(0);
         case 10:
            // The names array is matched to PurchaseEvent.values() by position, so its single
            // constant is written as purchase. The one null annotation row means that constant
            // carries no annotations.
            return EnumsKt.createMarkedEnumSerializer("com.algolia.client.model.insights.PurchaseEvent", PurchaseEvent.values(), new String[]{"purchase"}, new Annotation[][]{null});
         case 11:
            return ConversionEvent.Companion.serializer();
         case 12:
            return PurchaseEvent.Companion.serializer();
         case 13:
            return new ArrayListSerializer(StringSerializer.INSTANCE);
         case 14:
            // Kinds 14 and 19 build lists of object data, using the plain and after-search element
            // serializers respectively.
            return new ArrayListSerializer(ObjectDataSerializer.instance);
         case 15:
            return new FilterValueSerializer(3);
         case 16:
            return ConversionEvent.Companion.serializer();
         case 17:
            return PurchaseEvent.Companion.serializer();
         case 18:
            return new ArrayListSerializer(StringSerializer.INSTANCE);
         case 19:
            return new ArrayListSerializer(ObjectDataAfterSearchSerializer.INSTANCE);
         case 20:
            return new FilterValueSerializer(3);
         case 21:
            return EnumsKt.createMarkedEnumSerializer("com.algolia.client.model.insights.ViewEvent", ViewEvent.values(), new String[]{"view"}, new Annotation[][]{null});
         case 22:
            return ViewEvent.Companion.serializer();
         case 23:
            return new ArrayListSerializer(StringSerializer.INSTANCE);
         case 24:
            return ViewEvent.Companion.serializer();
         case 25:
            return new ArrayListSerializer(StringSerializer.INSTANCE);
         case 26:
            EventSourceSerializers eventSourceCompanion = EventSource.Companion;
            // This sealed serializer is given empty subclass and serializer arrays, so it
            // registers no subclasses of EventSource.
            return new SealedClassSerializer<>("es.bridavia.tienda.analytics.common.EventSource", Reflection.getOrCreateKotlinClass(EventSource.class), new KClass[0], new KSerializer[0], new Annotation[0]);
         case 27:
            // The names must line up with AdvancedSyntaxFeatures.values() order: the first
            // constant is written as exactPhrase and the second as excludeWords.
            return EnumsKt.createMarkedEnumSerializer("com.algolia.client.model.search.AdvancedSyntaxFeatures", AdvancedSyntaxFeatures.values(), new String[]{"exactPhrase", "excludeWords"}, new Annotation[][]{null, null});
         case 28:
            // The four names map by position onto AlternativesAsExact.values(), and there is one
            // null annotation row per constant.
            return EnumsKt.createMarkedEnumSerializer("com.algolia.client.model.search.AlternativesAsExact", AlternativesAsExact.values(), new String[]{"ignorePlurals", "singleWordSynonym", "multiWordsSynonym", "ignoreConjugations"}, new Annotation[][]{null, null, null, null});
         default:
            // Any kind not listed above, such as 29 or -1, reaches this branch.
            return new ArrayListSerializer(SearchSerializer.instance);
      }
   }
}
