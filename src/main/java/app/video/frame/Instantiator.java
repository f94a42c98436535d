/*
 * Creates a new object, passing reflection failures on to the caller.
 */
package app.video.frame;

public interface Instantiator {

  Object newInstance() throws IllegalAccessException, InstantiationException;
}
