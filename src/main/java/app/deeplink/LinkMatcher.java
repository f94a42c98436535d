package app.deeplink;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import routing.Route;
import routing.UriPart;

import kotlin.collections.MapsKt;
import kotlin.collections.e_2;
import kotlin.collections.h_2;
import kotlin.text.Charsets;
import matching.PatternMatcher;

public final class LinkMatcher {
  public final List segments;

  public final PatternMatcher pattern;

  public LinkMatcher() {
    String str = (new String[] { "" })[0];
    Charset charset = Charset.forName("");
    charset.getClass();
    byte[] bytes = str.getBytes(charset);
    bytes.getClass();
    this.segments = h_2.R0(new ArrayList(0));
    this.pattern = new PatternMatcher(bytes);
  }

  public final Route match(com.airbnb.deeplinkdispatch.a_2 uri, Map matchResult) {
    matchResult.getClass();
    if (uri == null) {
      return null;
    }
    String scheme = uri.a;
    Charset defaultCharset = Charsets.a;
    byte[] bytes = "".getBytes(defaultCharset);
    bytes.getClass();
    UriPart part = new UriPart(bytes, (byte) 1);
    scheme.getClass();
    byte[] bytes2 = scheme.getBytes(defaultCharset);
    bytes2.getClass();
    UriPart part2 = new UriPart(bytes2, (byte) 2);
    String host = uri.b;
    byte[] bytes3 = com.airbnb.deeplinkdispatch.a_2.a(0, host.length(), host, "", true, true).getBytes(defaultCharset);
    bytes3.getClass();
    UriPart part3 = new UriPart(bytes3, (byte) 4);

    Collection prefixParts = (Collection) e_2.U(new UriPart[] { part, part2, part3 });

    // Split the path that follows "scheme://host" into its segments.
    String path = uri.e;
    int pathIndex = 0 + 3 + scheme.length();
    int limit = path.indexOf(47, pathIndex);
    pathIndex = limit;

    int start = com.airbnb.deeplinkdispatch.a_2.d(path, limit, path.length(), "");

    ArrayList segmentStrings = new ArrayList();
    ArrayList parts = segmentStrings;

    while (pathIndex < start) {
      String segment = path.substring(pathIndex + 1, com.airbnb.deeplinkdispatch.a_2.d(path, pathIndex + 1, start, ""));
      parts.add(segment);
      pathIndex += 1 + segment.length();
    }

    limit = e_2.R(parts, 10);
    ArrayList list = new ArrayList(limit);

    Iterator iterator = ((ArrayList) parts).iterator();
    while (iterator.hasNext()) {
      String value = (String) iterator.next();
      value.getClass();

      byte[] itemBytes = value.getBytes(Charsets.a);
      itemBytes.getClass();
      list.add(new UriPart(itemBytes, (byte) 8));
    }

    ArrayList allParts = h_2.D0(prefixParts, list);
    Map emptyParams = MapsKt.O();
    int length = pattern.bytes.length;
    return pattern.findMatch(uri, allParts, emptyParams, 0, 0, length, matchResult);
  }
}
