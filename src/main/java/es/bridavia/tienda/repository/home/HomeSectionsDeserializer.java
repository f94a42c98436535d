/*
 * Turns a home-screen JSON object into a Home by walking its "sections" array. For each element it
 * picks a model class from the "layout" string and wraps the parsed "content" in the matching
 * section type. Nested models go through the supplied context, so adapters registered on the same
 * Gson apply to them. Parse errors inside one section are reported and cost only that section,
 * while a malformed top-level structure escapes as an exception.
 */
package es.bridavia.tienda.repository.home;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import app.reporting.ErrorReporter2;
import app.reporting.ErrorReporter2;

import app.home.model.Carousel;
import app.home.model.Grid;
import app.home.model.Home;
import app.home.model.HighlightedProductListSection;
import app.home.model.HighlightedProductSection;
import app.home.model.HomeBanner;
import app.home.model.HomeHighlightedProduct;
import app.home.model.HomeHighlightedProductList;
import app.home.model.HomeProductList;
import app.home.model.HomeVideoProduct;
import app.home.model.NotificationSection;
import app.home.model.PendingOrderSection;
import app.home.model.Banner;
import app.home.model.VideoSection;

import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.model.home.HomeNotification;
import es.bridavia.tienda.model.order.OrderMini;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Deserializes home sections according to their layout.
 * Sections with an unknown layout, without content or whose content fails to parse are discarded.
 */
public final class HomeSectionsDeserializer implements JsonDeserializer {
    /**
     * Receives every exception caught while parsing a single section; nothing else in the class
     * uses it.
     */
    public final ErrorReporter2 localSettings;

    /**
     * Must be an ErrorReporter2, because deserialize casts to it before recording.
     */
    public HomeSectionsDeserializer(ErrorReporter2 localSettings) {
        this.localSettings = localSettings;
    }

