/*
 * Declares nothing beyond BaseView; LanguagePresenter casts it further to LanguageFragment.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BaseView;

public interface LanguageView extends BaseView {
}
