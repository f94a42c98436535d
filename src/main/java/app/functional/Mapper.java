/*
 * Function interface that turns one untyped Object argument into an Object result.
 */
package app.functional;

public interface Mapper {
    public Object apply(Object in);
}
