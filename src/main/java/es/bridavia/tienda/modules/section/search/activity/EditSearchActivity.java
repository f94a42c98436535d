/*
 * Hosts the edit-search screen. setupComponent builds a search component fixed to list mode, the
 * default source and the edit action, then registers it and two subcomponents made from it under
 * their dependency interfaces. onCreate sets the layout, adds the edit-search fragment into the
 * main container and runs the shared UI setup. Launcher gives callers the explicit intent that
 * opens this activity.
 */
package es.bridavia.tienda.modules.section.search.activity;

import android.content.Context;
import android.content.Intent;

import es.bridavia.tienda.R;
import app.base.ComponentHostActivity;
import es.bridavia.tienda.domain.search.SearchAction;
import es.bridavia.tienda.domain.search.SearchMode;
import es.bridavia.tienda.domain.search.SearchParams;
import es.bridavia.tienda.domain.search.SearchSource;
import es.bridavia.tienda.features.recommendations.di.ActivityDependency;
import es.bridavia.tienda.features.recommendations.di.RecommendationsModule;
import es.bridavia.tienda.feature.results.di.SearchResultsDependency;
import es.bridavia.tienda.feature.results.di.SearchResultsModule;
import es.bridavia.tienda.feature.search.edit.di.SearchComponent;
import es.bridavia.tienda.feature.search.edit.di.SearchComponentFactory;
import es.bridavia.tienda.feature.search.edit.di.SearchDependency;
import es.bridavia.tienda.feature.search.edit.di.SearchModule;
import es.bridavia.tienda.feature.search.edit.view.EditSearchFragment;
import es.bridavia.tienda.framework.ui.ActivityUiHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditSearchActivity extends ComponentHostActivity {
    /**
     * Shared Launcher instance; callers use LAUNCHER.createIntent(context) instead of building a
     * Launcher themselves.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    /**
     * Layout set in onCreate; setupFragment places the fragment into R.id.mainContainer within it.
     */
    private final int contentLayout = R.layout.activity_review_changes;

    @Override
    public void setupComponent() {
        // Fixed params: every component built below receives the same mode, source and EDIT action
        // through SearchModule.
        SearchParams searchParams = new SearchParams(SearchMode.LIST, SearchSource.Default.INSTANCE, SearchAction.EDIT);
        SearchComponentFactory.Builder componentFactory = SearchComponentFactory.builder();
        componentFactory.applicationComponent(getApplicationComponent());
        componentFactory.activityModule(getActivityModule());
        componentFactory.searchModule(new SearchModule(searchParams));
        SearchComponent component = componentFactory.build();
        // Throws if the builder returned null, before anything is registered.
        Intrinsics.checkNotNullExpressionValue(component, "component");

        // Parent registered first; the results and recommendations subcomponents below are both
        // created from this same component instance.
        registerComponent(SearchDependency.class, component);
        registerComponent(SearchResultsDependency.class, component.plusSearchResults(new SearchResultsModule()));
        registerComponent(ActivityDependency.class, component.plusRecommendations(new RecommendationsModule()));
    }

    @Override
    public void onCreate() {
        // The content view is set before setupFragment so the target container exists when the
        // fragment is added.
        setContentView(contentLayout);
        setupFragment();
        ActivityUiHelper.setup(this);
    }

    private final void setupFragment() {
        EditSearchFragment.Companion companion = EditSearchFragment.Companion;
        addFragment(companion.newInstance(), companion.getFragmentTag(), R.id.mainContainer);
    }

    public static final class Launcher {
        private Launcher() {}

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context paramContext) {
            // Throws on a null context instead of building an intent with it.
            Intrinsics.checkNotNullParameter(paramContext, "context");
            return new Intent(paramContext, EditSearchActivity.class);
        }
    }
}
