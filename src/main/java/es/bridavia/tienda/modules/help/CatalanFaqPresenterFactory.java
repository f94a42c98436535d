package es.bridavia.tienda.modules.help;

import j.f0.d.n;

/**
 * One shared instance. Each invoke() call builds a fresh CatalanFaqPresenter.
 */
final class CatalanFaqPresenterFactory extends n<CatalanFaqPresenter> implements j.f0.c.a<CatalanFaqPresenter> {
    public static final CatalanFaqPresenterFactory INSTANCE = new CatalanFaqPresenterFactory();

    CatalanFaqPresenterFactory() {
        super(0);
    }

    @Override
    public final CatalanFaqPresenter invoke() {
        return CatalanFaqPresenter.Companion.newInstance();
    }
}
