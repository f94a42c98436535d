/*
 * Declares no members; injectIfNeeded casts the generated component to this type.
 */
package es.bridavia.tienda.modules.pdf;

public interface PdfViewerComponent {
}
