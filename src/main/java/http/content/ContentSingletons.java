/*
 * Exposes one eagerly created instance through a static field and declares nothing else.
 */
package http.content;

public final class ContentSingletons {
    public final static ContentSingletons instance = new ContentSingletons();
}
