/*
 * Declares no members, so it serves only as a type name.
 */
package es.bridavia.tienda.modules.pdf;

public interface PdfViewerScreen {
}
