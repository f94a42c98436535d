/*
 * Converts SearchParamsObject to and from kotlinx.serialization's encoders and decoders as one
 * structure of 73 named elements, each optional and nullable. The static block creates the single
 * INSTANCE and builds the descriptor, which lists every element name in index order.
 * childSerializers, deserialize and serialize all address elements by those same indexes, so index
 * i must mean the same field in the descriptor, in the child array, in the decode switch and in
 * the encode chain. Non-primitive fields take their serializer from
 * SearchParamsObject.lazySerializers at their own index, while strings, booleans and ints use the
 * built-in serializers. deserialize gathers values and three presence bitmasks into a
 * SearchParamsObject constructor call, and serialize writes fields back in index order.
 */
package search.model;

import com.algolia.client.model.search.ExactOnSingleWordQuery;
import com.algolia.client.model.search.Mode;
import com.algolia.client.model.search.QueryType;
import com.algolia.client.model.search.RemoveWordsIfNoResults;

import errors.SerializationErrors;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Holds no instance fields: all per-call work uses locals and the encoder or decoder passed in,
 * and the only state is the two static fields set once in the static block.
 */
public final class SearchParamsObjectSerializer implements GeneratedSerializer<SearchParamsObject> {
  /**
   * Assigned in the static block before the descriptor is built, because the descriptor
   * constructor takes this serializer as an argument.
   */
  public static final SearchParamsObjectSerializer INSTANCE;

  /**
   * Holds the 73 element names in index order, all marked optional. The same object is passed to
   * every beginStructure, element read, element write and endStructure call, so its order fixes
   * what each numeric index means.
   */
  private static final SerialDescriptor descriptor;

  /**
   * Returns one nullable serializer per element, at the element's own position in the descriptor:
   * position 0 is query and position 72 is reRankingApplyFilter. Each entry is the same serializer
   * that deserialize and serialize use for that index. If an entry is reordered while the
   * descriptor and the other two methods stay as they are, names are paired with the wrong
   * serializers.
   */
  @Override
  public final KSerializer<?>[] childSerializers() {
    // The array is indexed by element index, not by a running counter. The local for element i
    // reads lazy[i], so element4, which stands for index 3, reads lazy[3]. A Lazy computes its
    // value on the first getValue and returns that same value afterwards.
    Lazy[] lazy = SearchParamsObject.lazySerializers;
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    // getNullable wraps a serializer so the element accepts and emits null as well as its value
    // type. The same StringSerializer is wrapped again for each string element rather than sharing
    // one wrapper.
    KSerializer<?> element = BuiltinSerializersKt.getNullable(stringSerializer);
    KSerializer<?> element2 = BuiltinSerializersKt.getNullable(stringSerializer);
    KSerializer<?> element3 = BuiltinSerializersKt.getNullable(stringSerializer);
    // Index 3 is the first element whose serializer comes from the lazy array. Every non-primitive
    // element in this method follows the same pattern: the index read from lazy equals the element
    // index, which is one less than the local's number.
    KSerializer<?> element4 = BuiltinSerializersKt.getNullable((KSerializer) lazy[3].getValue());
    KSerializer<?> element5 = BuiltinSerializersKt.getNullable((KSerializer) lazy[4].getValue());
    KSerializer<?> element6 = BuiltinSerializersKt.getNullable((KSerializer) lazy[5].getValue());
    KSerializer<?> element7 = BuiltinSerializersKt.getNullable((KSerializer) lazy[6].getValue());
    // One BooleanSerializer reference is kept in a local and reused for every boolean element
    // below, starting at index 7.
    BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
    KSerializer<?> element8 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element9 = BuiltinSerializersKt.getNullable((KSerializer) lazy[8].getValue());
    KSerializer<?> element10 = BuiltinSerializersKt.getNullable((KSerializer) lazy[9].getValue());
    KSerializer<?> element11 = BuiltinSerializersKt.getNullable(booleanSerializer);
    // The same reuse applies to IntSerializer, first needed for index 11.
    IntSerializer intSerializer = IntSerializer.INSTANCE;
    KSerializer<?> element12 = BuiltinSerializersKt.getNullable(intSerializer);
    KSerializer<?> element13 = BuiltinSerializersKt.getNullable(intSerializer);
    KSerializer<?> element14 = BuiltinSerializersKt.getNullable(intSerializer);
    KSerializer<?> element15 = BuiltinSerializersKt.getNullable(stringSerializer);
    KSerializer<?> element16 = BuiltinSerializersKt.getNullable(booleanSerializer);
    // Index 16 (aroundRadius) reads lazy[16], whose value must produce the type that deserialize
    // casts index 16 to.
    KSerializer<?> element17 = BuiltinSerializersKt.getNullable((KSerializer) lazy[16].getValue());
    KSerializer<?> element18 = BuiltinSerializersKt.getNullable((KSerializer) lazy[17].getValue());
    KSerializer<?> element19 = BuiltinSerializersKt.getNullable(intSerializer);
    KSerializer<?> element20 = BuiltinSerializersKt.getNullable((KSerializer) lazy[19].getValue());
    KSerializer<?> element21 = BuiltinSerializersKt.getNullable((KSerializer) lazy[20].getValue());
    KSerializer<?> element22 = BuiltinSerializersKt.getNullable((KSerializer) lazy[21].getValue());
    KSerializer<?> element23 = BuiltinSerializersKt.getNullable((KSerializer) lazy[22].getValue());
    KSerializer<?> element24 = BuiltinSerializersKt.getNullable(intSerializer);
    KSerializer<?> element25 = BuiltinSerializersKt.getNullable(stringSerializer);
    KSerializer<?> element26 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element27 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element28 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element29 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element30 = BuiltinSerializersKt.getNullable((KSerializer) lazy[29].getValue());
    KSerializer<?> element31 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element32 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element33 = BuiltinSerializersKt.getNullable((KSerializer) lazy[32].getValue());
    KSerializer<?> element34 = BuiltinSerializersKt.getNullable((KSerializer) lazy[33].getValue());
    KSerializer<?> element35 = BuiltinSerializersKt.getNullable(intSerializer);
    KSerializer<?> element36 = BuiltinSerializersKt.getNullable((KSerializer) lazy[35].getValue());
    KSerializer<?> element37 = BuiltinSerializersKt.getNullable((KSerializer) lazy[36].getValue());
    KSerializer<?> element38 = BuiltinSerializersKt.getNullable(stringSerializer);
    KSerializer<?> element39 = BuiltinSerializersKt.getNullable(stringSerializer);
    KSerializer<?> element40 = BuiltinSerializersKt.getNullable(stringSerializer);
    KSerializer<?> element41 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element42 = BuiltinSerializersKt.getNullable(intSerializer);
    KSerializer<?> element43 = BuiltinSerializersKt.getNullable(intSerializer);
    KSerializer<?> element44 = BuiltinSerializersKt.getNullable(intSerializer);
    // Index 44 (typoTolerance) reads lazy[44]; as with every lazy entry, the same serializer is
    // used again when decoding and encoding index 44.
    KSerializer<?> element45 = BuiltinSerializersKt.getNullable((KSerializer) lazy[44].getValue());
    KSerializer<?> element46 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element47 = BuiltinSerializersKt.getNullable((KSerializer) lazy[46].getValue());
    KSerializer<?> element48 = BuiltinSerializersKt.getNullable((KSerializer) lazy[47].getValue());
    KSerializer<?> element49 = BuiltinSerializersKt.getNullable((KSerializer) lazy[48].getValue());
    KSerializer<?> element50 = BuiltinSerializersKt.getNullable((KSerializer) lazy[49].getValue());
    KSerializer<?> element51 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element52 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element53 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element54 = BuiltinSerializersKt.getNullable((KSerializer) lazy[53].getValue());
    KSerializer<?> element55 = BuiltinSerializersKt.getNullable((KSerializer) lazy[54].getValue());
    KSerializer<?> element56 = BuiltinSerializersKt.getNullable((KSerializer) lazy[55].getValue());
    // Index 56 (semanticSearch) uses ReplaceSynonymsSerializer.INSTANCE directly instead of a lazy
    // entry. deserialize and serialize use that same object at index 56, so all three places must
    // change together.
    KSerializer<?> element57 = BuiltinSerializersKt.getNullable(ReplaceSynonymsSerializer.INSTANCE);
    KSerializer<?> element58 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element59 = BuiltinSerializersKt.getNullable((KSerializer) lazy[58].getValue());
    KSerializer<?> element60 = BuiltinSerializersKt.getNullable((KSerializer) lazy[59].getValue());
    KSerializer<?> element61 = BuiltinSerializersKt.getNullable((KSerializer) lazy[60].getValue());
    KSerializer<?> element62 = BuiltinSerializersKt.getNullable((KSerializer) lazy[61].getValue());
    KSerializer<?> element63 = BuiltinSerializersKt.getNullable((KSerializer) lazy[62].getValue());
    KSerializer<?> element64 = BuiltinSerializersKt.getNullable((KSerializer) lazy[63].getValue());
    KSerializer<?> element65 = BuiltinSerializersKt.getNullable(booleanSerializer);
    KSerializer<?> element66 = BuiltinSerializersKt.getNullable(intSerializer);
    KSerializer<?> element67 = BuiltinSerializersKt.getNullable((KSerializer) lazy[66].getValue());
    KSerializer<?> element68 = BuiltinSerializersKt.getNullable(intSerializer);
    KSerializer<?> element69 = BuiltinSerializersKt.getNullable(stringSerializer);
    KSerializer<?> element70 = BuiltinSerializersKt.getNullable(booleanSerializer);
    // Index 70 (renderingContent) likewise takes ClickAnalyticsSerializer.INSTANCE directly,
    // matching the decode case and the encode call for index 70.
    KSerializer<?> element71 = BuiltinSerializersKt.getNullable(ClickAnalyticsSerializer.INSTANCE);
    KSerializer<?> element72 = BuiltinSerializersKt.getNullable(booleanSerializer);
    // Index 72, the last element, reads lazy[72]; lazy entries that no element index names are
    // never read here.
    KSerializer<?> element73 = BuiltinSerializersKt.getNullable((KSerializer) lazy[72].getValue());

    // The array has one entry per descriptor element, 73 in all, listed in the descriptor's order.
    return new KSerializer<?>[] {element, element2, element3, element4, element5, element6, element7, element8, element9, element10, element11, element12, element13, element14, element15, element16, element17, element18, element19, element20, element21, element22, element23, element24, element25, element26, element27, element28, element29, element30, element31, element32, element33, element34, element35, element36, element37, element38, element39, element40, element41, element42, element43, element44, element45, element46, element47, element48, element49, element50, element51, element52, element53, element54, element55, element56, element57, element58, element59, element60, element61, element62, element63, element64, element65, element66, element67, element68, element69, element70, element71, element72, element73};
  }

