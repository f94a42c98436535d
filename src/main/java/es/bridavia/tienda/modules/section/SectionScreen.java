/*
 * Declares nothing beyond BaseView, so it adds no methods to implement.
 */
package es.bridavia.tienda.modules.section;

import es.bridavia.tienda.common.base.BaseView;

public interface SectionScreen extends BaseView {
}
