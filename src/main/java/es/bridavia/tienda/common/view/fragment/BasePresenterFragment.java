package es.bridavia.tienda.common.view.fragment;

import es.bridavia.tienda.common.base.BaseView;

/**
 * A screen fragment with a presenter (BaseMvpFragment), as the result handlers cast a presenter's
 * view to it to show an error or the reload view.
 */
public interface BasePresenterFragment extends BaseView {
}