  /**
   * Reads elements in whatever order the decoder reports them, stores each one in its local, and
   * builds the object only after the decoder signals the end. An element that never appears keeps
   * null and leaves its bit unset. An element present with a null value also yields null, but its
   * bit is set, so the masks passed on tell the two cases apart.
   */
  @Override
  public final SearchParamsObject deserialize(Decoder decoder) {
    // The descriptor is copied to a local once and passed to every decoder call below.
    SerialDescriptor desc = descriptor;
    // beginStructure must come before any element is read, and endStructure closes the structure
    // after the loop; both calls use the same descriptor.
    CompositeDecoder composite = decoder.beginStructure(desc);
    // Lazy serializers are looked up by element index inside each case, so only the entries for
    // elements actually present in the input are forced.
    Lazy[] lazy = SearchParamsObject.lazySerializers;
    // Cleared only by the -1 end marker; each known index keeps the loop running.
    boolean decoding = true;
    // Bits of the elements read: seen0 for elements 0-31, seen1 for 32-63, seen2 for 64-72
    int seen0 = 0, seen1 = 0, seen2 = 0;
    // One local per element, each starting at null, so an element missing from the input reaches
    // the constructor as null. The raw List locals carry no element type here; that type is set by
    // the lazy serializer for their index.
    String query = null;
    String similarQuery = null;
    String filters = null;
    FacetFilters facetFilters = null;
    OptionalFilters optionalFilters = null;
    NumericFilters numericFilters = null;
    TagFilters tagFilters = null;
    Boolean sumOrFiltersScores = null;
    List restrictSearchableAttributes = null;
    List facets = null;
    Boolean facetingAfterDistinct = null;
    Integer page = null;
    Integer offset = null;
    Integer length = null;
    String aroundLatLng = null;
    Boolean aroundLatLngViaIP = null;
    AddressPickerView aroundRadius = null;
    AddressListView aroundPrecision = null;
    Integer minimumAroundRadius = null;
    InsideBoundingBox insideBoundingBox = null;
    List insidePolygon = null;
    List naturalLanguages = null;
    List ruleContexts = null;
    Integer personalizationImpact = null;
    String userToken = null;
    Boolean getRankingInfo = null;
    Boolean synonyms = null;
    Boolean clickAnalytics = null;
    Boolean analytics = null;
    List analyticsTags = null;
    Boolean percentileComputation = null;
    Boolean enableABTest = null;
    List attributesToRetrieve = null;
    List ranking = null;
    Integer relevancyStrictness = null;
    List attributesToHighlight = null;
    List attributesToSnippet = null;
    String highlightPreTag = null;
    String highlightPostTag = null;
    String snippetEllipsisText = null;
    Boolean restrictHighlightAndSnippetArrays = null;
    Integer hitsPerPage = null;
    Integer minWordSizefor1Typo = null;
    Integer minWordSizefor2Typos = null;
    TypoTolerance typoTolerance = null;
    Boolean allowTyposOnNumericTokens = null;
    List disableTypoToleranceOnAttributes = null;
    OrderLinesRequest ignorePlurals = null;
    SearchApiCompanionInterface removeStopWords = null;
    List queryLanguages = null;
    Boolean decompoundQuery = null;
    Boolean enableRules = null;
    Boolean enablePersonalization = null;
    QueryType queryType = null;
    RemoveWordsIfNoResults removeWordsIfNoResults = null;
    Mode mode = null;
    SearchAnalytics semanticSearch = null;
    Boolean advancedSyntax = null;
    SynonymsSettings optionalWords = null;
    List disableExactOnAttributes = null;
    ExactOnSingleWordQuery exactOnSingleWordQuery = null;
    List alternativesAsExact = null;
    List advancedSyntaxFeatures = null;
    SemanticSettings distinct = null;
    Boolean replaceSynonymsInHighlight = null;
    Integer minProximity = null;
    List responseFields = null;
    Integer maxValuesPerFacet = null;
    String sortFacetValuesBy = null;
    Boolean attributeCriteriaComputedByMinProximity = null;
    ClickAnalyticsSerializerResult renderingContent = null;
    Boolean enableReRanking = null;
    RenderingContent reRankingApplyFilter = null;
    // Runs until the decoder returns the end marker. A decoder may report indexes in any order or
    // skip some, and each case is handled on its own.
    while (decoding) {
      // The index follows the descriptor's element order, so a decoder that matches by name
      // returns 0 for query and 72 for reRankingApplyFilter.
      int index = composite.decodeElementIndex(desc);
      switch (index) {
        // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain; clearing the flag ends
        // the loop so that endStructure runs next.
        case -1:
          decoding = false;
          break;
        // Each case passes the current local in as the previous value, assigns the result back and
        // sets the element's bit. If an index arrives twice, the later read replaces the earlier
        // value, and the OR leaves the already-set bit as it was.
        case 0:
          query = (String) composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, query);
          seen0 |= 1;
          break;
        // Bit k of seen0 is 1 << k for element k, so element 1 sets 2 and element 2 sets 4.
        case 1:
          similarQuery = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, similarQuery);
          seen0 |= 2;
          break;
        case 2:
          filters = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, filters);
          seen0 |= 4;
          break;
        // Non-primitive elements fetch their deserializer from lazy at the case's own index, here
        // lazy[3]. The result is cast to the field's class, so the lazy entry must produce that
        // class or the cast throws ClassCastException.
        case 3:
          facetFilters = (FacetFilters) composite.decodeNullableSerializableElement(desc, 3, (DeserializationStrategy) lazy[3].getValue(), facetFilters);
          seen0 |= 8;
          break;
        case 4:
          optionalFilters = (OptionalFilters) composite.decodeNullableSerializableElement(desc, 4, (DeserializationStrategy) lazy[4].getValue(), optionalFilters);
          seen0 |= 16;
          break;
        case 5:
          numericFilters = (NumericFilters) composite.decodeNullableSerializableElement(desc, 5, (DeserializationStrategy) lazy[5].getValue(), numericFilters);
          seen0 |= 32;
          break;
        case 6:
          tagFilters = (TagFilters) composite.decodeNullableSerializableElement(desc, 6, (DeserializationStrategy) lazy[6].getValue(), tagFilters);
          seen0 |= 64;
          break;
        // Boolean elements decode through BooleanSerializer, so a present element yields a Boolean
        // object or null, never a primitive default.
        case 7:
          sumOrFiltersScores = (Boolean) composite.decodeNullableSerializableElement(desc, 7, BooleanSerializer.INSTANCE, sumOrFiltersScores);
          seen0 |= 128;
          break;
        case 8:
          restrictSearchableAttributes = (List) composite.decodeNullableSerializableElement(desc, 8, (DeserializationStrategy) lazy[8].getValue(), restrictSearchableAttributes);
          seen0 |= 256;
          break;
        case 9:
          facets = (List) composite.decodeNullableSerializableElement(desc, 9, (DeserializationStrategy) lazy[9].getValue(), facets);
          seen0 |= 512;
          break;
        case 10:
          facetingAfterDistinct = (Boolean) composite.decodeNullableSerializableElement(desc, 10, BooleanSerializer.INSTANCE, facetingAfterDistinct);
          seen0 |= 1024;
          break;
        // Int elements decode through IntSerializer into Integer locals, so an absent page stays
        // null instead of becoming 0.
        case 11:
          page = (Integer) composite.decodeNullableSerializableElement(desc, 11, IntSerializer.INSTANCE, page);
          seen0 |= 2048;
          break;
        case 12:
          offset = (Integer) composite.decodeNullableSerializableElement(desc, 12, IntSerializer.INSTANCE, offset);
          seen0 |= 4096;
          break;
        case 13:
          length = (Integer) composite.decodeNullableSerializableElement(desc, 13, IntSerializer.INSTANCE, length);
          seen0 |= 8192;
          break;
        case 14:
          aroundLatLng = (String) composite.decodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, aroundLatLng);
          seen0 |= 16384;
          break;
        case 15:
          aroundLatLngViaIP = (Boolean) composite.decodeNullableSerializableElement(desc, 15, BooleanSerializer.INSTANCE, aroundLatLngViaIP);
          seen0 |= 32768;
          break;
        case 16:
          // The bit for element 16 is 1 << 16 = 65536, the same bit position as the index.
          aroundRadius = (AddressPickerView) composite.decodeNullableSerializableElement(desc, 16, (DeserializationStrategy) lazy[16].getValue(), aroundRadius);
          seen0 |= 65536;
          break;
        case 17:
          aroundPrecision = (AddressListView) composite.decodeNullableSerializableElement(desc, 17, (DeserializationStrategy) lazy[17].getValue(), aroundPrecision);
          seen0 |= 131072;
          break;
        case 18:
          minimumAroundRadius = (Integer) composite.decodeNullableSerializableElement(desc, 18, IntSerializer.INSTANCE, minimumAroundRadius);
          seen0 |= 262144;
          break;
        case 19:
          insideBoundingBox = (InsideBoundingBox) composite.decodeNullableSerializableElement(desc, 19, (DeserializationStrategy) lazy[19].getValue(), insideBoundingBox);
          seen0 |= 524288;
          break;
        case 20:
          insidePolygon = (List) composite.decodeNullableSerializableElement(desc, 20, (DeserializationStrategy) lazy[20].getValue(), insidePolygon);
          seen0 |= 1048576;
          break;
        case 21:
          naturalLanguages = (List) composite.decodeNullableSerializableElement(desc, 21, (DeserializationStrategy) lazy[21].getValue(), naturalLanguages);
          seen0 |= 2097152;
          break;
        case 22:
          ruleContexts = (List) composite.decodeNullableSerializableElement(desc, 22, (DeserializationStrategy) lazy[22].getValue(), ruleContexts);
          seen0 |= 4194304;
          break;
        case 23:
          personalizationImpact = (Integer) composite.decodeNullableSerializableElement(desc, 23, IntSerializer.INSTANCE, personalizationImpact);
          seen0 |= 8388608;
          break;
        case 24:
          userToken = (String) composite.decodeNullableSerializableElement(desc, 24, StringSerializer.INSTANCE, userToken);
          seen0 |= 16777216;
          break;
        case 25:
          getRankingInfo = (Boolean) composite.decodeNullableSerializableElement(desc, 25, BooleanSerializer.INSTANCE, getRankingInfo);
          seen0 |= 33554432;
          break;
        case 26:
          synonyms = (Boolean) composite.decodeNullableSerializableElement(desc, 26, BooleanSerializer.INSTANCE, synonyms);
          seen0 |= 67108864;
          break;
        case 27:
          clickAnalytics = (Boolean) composite.decodeNullableSerializableElement(desc, 27, BooleanSerializer.INSTANCE, clickAnalytics);
          seen0 |= 134217728;
          break;
        case 28:
          analytics = (Boolean) composite.decodeNullableSerializableElement(desc, 28, BooleanSerializer.INSTANCE, analytics);
          seen0 |= 268435456;
          break;
        case 29:
          analyticsTags = (List) composite.decodeNullableSerializableElement(desc, 29, (DeserializationStrategy) lazy[29].getValue(), analyticsTags);
          seen0 |= 536870912;
          break;
        case 30:
          percentileComputation = (Boolean) composite.decodeNullableSerializableElement(desc, 30, BooleanSerializer.INSTANCE, percentileComputation);
          seen0 |= 1073741824;
          break;
        // Bit 31 is the sign bit, so element 31 ORs in Integer.MIN_VALUE (0x80000000); once this
        // element has been read, seen0 is negative.
        case 31:
          enableABTest = (Boolean) composite.decodeNullableSerializableElement(desc, 31, BooleanSerializer.INSTANCE, enableABTest);
          seen0 |= Integer.MIN_VALUE;
          break;
        // Index 32 starts the second mask at bit 0, so the bit is 1 << (index - 32); element 45
        // later sets 1 << 13 = 8192 in seen1.
        case 32:
          attributesToRetrieve = (List) composite.decodeNullableSerializableElement(desc, 32, (DeserializationStrategy) lazy[32].getValue(), attributesToRetrieve);
          seen1 |= 1;
          break;
        case 33:
          ranking = (List) composite.decodeNullableSerializableElement(desc, 33, (DeserializationStrategy) lazy[33].getValue(), ranking);
          seen1 |= 2;
          break;
        case 34:
          relevancyStrictness = (Integer) composite.decodeNullableSerializableElement(desc, 34, IntSerializer.INSTANCE, relevancyStrictness);
          seen1 |= 4;
          break;
        case 35:
          attributesToHighlight = (List) composite.decodeNullableSerializableElement(desc, 35, (DeserializationStrategy) lazy[35].getValue(), attributesToHighlight);
          seen1 |= 8;
          break;
        case 36:
          attributesToSnippet = (List) composite.decodeNullableSerializableElement(desc, 36, (DeserializationStrategy) lazy[36].getValue(), attributesToSnippet);
          seen1 |= 16;
          break;
        case 37:
          highlightPreTag = (String) composite.decodeNullableSerializableElement(desc, 37, StringSerializer.INSTANCE, highlightPreTag);
          seen1 |= 32;
          break;
        case 38:
          highlightPostTag = (String) composite.decodeNullableSerializableElement(desc, 38, StringSerializer.INSTANCE, highlightPostTag);
          seen1 |= 64;
          break;
        case 39:
          snippetEllipsisText = (String) composite.decodeNullableSerializableElement(desc, 39, StringSerializer.INSTANCE, snippetEllipsisText);
          seen1 |= 128;
          break;
        case 40:
          restrictHighlightAndSnippetArrays = (Boolean) composite.decodeNullableSerializableElement(desc, 40, BooleanSerializer.INSTANCE, restrictHighlightAndSnippetArrays);
          seen1 |= 256;
          break;
        case 41:
          hitsPerPage = (Integer) composite.decodeNullableSerializableElement(desc, 41, IntSerializer.INSTANCE, hitsPerPage);
          seen1 |= 512;
          break;
        case 42:
          minWordSizefor1Typo = (Integer) composite.decodeNullableSerializableElement(desc, 42, IntSerializer.INSTANCE, minWordSizefor1Typo);
          seen1 |= 1024;
          break;
        case 43:
          minWordSizefor2Typos = (Integer) composite.decodeNullableSerializableElement(desc, 43, IntSerializer.INSTANCE, minWordSizefor2Typos);
          seen1 |= 2048;
          break;
        case 44:
          typoTolerance = (TypoTolerance) composite.decodeNullableSerializableElement(desc, 44, (DeserializationStrategy) lazy[44].getValue(), typoTolerance);
          seen1 |= 4096;
          break;
        case 45:
          allowTyposOnNumericTokens = (Boolean) composite.decodeNullableSerializableElement(desc, 45, BooleanSerializer.INSTANCE, allowTyposOnNumericTokens);
          seen1 |= 8192;
          break;
        case 46:
          disableTypoToleranceOnAttributes = (List) composite.decodeNullableSerializableElement(desc, 46, (DeserializationStrategy) lazy[46].getValue(), disableTypoToleranceOnAttributes);
          seen1 |= 16384;
          break;
        case 47:
          // Index 47 (ignorePlurals) is cast to OrderLinesRequest, the type of its local, so
          // lazy[47] must produce that type.
          ignorePlurals = (OrderLinesRequest) composite.decodeNullableSerializableElement(desc, 47, (DeserializationStrategy) lazy[47].getValue(), ignorePlurals);
          seen1 |= 32768;
          break;
        case 48:
          removeStopWords = (SearchApiCompanionInterface) composite.decodeNullableSerializableElement(desc, 48, (DeserializationStrategy) lazy[48].getValue(), removeStopWords);
          seen1 |= 65536;
          break;
        case 49:
          queryLanguages = (List) composite.decodeNullableSerializableElement(desc, 49, (DeserializationStrategy) lazy[49].getValue(), queryLanguages);
          seen1 |= 131072;
          break;
        case 50:
          decompoundQuery = (Boolean) composite.decodeNullableSerializableElement(desc, 50, BooleanSerializer.INSTANCE, decompoundQuery);
          seen1 |= 262144;
          break;
        case 51:
          enableRules = (Boolean) composite.decodeNullableSerializableElement(desc, 51, BooleanSerializer.INSTANCE, enableRules);
          seen1 |= 524288;
          break;
        case 52:
          enablePersonalization = (Boolean) composite.decodeNullableSerializableElement(desc, 52, BooleanSerializer.INSTANCE, enablePersonalization);
          seen1 |= 1048576;
          break;
        case 53:
          queryType = (QueryType) composite.decodeNullableSerializableElement(desc, 53, (DeserializationStrategy) lazy[53].getValue(), queryType);
          seen1 |= 2097152;
          break;
        case 54:
          removeWordsIfNoResults = (RemoveWordsIfNoResults) composite.decodeNullableSerializableElement(desc, 54, (DeserializationStrategy) lazy[54].getValue(), removeWordsIfNoResults);
          seen1 |= 4194304;
          break;
        case 55:
          mode = (Mode) composite.decodeNullableSerializableElement(desc, 55, (DeserializationStrategy) lazy[55].getValue(), mode);
          seen1 |= 8388608;
          break;
        case 56:
          // Index 56 decodes with ReplaceSynonymsSerializer.INSTANCE rather than a lazy entry,
          // matching childSerializers and serialize for that index.
          semanticSearch = (SearchAnalytics) composite.decodeNullableSerializableElement(desc, 56, ReplaceSynonymsSerializer.INSTANCE, semanticSearch);
          seen1 |= 16777216;
          break;
        case 57:
          advancedSyntax = (Boolean) composite.decodeNullableSerializableElement(desc, 57, BooleanSerializer.INSTANCE, advancedSyntax);
          seen1 |= 33554432;
          break;
        case 58:
          optionalWords = (SynonymsSettings) composite.decodeNullableSerializableElement(desc, 58, (DeserializationStrategy) lazy[58].getValue(), optionalWords);
          seen1 |= 67108864;
          break;
        case 59:
          disableExactOnAttributes = (List) composite.decodeNullableSerializableElement(desc, 59, (DeserializationStrategy) lazy[59].getValue(), disableExactOnAttributes);
          seen1 |= 134217728;
          break;
        case 60:
          exactOnSingleWordQuery = (ExactOnSingleWordQuery) composite.decodeNullableSerializableElement(desc, 60, (DeserializationStrategy) lazy[60].getValue(), exactOnSingleWordQuery);
          seen1 |= 268435456;
          break;
        case 61:
          alternativesAsExact = (List) composite.decodeNullableSerializableElement(desc, 61, (DeserializationStrategy) lazy[61].getValue(), alternativesAsExact);
          seen1 |= 536870912;
          break;
        case 62:
          advancedSyntaxFeatures = (List) composite.decodeNullableSerializableElement(desc, 62, (DeserializationStrategy) lazy[62].getValue(), advancedSyntaxFeatures);
          seen1 |= 1073741824;
          break;
        case 63:
          distinct = (SemanticSettings) composite.decodeNullableSerializableElement(desc, 63, (DeserializationStrategy) lazy[63].getValue(), distinct);
          // Element 63 sets the sign bit of seen1, just as element 31 does in seen0.
          seen1 |= Integer.MIN_VALUE;
          break;
        // The third mask starts here; its highest bit is 1 << (72 - 64) = 256 for element 72, so
        // seen2 never exceeds 511.
        case 64:
          replaceSynonymsInHighlight = (Boolean) composite.decodeNullableSerializableElement(desc, 64, BooleanSerializer.INSTANCE, replaceSynonymsInHighlight);
          seen2 |= 1;
          break;
        case 65:
          minProximity = (Integer) composite.decodeNullableSerializableElement(desc, 65, IntSerializer.INSTANCE, minProximity);
          seen2 |= 2;
          break;
        case 66:
          responseFields = (List) composite.decodeNullableSerializableElement(desc, 66, (DeserializationStrategy) lazy[66].getValue(), responseFields);
          seen2 |= 4;
          break;
        case 67:
          maxValuesPerFacet = (Integer) composite.decodeNullableSerializableElement(desc, 67, IntSerializer.INSTANCE, maxValuesPerFacet);
          seen2 |= 8;
          break;
        case 68:
          sortFacetValuesBy = (String) composite.decodeNullableSerializableElement(desc, 68, StringSerializer.INSTANCE, sortFacetValuesBy);
          seen2 |= 16;
          break;
        case 69:
          attributeCriteriaComputedByMinProximity = (Boolean) composite.decodeNullableSerializableElement(desc, 69, BooleanSerializer.INSTANCE, attributeCriteriaComputedByMinProximity);
          seen2 |= 32;
          break;
        case 70:
          // Index 70 decodes with ClickAnalyticsSerializer.INSTANCE directly; its result is cast
          // to ClickAnalyticsSerializerResult, so that serializer must produce that type.
          renderingContent = (ClickAnalyticsSerializerResult) composite.decodeNullableSerializableElement(desc, 70, ClickAnalyticsSerializer.INSTANCE, renderingContent);
          seen2 |= 64;
          break;
        case 71:
          enableReRanking = (Boolean) composite.decodeNullableSerializableElement(desc, 71, BooleanSerializer.INSTANCE, enableReRanking);
          seen2 |= 128;
          break;
        case 72:
          // Index 72 closes the known range. Any larger index falls through to the default case.
          reRankingApplyFilter = (RenderingContent) composite.decodeNullableSerializableElement(desc, 72, (DeserializationStrategy) lazy[72].getValue(), reRankingApplyFilter);
          seen2 |= 256;
          break;
        // Reached for any index other than -1 through 72. The index goes to
        // SerializationErrors.unknownElementIndex, and if that call returns normally, deserialize
        // returns null at once, without calling endStructure or building an object.
        default:
          SerializationErrors.unknownElementIndex(index);
          return null;
      }
    }
    // Runs only after the end marker has been read, and must follow the last element read so the
    // decoder can finish the structure.
    composite.endStructure(desc);
    // Passes the three masks first, then the 73 values in descriptor index order. The
    // constructor's parameter order must match this order exactly: many neighbouring values share
    // a type, so a swap would still type-check.
    return new SearchParamsObject(seen0, seen1, seen2, query, similarQuery, filters, facetFilters, optionalFilters, numericFilters, tagFilters, sumOrFiltersScores, restrictSearchableAttributes, facets, facetingAfterDistinct, page, offset, length, aroundLatLng, aroundLatLngViaIP, aroundRadius, aroundPrecision, minimumAroundRadius, insideBoundingBox, insidePolygon, naturalLanguages, ruleContexts, personalizationImpact, userToken, getRankingInfo, synonyms, clickAnalytics, analytics, analyticsTags, percentileComputation, enableABTest, attributesToRetrieve, ranking, relevancyStrictness, attributesToHighlight, attributesToSnippet, highlightPreTag, highlightPostTag, snippetEllipsisText, restrictHighlightAndSnippetArrays, hitsPerPage, minWordSizefor1Typo, minWordSizefor2Typos, typoTolerance, allowTyposOnNumericTokens, disableTypoToleranceOnAttributes, ignorePlurals, removeStopWords, queryLanguages, decompoundQuery, enableRules, enablePersonalization, queryType, removeWordsIfNoResults, mode, semanticSearch, advancedSyntax, optionalWords, disableExactOnAttributes, exactOnSingleWordQuery, alternativesAsExact, advancedSyntaxFeatures, distinct, replaceSynonymsInHighlight, minProximity, responseFields, maxValuesPerFacet, sortFacetValuesBy, attributeCriteriaComputedByMinProximity, renderingContent, enableReRanking, reRankingApplyFilter);
  }

  /**
   * Returns the shared descriptor built once in the static block; every call returns the same
   * object.
   */
  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Writes fields in index order, 0 to 72, between beginStructure and endStructure, each with the
   * same serializer that deserialize uses for that index. A null field is skipped entirely unless
   * the encoder asks for defaults, in which case a null is written for it. For example, with an
   * encoder that skips defaults and only query set, the output holds element 0 alone.
   */
  @Override
  public final void serialize(Encoder encoder, SearchParamsObject searchParamsObject) {
    // The descriptor passed here and to each element write is the same static one, so the indexes
    // below line up with the names added in the static block.
    CompositeEncoder composite = encoder.beginStructure(descriptor);
    // Same per-index lookup as in the other methods: the element at index i takes lazy[i].
    Lazy[] lazy = SearchParamsObject.lazySerializers;
    // Each element is written when the encoder asks for it regardless of its value, or when it is set
    if (composite.shouldEncodeElementDefault(descriptor, 0) || searchParamsObject.query != null) {
      // The value goes through the nullable element call, so an explicit null is written when the
      // encoder asks for defaults on a null field.
      composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, searchParamsObject.query);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || searchParamsObject.similarQuery != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, searchParamsObject.similarQuery);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || searchParamsObject.filters != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, searchParamsObject.filters);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || searchParamsObject.facetFilters != null) {
      // Lazy entries are cast to SerializationStrategy here and to DeserializationStrategy in
      // deserialize; a KSerializer is both, so one lazy entry serves both directions.
      composite.encodeNullableSerializableElement(descriptor, 3, (SerializationStrategy) lazy[3].getValue(), searchParamsObject.facetFilters);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || searchParamsObject.optionalFilters != null) {
      composite.encodeNullableSerializableElement(descriptor, 4, (SerializationStrategy) lazy[4].getValue(), searchParamsObject.optionalFilters);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || searchParamsObject.numericFilters != null) {
      composite.encodeNullableSerializableElement(descriptor, 5, (SerializationStrategy) lazy[5].getValue(), searchParamsObject.numericFilters);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 6) || searchParamsObject.tagFilters != null) {
      composite.encodeNullableSerializableElement(descriptor, 6, (SerializationStrategy) lazy[6].getValue(), searchParamsObject.tagFilters);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 7) || searchParamsObject.sumOrFiltersScores != null) {
      composite.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer.INSTANCE, searchParamsObject.sumOrFiltersScores);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) || searchParamsObject.restrictSearchableAttributes != null) {
      composite.encodeNullableSerializableElement(descriptor, 8, (SerializationStrategy) lazy[8].getValue(), searchParamsObject.restrictSearchableAttributes);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 9) || searchParamsObject.facets != null) {
      composite.encodeNullableSerializableElement(descriptor, 9, (SerializationStrategy) lazy[9].getValue(), searchParamsObject.facets);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 10) || searchParamsObject.facetingAfterDistinct != null) {
      composite.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, searchParamsObject.facetingAfterDistinct);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 11) || searchParamsObject.page != null) {
      // Int fields are written as Integer objects through IntSerializer; a null page is either
      // left out or written as null, never as 0.
      composite.encodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, searchParamsObject.page);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 12) || searchParamsObject.offset != null) {
      composite.encodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, searchParamsObject.offset);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 13) || searchParamsObject.length != null) {
      composite.encodeNullableSerializableElement(descriptor, 13, IntSerializer.INSTANCE, searchParamsObject.length);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 14) || searchParamsObject.aroundLatLng != null) {
      composite.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, searchParamsObject.aroundLatLng);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 15) || searchParamsObject.aroundLatLngViaIP != null) {
      composite.encodeNullableSerializableElement(descriptor, 15, BooleanSerializer.INSTANCE, searchParamsObject.aroundLatLngViaIP);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 16) || searchParamsObject.aroundRadius != null) {
      // Index 16 writes aroundRadius with lazy[16], the same entry childSerializers wraps for
      // position 16.
      composite.encodeNullableSerializableElement(descriptor, 16, (SerializationStrategy) lazy[16].getValue(), searchParamsObject.aroundRadius);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 17) || searchParamsObject.aroundPrecision != null) {
      composite.encodeNullableSerializableElement(descriptor, 17, (SerializationStrategy) lazy[17].getValue(), searchParamsObject.aroundPrecision);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 18) || searchParamsObject.minimumAroundRadius != null) {
      composite.encodeNullableSerializableElement(descriptor, 18, IntSerializer.INSTANCE, searchParamsObject.minimumAroundRadius);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 19) || searchParamsObject.insideBoundingBox != null) {
      composite.encodeNullableSerializableElement(descriptor, 19, (SerializationStrategy) lazy[19].getValue(), searchParamsObject.insideBoundingBox);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 20) || searchParamsObject.insidePolygon != null) {
      composite.encodeNullableSerializableElement(descriptor, 20, (SerializationStrategy) lazy[20].getValue(), searchParamsObject.insidePolygon);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 21) || searchParamsObject.naturalLanguages != null) {
      composite.encodeNullableSerializableElement(descriptor, 21, (SerializationStrategy) lazy[21].getValue(), searchParamsObject.naturalLanguages);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 22) || searchParamsObject.ruleContexts != null) {
      composite.encodeNullableSerializableElement(descriptor, 22, (SerializationStrategy) lazy[22].getValue(), searchParamsObject.ruleContexts);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 23) || searchParamsObject.personalizationImpact != null) {
      composite.encodeNullableSerializableElement(descriptor, 23, IntSerializer.INSTANCE, searchParamsObject.personalizationImpact);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 24) || searchParamsObject.userToken != null) {
      composite.encodeNullableSerializableElement(descriptor, 24, StringSerializer.INSTANCE, searchParamsObject.userToken);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 25) || searchParamsObject.getRankingInfo != null) {
      composite.encodeNullableSerializableElement(descriptor, 25, BooleanSerializer.INSTANCE, searchParamsObject.getRankingInfo);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 26) || searchParamsObject.synonyms != null) {
      composite.encodeNullableSerializableElement(descriptor, 26, BooleanSerializer.INSTANCE, searchParamsObject.synonyms);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 27) || searchParamsObject.clickAnalytics != null) {
      composite.encodeNullableSerializableElement(descriptor, 27, BooleanSerializer.INSTANCE, searchParamsObject.clickAnalytics);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 28) || searchParamsObject.analytics != null) {
      composite.encodeNullableSerializableElement(descriptor, 28, BooleanSerializer.INSTANCE, searchParamsObject.analytics);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 29) || searchParamsObject.analyticsTags != null) {
      composite.encodeNullableSerializableElement(descriptor, 29, (SerializationStrategy) lazy[29].getValue(), searchParamsObject.analyticsTags);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 30) || searchParamsObject.percentileComputation != null) {
      composite.encodeNullableSerializableElement(descriptor, 30, BooleanSerializer.INSTANCE, searchParamsObject.percentileComputation);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 31) || searchParamsObject.enableABTest != null) {
      // Elements past 31 are addressed by their plain index; the split into three masks applies
      // only when decoding.
      composite.encodeNullableSerializableElement(descriptor, 31, BooleanSerializer.INSTANCE, searchParamsObject.enableABTest);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 32) || searchParamsObject.attributesToRetrieve != null) {
      composite.encodeNullableSerializableElement(descriptor, 32, (SerializationStrategy) lazy[32].getValue(), searchParamsObject.attributesToRetrieve);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 33) || searchParamsObject.ranking != null) {
      composite.encodeNullableSerializableElement(descriptor, 33, (SerializationStrategy) lazy[33].getValue(), searchParamsObject.ranking);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 34) || searchParamsObject.relevancyStrictness != null) {
      composite.encodeNullableSerializableElement(descriptor, 34, IntSerializer.INSTANCE, searchParamsObject.relevancyStrictness);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 35) || searchParamsObject.attributesToHighlight != null) {
      composite.encodeNullableSerializableElement(descriptor, 35, (SerializationStrategy) lazy[35].getValue(), searchParamsObject.attributesToHighlight);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 36) || searchParamsObject.attributesToSnippet != null) {
      composite.encodeNullableSerializableElement(descriptor, 36, (SerializationStrategy) lazy[36].getValue(), searchParamsObject.attributesToSnippet);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 37) || searchParamsObject.highlightPreTag != null) {
      composite.encodeNullableSerializableElement(descriptor, 37, StringSerializer.INSTANCE, searchParamsObject.highlightPreTag);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 38) || searchParamsObject.highlightPostTag != null) {
      composite.encodeNullableSerializableElement(descriptor, 38, StringSerializer.INSTANCE, searchParamsObject.highlightPostTag);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 39) || searchParamsObject.snippetEllipsisText != null) {
      composite.encodeNullableSerializableElement(descriptor, 39, StringSerializer.INSTANCE, searchParamsObject.snippetEllipsisText);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 40) || searchParamsObject.restrictHighlightAndSnippetArrays != null) {
      composite.encodeNullableSerializableElement(descriptor, 40, BooleanSerializer.INSTANCE, searchParamsObject.restrictHighlightAndSnippetArrays);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 41) || searchParamsObject.hitsPerPage != null) {
      composite.encodeNullableSerializableElement(descriptor, 41, IntSerializer.INSTANCE, searchParamsObject.hitsPerPage);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 42) || searchParamsObject.minWordSizefor1Typo != null) {
      composite.encodeNullableSerializableElement(descriptor, 42, IntSerializer.INSTANCE, searchParamsObject.minWordSizefor1Typo);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 43) || searchParamsObject.minWordSizefor2Typos != null) {
      composite.encodeNullableSerializableElement(descriptor, 43, IntSerializer.INSTANCE, searchParamsObject.minWordSizefor2Typos);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 44) || searchParamsObject.typoTolerance != null) {
      composite.encodeNullableSerializableElement(descriptor, 44, (SerializationStrategy) lazy[44].getValue(), searchParamsObject.typoTolerance);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 45) || searchParamsObject.allowTyposOnNumericTokens != null) {
      composite.encodeNullableSerializableElement(descriptor, 45, BooleanSerializer.INSTANCE, searchParamsObject.allowTyposOnNumericTokens);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 46) || searchParamsObject.disableTypoToleranceOnAttributes != null) {
      composite.encodeNullableSerializableElement(descriptor, 46, (SerializationStrategy) lazy[46].getValue(), searchParamsObject.disableTypoToleranceOnAttributes);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 47) || searchParamsObject.ignorePlurals != null) {
      composite.encodeNullableSerializableElement(descriptor, 47, (SerializationStrategy) lazy[47].getValue(), searchParamsObject.ignorePlurals);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 48) || searchParamsObject.removeStopWords != null) {
      composite.encodeNullableSerializableElement(descriptor, 48, (SerializationStrategy) lazy[48].getValue(), searchParamsObject.removeStopWords);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 49) || searchParamsObject.queryLanguages != null) {
      composite.encodeNullableSerializableElement(descriptor, 49, (SerializationStrategy) lazy[49].getValue(), searchParamsObject.queryLanguages);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 50) || searchParamsObject.decompoundQuery != null) {
      composite.encodeNullableSerializableElement(descriptor, 50, BooleanSerializer.INSTANCE, searchParamsObject.decompoundQuery);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 51) || searchParamsObject.enableRules != null) {
      composite.encodeNullableSerializableElement(descriptor, 51, BooleanSerializer.INSTANCE, searchParamsObject.enableRules);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 52) || searchParamsObject.enablePersonalization != null) {
      composite.encodeNullableSerializableElement(descriptor, 52, BooleanSerializer.INSTANCE, searchParamsObject.enablePersonalization);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 53) || searchParamsObject.queryType != null) {
      composite.encodeNullableSerializableElement(descriptor, 53, (SerializationStrategy) lazy[53].getValue(), searchParamsObject.queryType);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 54) || searchParamsObject.removeWordsIfNoResults != null) {
      composite.encodeNullableSerializableElement(descriptor, 54, (SerializationStrategy) lazy[54].getValue(), searchParamsObject.removeWordsIfNoResults);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 55) || searchParamsObject.mode != null) {
      composite.encodeNullableSerializableElement(descriptor, 55, (SerializationStrategy) lazy[55].getValue(), searchParamsObject.mode);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 56) || searchParamsObject.semanticSearch != null) {
      // Index 56 again takes ReplaceSynonymsSerializer.INSTANCE, the same object that
      // childSerializers and deserialize use.
      composite.encodeNullableSerializableElement(descriptor, 56, ReplaceSynonymsSerializer.INSTANCE, searchParamsObject.semanticSearch);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 57) || searchParamsObject.advancedSyntax != null) {
      composite.encodeNullableSerializableElement(descriptor, 57, BooleanSerializer.INSTANCE, searchParamsObject.advancedSyntax);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 58) || searchParamsObject.optionalWords != null) {
      composite.encodeNullableSerializableElement(descriptor, 58, (SerializationStrategy) lazy[58].getValue(), searchParamsObject.optionalWords);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 59) || searchParamsObject.disableExactOnAttributes != null) {
      composite.encodeNullableSerializableElement(descriptor, 59, (SerializationStrategy) lazy[59].getValue(), searchParamsObject.disableExactOnAttributes);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 60) || searchParamsObject.exactOnSingleWordQuery != null) {
      composite.encodeNullableSerializableElement(descriptor, 60, (SerializationStrategy) lazy[60].getValue(), searchParamsObject.exactOnSingleWordQuery);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 61) || searchParamsObject.alternativesAsExact != null) {
      composite.encodeNullableSerializableElement(descriptor, 61, (SerializationStrategy) lazy[61].getValue(), searchParamsObject.alternativesAsExact);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 62) || searchParamsObject.advancedSyntaxFeatures != null) {
      composite.encodeNullableSerializableElement(descriptor, 62, (SerializationStrategy) lazy[62].getValue(), searchParamsObject.advancedSyntaxFeatures);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 63) || searchParamsObject.distinct != null) {
      composite.encodeNullableSerializableElement(descriptor, 63, (SerializationStrategy) lazy[63].getValue(), searchParamsObject.distinct);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 64) || searchParamsObject.replaceSynonymsInHighlight != null) {
      // Index 64, the first element of the third decode mask, is written like any other boolean;
      // encoding keeps no bitmasks.
      composite.encodeNullableSerializableElement(descriptor, 64, BooleanSerializer.INSTANCE, searchParamsObject.replaceSynonymsInHighlight);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 65) || searchParamsObject.minProximity != null) {
      composite.encodeNullableSerializableElement(descriptor, 65, IntSerializer.INSTANCE, searchParamsObject.minProximity);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 66) || searchParamsObject.responseFields != null) {
      composite.encodeNullableSerializableElement(descriptor, 66, (SerializationStrategy) lazy[66].getValue(), searchParamsObject.responseFields);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 67) || searchParamsObject.maxValuesPerFacet != null) {
      composite.encodeNullableSerializableElement(descriptor, 67, IntSerializer.INSTANCE, searchParamsObject.maxValuesPerFacet);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 68) || searchParamsObject.sortFacetValuesBy != null) {
      composite.encodeNullableSerializableElement(descriptor, 68, StringSerializer.INSTANCE, searchParamsObject.sortFacetValuesBy);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 69) || searchParamsObject.attributeCriteriaComputedByMinProximity != null) {
      composite.encodeNullableSerializableElement(descriptor, 69, BooleanSerializer.INSTANCE, searchParamsObject.attributeCriteriaComputedByMinProximity);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 70) || searchParamsObject.renderingContent != null) {
      // Index 70 writes renderingContent with ClickAnalyticsSerializer.INSTANCE, matching its
      // decode case.
      composite.encodeNullableSerializableElement(descriptor, 70, ClickAnalyticsSerializer.INSTANCE, searchParamsObject.renderingContent);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 71) || searchParamsObject.enableReRanking != null) {
      composite.encodeNullableSerializableElement(descriptor, 71, BooleanSerializer.INSTANCE, searchParamsObject.enableReRanking);
    }
    if (composite.shouldEncodeElementDefault(descriptor, 72) || searchParamsObject.reRankingApplyFilter != null) {
      // The last element, index 72, is written with lazy[72], the same entry that childSerializers
      // wraps for position 72.
      composite.encodeNullableSerializableElement(descriptor, 72, (SerializationStrategy) lazy[72].getValue(), searchParamsObject.reRankingApplyFilter);
    }
    // Closes the structure opened above. It runs even when every field was skipped, so an all-null
    // object with a default-skipping encoder becomes an empty structure.
    composite.endStructure(descriptor);
  }

  /**
   * Returns an empty array: this serializer supplies no serializers for type arguments.
   */
  @Override
  public final KSerializer<?>[] typeParametersSerializers() {
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }

  static {
    // INSTANCE is set before the descriptor exists, because the descriptor is given this
    // serializer. The descriptor field is assigned only after all 73 elements have been added.
    SearchParamsObjectSerializer searchParamsObjectSerializer = new SearchParamsObjectSerializer();
    INSTANCE = searchParamsObjectSerializer;
    // The string names the structure, and 73 is the element count that the addElement calls below
    // fill in.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.search.SearchParamsObject", searchParamsObjectSerializer, 73);
    // Each addElement takes the next index, so query becomes 0 and reRankingApplyFilter becomes
    // 72. The true flag marks the element optional, which lets a decoder accept input that leaves
    // it out.
    pluginGeneratedSerialDescriptor.addElement("query", true);
    pluginGeneratedSerialDescriptor.addElement("similarQuery", true);
    pluginGeneratedSerialDescriptor.addElement("filters", true);
    pluginGeneratedSerialDescriptor.addElement("facetFilters", true);
    pluginGeneratedSerialDescriptor.addElement("optionalFilters", true);
    pluginGeneratedSerialDescriptor.addElement("numericFilters", true);
    pluginGeneratedSerialDescriptor.addElement("tagFilters", true);
    pluginGeneratedSerialDescriptor.addElement("sumOrFiltersScores", true);
    pluginGeneratedSerialDescriptor.addElement("restrictSearchableAttributes", true);
    pluginGeneratedSerialDescriptor.addElement("facets", true);
    pluginGeneratedSerialDescriptor.addElement("facetingAfterDistinct", true);
    pluginGeneratedSerialDescriptor.addElement("page", true);
    pluginGeneratedSerialDescriptor.addElement("offset", true);
    pluginGeneratedSerialDescriptor.addElement("length", true);
    pluginGeneratedSerialDescriptor.addElement("aroundLatLng", true);
    pluginGeneratedSerialDescriptor.addElement("aroundLatLngViaIP", true);
    pluginGeneratedSerialDescriptor.addElement("aroundRadius", true);
    pluginGeneratedSerialDescriptor.addElement("aroundPrecision", true);
    pluginGeneratedSerialDescriptor.addElement("minimumAroundRadius", true);
    pluginGeneratedSerialDescriptor.addElement("insideBoundingBox", true);
    pluginGeneratedSerialDescriptor.addElement("insidePolygon", true);
    pluginGeneratedSerialDescriptor.addElement("naturalLanguages", true);
    pluginGeneratedSerialDescriptor.addElement("ruleContexts", true);
    pluginGeneratedSerialDescriptor.addElement("personalizationImpact", true);
    pluginGeneratedSerialDescriptor.addElement("userToken", true);
    pluginGeneratedSerialDescriptor.addElement("getRankingInfo", true);
    pluginGeneratedSerialDescriptor.addElement("synonyms", true);
    pluginGeneratedSerialDescriptor.addElement("clickAnalytics", true);
    pluginGeneratedSerialDescriptor.addElement("analytics", true);
    pluginGeneratedSerialDescriptor.addElement("analyticsTags", true);
    pluginGeneratedSerialDescriptor.addElement("percentileComputation", true);
    pluginGeneratedSerialDescriptor.addElement("enableABTest", true);
    pluginGeneratedSerialDescriptor.addElement("attributesToRetrieve", true);
    pluginGeneratedSerialDescriptor.addElement("ranking", true);
    pluginGeneratedSerialDescriptor.addElement("relevancyStrictness", true);
    pluginGeneratedSerialDescriptor.addElement("attributesToHighlight", true);
    pluginGeneratedSerialDescriptor.addElement("attributesToSnippet", true);
    pluginGeneratedSerialDescriptor.addElement("highlightPreTag", true);
    pluginGeneratedSerialDescriptor.addElement("highlightPostTag", true);
    pluginGeneratedSerialDescriptor.addElement("snippetEllipsisText", true);
    pluginGeneratedSerialDescriptor.addElement("restrictHighlightAndSnippetArrays", true);
    pluginGeneratedSerialDescriptor.addElement("hitsPerPage", true);
    pluginGeneratedSerialDescriptor.addElement("minWordSizefor1Typo", true);
    pluginGeneratedSerialDescriptor.addElement("minWordSizefor2Typos", true);
    pluginGeneratedSerialDescriptor.addElement("typoTolerance", true);
    pluginGeneratedSerialDescriptor.addElement("allowTyposOnNumericTokens", true);
    pluginGeneratedSerialDescriptor.addElement("disableTypoToleranceOnAttributes", true);
    pluginGeneratedSerialDescriptor.addElement("ignorePlurals", true);
    pluginGeneratedSerialDescriptor.addElement("removeStopWords", true);
    pluginGeneratedSerialDescriptor.addElement("queryLanguages", true);
    pluginGeneratedSerialDescriptor.addElement("decompoundQuery", true);
    pluginGeneratedSerialDescriptor.addElement("enableRules", true);
    pluginGeneratedSerialDescriptor.addElement("enablePersonalization", true);
    pluginGeneratedSerialDescriptor.addElement("queryType", true);
    pluginGeneratedSerialDescriptor.addElement("removeWordsIfNoResults", true);
    pluginGeneratedSerialDescriptor.addElement("mode", true);
    // semanticSearch takes index 56, the index whose serializer is given directly rather than
    // taken from the lazy array.
    pluginGeneratedSerialDescriptor.addElement("semanticSearch", true);
    pluginGeneratedSerialDescriptor.addElement("advancedSyntax", true);
    pluginGeneratedSerialDescriptor.addElement("optionalWords", true);
    pluginGeneratedSerialDescriptor.addElement("disableExactOnAttributes", true);
    pluginGeneratedSerialDescriptor.addElement("exactOnSingleWordQuery", true);
    pluginGeneratedSerialDescriptor.addElement("alternativesAsExact", true);
    pluginGeneratedSerialDescriptor.addElement("advancedSyntaxFeatures", true);
    pluginGeneratedSerialDescriptor.addElement("distinct", true);
    pluginGeneratedSerialDescriptor.addElement("replaceSynonymsInHighlight", true);
    pluginGeneratedSerialDescriptor.addElement("minProximity", true);
    pluginGeneratedSerialDescriptor.addElement("responseFields", true);
    pluginGeneratedSerialDescriptor.addElement("maxValuesPerFacet", true);
    pluginGeneratedSerialDescriptor.addElement("sortFacetValuesBy", true);
    pluginGeneratedSerialDescriptor.addElement("attributeCriteriaComputedByMinProximity", true);
    // renderingContent takes index 70, the other index with a directly given serializer.
    pluginGeneratedSerialDescriptor.addElement("renderingContent", true);
    pluginGeneratedSerialDescriptor.addElement("enableReRanking", true);
    pluginGeneratedSerialDescriptor.addElement("reRankingApplyFilter", true);
    // Assigned only after the last element has been added, so getDescriptor and both methods see
    // the complete list of 73 elements.
    descriptor = pluginGeneratedSerialDescriptor;
  }
}
