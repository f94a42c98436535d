package es.bridavia.tienda.modules.edit;

import es.bridavia.tienda.common.base.FullBaseView;

/**
 * The presenter casts this view to EditionFloatingFragment, so other implementations fail.
 */
public interface EditionFloatingView extends FullBaseView {
}
