/*
 * Gives views and services the app-wide graph through getComponent. It also keeps one wrapped
 * provider, built from a SwitchingProvider with id 1.
 */
package app.di;

import app.inject.DelegateProvider;
import app.inject.InjectProvider;
import app.inject.SwitchingProvider;
import app.push.PushCallbackC;
import app.viewcallbacks.CfCallback;
import app.view.ViewBinder;
import payments.PaymentsCallback;

public final class ViewComponent implements ViewBinder, PaymentsCallback, CfCallback, PushCallbackC,
        dagger.hilt.android.components.ViewComponent, dagger.hilt.android.components.ServiceComponent, graph.ViewComponentImpl, suggestions.ChangePaymentMethodRepositoryImpl,
        suggestions.ShoppingListSuggestionsLoadingViewInjector, injection.ShoppingListSuggestionsComponent {
    public final AppComponent appComponent;
    public final InjectProvider provider;

    public ViewComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The SwitchingProvider carries the same app component with id 1; only the wrapper is
        // stored, in provider.
        this.provider = DelegateProvider.wrap(new SwitchingProvider(appComponent, 1));
    }

    /** The app-wide graph, as the views read it (graph.ViewComponentImpl). */
    @Override
    public AppComponent getComponent() {
        return appComponent;
    }
}
