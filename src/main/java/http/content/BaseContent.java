package http.content;

import headers.e_2;
import headers.h_2;
import headers.n_2;
import headers.x_2;

/**
 * MIME content and data.
 *
 * @see TextContent
 * @see ByteArrayContent
 */
public abstract class BaseContent {

    /**
     * Returns the content length, or null if no content length is specified.
     */
    public abstract Long contentLength();

    /**
     * Content type of this content, or null if no content type is specified.
     */
    public e_2 contentType() {
        // ByteArrayContent and TextContent override this to return the content type given to their
        // constructor.
        return null;
    }

    /**
     * Headers of this content; empty unless overridden.
     */
    public n_2 encoding() {
        return h_2.c;
    }

    /**
     * Content properties.
     */
    public x_2 contentProperties() {
        return null;
    }

}
