/*
 * Extends BaseErrorPresenter with only a constructor and an empty onStop override, so stopping
 * runs none of the base class's onStop.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;

/**
 * Presenter that does nothing.
 */
public final class ChangePaymentMethodEmptyPresenter extends BaseErrorPresenter {

  public ChangePaymentMethodEmptyPresenter(PresenterDependencies presenterDependencies) {
    super(presenterDependencies);
  }

  @Override
  public final void onStop() {
  }
}
