package es.bridavia.tienda.modules.main;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.main.activity.MainActivity;

import kotlinx.coroutines.f0_2;
import kotlinx.coroutines.h0_2;

public final class MainPresenter {
    public MainActivity activity;
    public final session.SessionManager stateStore;
    public final es.bridavia.tienda.repository.tooltips.TooltipsRepository tooltipsRepository;
    public final f0_2 scope;
    public int startTooltipIndex;

    public MainPresenter(
            PresenterDependencies dependencies,
            session.SessionManager stateStore,
            es.bridavia.tienda.repository.tooltips.TooltipsRepository tooltipsRepository) {

        this.stateStore = stateStore;
        this.tooltipsRepository = tooltipsRepository;
        // The coroutine scope comes from the shared dependencies rather than being created here.
        this.scope = dependencies.scope;
    }

    /**
     * Stores the view before anything else, so the tooltip coroutine can reach it. Start tooltips
     * are launched only when withTooltips is true.
     */
    public final void attachView(MainActivity view, boolean withTooltips) {

        this.activity = view;

        if (withTooltips) {
            // Launches the start tooltips in the presenter scope
            h0_2.r(scope, null, null, new MainPresenter$showStartTooltips$1(this, null), 3);
        }
    }
}
