/*
 * Predicate over a ContentTypeMatcher, answering whether it matches.
 */
package headers;

public interface ContentTypeMatcher2 {
    boolean matches(ContentTypeMatcher contentType);
}
