package payments;

/**
 * The Redsys payment fragment's attach code casts the fragment's component to this type; it injects
 * nothing.
 */
public interface RedsysPaymentEntryPoint {
}
