/*
 * Adds no members to BaseView; it serves as a marker type.
 */
package es.bridavia.tienda.modules.pdf;

import es.bridavia.tienda.common.base.BaseView;

public interface PdfViewerView extends BaseView {
}
