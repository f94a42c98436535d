/*
 * Adds no members, so implementing it means implementing BaseView alone.
 */
package es.bridavia.tienda.common.base;

public interface FullBaseView extends BaseView {
}
