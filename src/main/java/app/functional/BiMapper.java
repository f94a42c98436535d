/*
 * Function interface that combines two untyped Object arguments into one Object result.
 */
package app.functional;

public interface BiMapper {
    public Object apply(Object item1, Object item2);
}
