/*
 * Declares an empty final class with no fields or methods.
 */
package es.bridavia.tienda.common.view.widgets;

public final class WidgetUtils {
}
