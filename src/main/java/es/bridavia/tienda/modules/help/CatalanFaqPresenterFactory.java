/*
 * Supplies the lazy presenter for CatalanFaqActivity: one shared instance that creates a new
 * presenter through CatalanFaqPresenter.Companion.newInstance each time it is invoked.
 */
package es.bridavia.tienda.modules.help;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class CatalanFaqPresenterFactory extends Lambda<CatalanFaqPresenter> implements Function0<CatalanFaqPresenter> {
    public static final CatalanFaqPresenterFactory INSTANCE = new CatalanFaqPresenterFactory();

    CatalanFaqPresenterFactory() {
        super(0);
    }

    @Override
    public final CatalanFaqPresenter invoke() {
        return CatalanFaqPresenter.Companion.newInstance();
    }
}
