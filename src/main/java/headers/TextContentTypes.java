/*
 * Creates nine parameterless text content types when the class loads. Only PLAIN and EVENT_STREAM
 * are stored, and the other seven are constructed and dropped. The same empty list is given as the
 * parameter list each time.
 */
package headers;

import kotlin.collections.EmptyList;

public abstract class TextContentTypes {
    public static final ContentTypeMatcher EVENT_STREAM;
    public static final ContentTypeMatcher PLAIN;

    static {
        EmptyList emptyList;
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("text", "*", emptyList);
        emptyList = EmptyList.INSTANCE;
        PLAIN = new ContentTypeMatcher("text", "plain", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("text", "css", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("text", "csv", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("text", "html", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("text", "javascript", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("text", "vcard", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("text", "xml", emptyList);
        emptyList = EmptyList.INSTANCE;
        // text/event-stream is the media type used for server-sent event streams.
        EVENT_STREAM = new ContentTypeMatcher("text", "event-stream", emptyList);
    }
}
