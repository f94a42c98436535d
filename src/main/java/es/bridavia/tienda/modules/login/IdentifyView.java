/*
 * Adds no members; IdentifyPresenter casts it to IdentifyFragment.
 */
package es.bridavia.tienda.modules.login;

import es.bridavia.tienda.common.base.BaseView;

public interface IdentifyView extends BaseView {
}
