/*
 * Lets presenters switch the screen to its cancelled, failed or succeeded state.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.BaseView;

public interface TpvView extends BaseView {
    void showCancel();

    void showFailure();

    void showSuccess();
}
