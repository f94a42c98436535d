/*
 * Empty view contract over BaseView; PresenterResultHandler's kind 0 casts to it.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BaseView;

public interface EmailEditionView extends BaseView {
}
