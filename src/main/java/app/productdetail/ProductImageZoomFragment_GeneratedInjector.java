/*
 * Declares an empty interface with no methods or fields.
 */
package app.productdetail;

public interface ProductImageZoomFragment_GeneratedInjector {}
