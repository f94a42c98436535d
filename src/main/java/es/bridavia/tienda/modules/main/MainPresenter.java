package es.bridavia.tienda.modules.main;

import app.activity.injection.SearchIntents;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.main.activity.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MainPresenter {
    public MainActivity activity;
    public final session.SessionManager stateStore;
    public final es.bridavia.tienda.repository.tooltips.TooltipsRepository tooltipsRepository;
    public final CoroutineScope scope;
    public int startTooltipIndex;
    /** The bottom-navigation tab to show: 0 Home, 1 Categories, 2 Lists, 3 Profile. */
    public int selectedTabIndex;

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
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainPresenter$showStartTooltips$1(this, null));
        }
    }

    public final void updateSelectedTabIndex(int index) {
        this.selectedTabIndex = index;
    }

    /**
     * Shows the selected tab's content in the activity. An index of no tab (-1 for an unknown item)
     * shows Home.
     */
    public final void onTabSelected(MainActivity view) {
        this.startTooltipIndex = selectedTabIndex;
        switch (selectedTabIndex) {
            case 1:
                view.showCategoriesContent();
                break;
            case 2:
                view.showShoppingListsContent();
                break;
            case 3:
                view.showProfileContent();
                break;
            default:
                view.showHomeContent();
                break;
        }
    }

    /**
     * The profile item is not selected by the navigation itself: the presenter shows the profile
     * and marks its item.
     */
    public final void onProfileTabSelected() {
        MainActivity view = this.activity;
        if (view == null) {
            return;
        }
        updateSelectedTabIndex(3);
        onTabSelected(view);
        view.checkTab(3);
    }

    public final void onSearchBarClicked() {
        MainActivity view = this.activity;
        if (view != null) {
            // Mask 2: the search is reported as opened from the search bar.
            view.startActivity(SearchIntents.createIntent(view, 2));
        }
    }
}