    /**
     * Builds the result in one pass: for each element it reads layout and content, tries to build
     * at most one section, and appends it only if non-null. For example,
     * [{layout:"grid",content:{...}}, {layout:"map",content:{...}}] yields a Home holding just the
     * Grid, since "map" falls to the default case.
     */
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Runs outside the per-section try, so if json is not an object, or "sections" is absent
        // or not an array, the whole call throws instead of returning a Home.
        JsonArray asJsonArray = json.getAsJsonObject().get("sections").getAsJsonArray();
        Iterable<JsonElement> iterable = asJsonArray;
        Collection arrayList = new ArrayList();
        for (JsonElement jsonSection : iterable) {
            // Each element must be a JSON object; any other element makes getAsJsonObject throw,
            // and that also escapes the call.
            JsonObject asJsonObject = jsonSection.getAsJsonObject();
            JsonElement jsonLayout = asJsonObject.get("layout");
            // A missing, JSON null or non-primitive layout becomes null, and the section is
            // dropped without a report; a numeric layout such as 5 reads as "5" and matches no
            // case.
            String asString = (jsonLayout == null || !jsonLayout.isJsonPrimitive()) ? null : jsonLayout.getAsString();
            JsonElement jsonContent = asJsonObject.get("content");
            // Reset for every element so a section built for an earlier element cannot be added
            // again.
            Object section = null;
            // A missing or non-object "content" leaves asJsonObject null. Every case below then
            // fails its guard, so the section is dropped.
            if (jsonContent == null || !jsonContent.isJsonObject()) {
                asJsonObject = null;
            } else {
                asJsonObject = jsonContent.getAsJsonObject();
            }
            if (asString != null) {
                try {
                    // Lets the catch below name the checked ResultException.
                    if (false) {
                        throw (ResultException) null;
                    }
                    // Each case label is the hashCode of the string its equals check names; the
                    // equals guard sends any other string with the same hash to break, leaving
                    // section null.
                    switch (asString.hashCode()) {
                        case -1808450477:
                            if (asString.equals("highlighted") && asJsonObject != null) {
                                // A null result from the context leaves section null, so the entry
                                // is dropped like one with no content.
                                Object content = context.deserialize(asJsonObject, HomeHighlightedProduct.class);
                                if (content != null) {
                                    section = new HighlightedProductSection((HomeHighlightedProduct) content);
                                }
                            }
                            break;
                        case -1661285485:
                            if (asString.equals("highlighted_group") && asJsonObject != null) {
                                Object content = context.deserialize(asJsonObject, HomeHighlightedProductList.class);
                                if (content != null) {
                                    section = new HighlightedProductListSection((HomeHighlightedProductList) content);
                                }
                            }
                            break;
                        case -1396342996:
                            if (asString.equals("banner") && asJsonObject != null) {
                                JsonElement jsonItems = asJsonObject.get("items");
                                if (jsonItems != null) {
                                    // An "items" value that is not an array makes getAsJsonArray
                                    // throw IllegalStateException, which none of the catch clauses
                                    // handle.
                                    JsonArray asJsonArray2 = jsonItems.getAsJsonArray();
                                    if (asJsonArray2 != null) {
                                        Iterable<JsonElement> iterable2 = asJsonArray2;
                                        // JsonArray is not a java.util.Collection, so
                                        // collectionSizeOrDefault returns 10; that is only the
                                        // initial capacity, and the list grows past it.
                                        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                                        for (JsonElement jsonBannerItem : iterable2) {
                                            // Items are parsed one by one with no null filtering,
                                            // so the list keeps one entry per JSON item, in order.
                                            arrayList2.add((HomeBanner) context.deserialize(jsonBannerItem, HomeBanner.class));
                                        }
                                        // Read after the items, so a failing item throws before
                                        // the title is touched; an absent title is passed to Gson
                                        // as null and comes back null.
                                        String str = (String) context.deserialize(asJsonObject.get("title"), String.class);
                                        // A "banner" layout becomes a Banner holding
                                        // the title and every item as a HomeBanner.
                                        section = new Banner(str, (List<HomeBanner>) arrayList2);
                                    }
                                }
                            }
                            break;
                        case -788047292:
                            // Same shape as banner, but every "items" element becomes an OrderMini
                            // and the list becomes a PendingOrderSection with no title.
                            if (asString.equals("widget") && asJsonObject != null) {
                                JsonElement jsonItems2 = asJsonObject.get("items");
                                if (jsonItems2 != null) {
                                    JsonArray asJsonArray3 = jsonItems2.getAsJsonArray();
                                    if (asJsonArray3 != null) {
                                        Iterable<JsonElement> iterable4 = asJsonArray3;
                                        Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                                        for (JsonElement jsonWidgetItem : iterable4) {
                                            arrayList3.add(context.deserialize(jsonWidgetItem, OrderMini.class));
                                        }
                                        section = new PendingOrderSection((List<OrderMini>) (List) arrayList3);
                                    }
                                }
                            }
                            break;
                        case 2908512:
                            if (asString.equals("carousel") && asJsonObject != null) {
                                // carousel and grid parse the same HomeProductList and differ only
                                // in the section class that wraps it.
                                Object content = context.deserialize(asJsonObject, HomeProductList.class);
                                if (content != null) {
                                    section = new Carousel((HomeProductList) content);
                                }
                            }
                            break;
                        case 3181382:
                            if (asString.equals("grid") && asJsonObject != null) {
                                Object content = context.deserialize(asJsonObject, HomeProductList.class);
                                if (content != null) {
                                    section = new Grid((HomeProductList) content);
                                }
                            }
                            break;
                        case 112202875:
                            if (asString.equals("video") && asJsonObject != null) {
                                Object content = context.deserialize(asJsonObject, HomeVideoProduct.class);
                                if (content != null) {
                                    section = new VideoSection((HomeVideoProduct) content);
                                }
                            }
                            break;
                        case 595233003:
                            if (asString.equals("notification") && asJsonObject != null) {
                                Object content = context.deserialize(asJsonObject, HomeNotification.class);
                                if (content != null) {
                                    section = new NotificationSection((HomeNotification) content);
                                }
                            }
                            break;
                        // Unknown layouts end here and are dropped without a report, unlike parse
                        // failures.
                        default:
                            break;
                    }
                } catch (ResultException e) {
                    ((ErrorReporter2) localSettings).recordException(e);
                } catch (JsonSyntaxException e2) {
                    ((ErrorReporter2) localSettings).recordException(e2);
                } catch (JsonParseException e3) {
                    ((ErrorReporter2) localSettings).recordException(e3);
                }
            }
            // Also reached after a caught exception: it was thrown before section was assigned, so
            // section is still null, only this element is lost and the loop goes on.
            if (section != null) {
                arrayList.add(section);
            }
        }
        // An empty array, or input whose sections are all dropped, still yields a Home, with an
        // empty list.
        return new Home((List) arrayList);
    }
}
