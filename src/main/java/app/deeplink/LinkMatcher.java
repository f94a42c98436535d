/*
 * Converts an incoming link into a sequence of tagged byte parts and asks a PatternMatcher, built
 * once from a UTF-8 encoded registry text, to find a Route for them. match first builds three
 * leading parts tagged 1, 2 and 4, then adds one part tagged 8 per path segment. It hands the
 * whole sequence to the matcher over the full registry byte range. A null link yields null.
 */
package app.deeplink;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import routing.Route;
import routing.UriPart;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;
import matching.PatternMatcher;

public final class LinkMatcher {
  public final List segments;

  public final PatternMatcher pattern;

  public LinkMatcher() {
    // The registry: the link prefixes, then the classes whose methods declare the paths.
    String str = (new String[] { "http://store.example https://store.example\n"
        + "es.bridavia.tienda.modules.startup.deeplink.OnboardingRestriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.LoginRestriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.CategoryDetailRestriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.ProductDetailRestriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.CheckoutRestriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.PaymentMethodsRestriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.ServiceRatingRestriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.OrderDetailRestriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.OrderDetailPsd2Restriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.OrderDraftRestriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.HomeSectionDetailRestriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.ChatRestriction\n"
        + "es.bridavia.tienda.modules.startup.deeplink.ZendeskChatRestriction\n" })[0];
    Charset charset = Charset.forName("UTF-8");
    // getClass on a null value throws NullPointerException, so this line and the similar ones
    // below act as non-null checks.
    charset.getClass();
    byte[] bytes = str.getBytes(charset);
    bytes.getClass();
    // segments starts empty and is not filled in this class.
    this.segments = CollectionsKt.toMutableList((Collection) new ArrayList(0));
    this.pattern = new PatternMatcher(bytes);
  }

  public final Route match(com.airbnb.deeplinkdispatch.a_2 uri, Map matchResult) {
    // A null matchResult fails here, before the null-link check.
    matchResult.getClass();
    if (uri == null) {
      return null;
    }
    String scheme = uri.a;
    Charset defaultCharset = Charsets.UTF_8;
    byte[] bytes = "".getBytes(defaultCharset);
    bytes.getClass();
    // The first part always carries empty bytes with tag 1, ahead of the scheme (tag 2) and host
    // (tag 4).
    UriPart part = new UriPart(bytes, (byte) 1);
    scheme.getClass();
    byte[] bytes2 = scheme.getBytes(defaultCharset);
    bytes2.getClass();
    UriPart part2 = new UriPart(bytes2, (byte) 2);
    String host = uri.b;
    byte[] bytes3 = com.airbnb.deeplinkdispatch.a_2.a(0, host.length(), host, "", true, true).getBytes(defaultCharset);
    bytes3.getClass();
    UriPart part3 = new UriPart(bytes3, (byte) 4);

    // The order 1, 2, 4 is kept in the final list, ahead of every segment.
    Collection prefixParts = (Collection) CollectionsKt.listOf(new UriPart[] { part, part2, part3 });

    // Split the path that follows "scheme://host" into its segments.
    String path = uri.e;
    int pathIndex = 0 + 3 + scheme.length();
    int limit = path.indexOf(47, pathIndex);
    pathIndex = limit;

    int start = com.airbnb.deeplinkdispatch.a_2.d(path, limit, path.length(), "?#");

    ArrayList segmentStrings = new ArrayList();
    ArrayList parts = segmentStrings;

    // For "/a/b" this takes "a" (index 9 to 11), then "b" (to 13); an empty segment from "//"
    // advances by one.
    while (pathIndex < start) {
      String segment = path.substring(pathIndex + 1, com.airbnb.deeplinkdispatch.a_2.d(path, pathIndex + 1, start, "/"));
      parts.add(segment);
      pathIndex += 1 + segment.length();
    }

    limit = parts.size();
    ArrayList list = new ArrayList(limit);

    Iterator iterator = ((ArrayList) parts).iterator();
    while (iterator.hasNext()) {
      String value = (String) iterator.next();
      value.getClass();

      byte[] itemBytes = value.getBytes(Charsets.UTF_8);
      itemBytes.getClass();
      list.add(new UriPart(itemBytes, (byte) 8));
    }

    // Prefix parts come before the segments.
    List allParts = CollectionsKt.plus(prefixParts, (Iterable) list);
    Map emptyParams = MapsKt.emptyMap();
    int length = pattern.bytes.length;
    // The search starts with no parameters and covers the registry bytes from 0 to their full
    // length.
    return pattern.findMatch(uri, allParts, emptyParams, 0, 0, length, matchResult);
  }
}
