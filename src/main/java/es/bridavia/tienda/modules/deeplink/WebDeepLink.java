package es.bridavia.tienda.modules.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each path is combined with both the http and https prefix, so one value yields two links.
 */
@Retention(RetentionPolicy.RUNTIME)
@DeepLinkSpec(prefix = {"http://store.example", "https://store.example"})
public @interface WebDeepLink {
    /**
     * Paths of the deep link, appended to each prefix (may contain {placeholders}).
     *
     * @return an array of deep link definitions.
     */
    String[] value();
}
