package app.provider;

/**
 * A graph whose objects are found by binding id: binding gives the provider of an id, build makes
 * its object.
 */
public interface Bindings {
    DependencyProvider binding(int id);

    Object build(int id);
}
