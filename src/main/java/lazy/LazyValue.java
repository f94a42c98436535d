package lazy;

/**
 * A value made on the first get() and returned again on later calls (Dagger's Lazy).
 */
public interface LazyValue<T> extends dagger.Lazy<T> {
}
