/*
 * Empty view contract over BaseView; DeleteAccountPresenter casts its view to it.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BaseView;

public interface DeleteAccountView extends BaseView {
}
