/*
 * Builds an activity that shows VelriTiaFragment under a toolbar and a floating search view, and
 * sends the screens it opens through two result launchers. The constructor registers both
 * launchers, each with a result contract holding a reference to finish. injectDependencies
 * registers a Dagger component, plus recommendations and sections subcomponents built from it.
 * openNextScreen inflates the layout, sets up the toolbar, adds the fragment and wires the search
 * view. Fragment requests go out through orderLinesLauncher and search taps through
 * intentLauncher.
 */
package es.bridavia.tienda.modules.velritia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;

import es.bridavia.tienda.common.view.widgets.input.SearchView;
import es.bridavia.tienda.R;
import es.bridavia.tienda.ViewIds;
import app.base.BaseActivity;
import es.bridavia.tienda.core.result.IntentResultContract;
import es.bridavia.tienda.core.result.RequestResultContract;
import es.bridavia.tienda.core.ui.ActivityUiHelper;
import es.bridavia.tienda.features.orderlines.di.DaggerVelriTiaComponent;
import es.bridavia.tienda.features.orderlines.di.VelriTiaComponent;
import es.bridavia.tienda.features.orderlines.di.SectionTitlesModule;
import es.bridavia.tienda.features.orderlines.di.SectionsComponent;
import es.bridavia.tienda.modules.velritia.fragment.VelriTiaFragment;
import es.bridavia.tienda.features.product.result.model.ResultRequest;
import es.bridavia.tienda.features.recommendations.di.ActivityDependency;
import es.bridavia.tienda.features.recommendations.di.RecommendationsModule;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hosts VelriTiaFragment. Both result contracts are given finish(), so each contract decides
 * when this activity closes.
 */
public final class VelriTiaActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Set once in the constructor and inflated by openNextScreen before any view lookup.
     */
    private final int layoutId;
    /**
     * Launcher for requests coming from the fragment's listener; final and filled in the
     * constructor, so it exists before any lifecycle callback runs.
     */
    private final ActivityResultLauncher<ResultRequest> orderLinesLauncher;
    private final ActivityResultLauncher<Intent> intentLauncher;

    /**
     * Per-instance view cache keyed by id, created on first lookup by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    public VelriTiaActivity() {
        layoutId = R.layout.activity_edit_order_lines;
        // Reference to finish(), called back by the result contract
        final class FinishOnRequestResult extends FunctionReferenceImpl implements Function0 {
            /**
             * Casts the bound receiver, the activity passed to the constructor below, and finishes
             * it; invoke wraps this call and returns Unit to meet Function0's Object result.
             */
            public final void finishActivity() {
                ((VelriTiaActivity) receiver).finish();
            }

            @Override
            public Object invoke() {
                finishActivity();
                return Unit.INSTANCE;
            }

            FinishOnRequestResult(VelriTiaActivity activity) {
                // Arity 0, bound to the given activity, and described as VelriTiaActivity.finish
                // so the reference reports that method's name and signature.
                super(0, activity, VelriTiaActivity.class, "finish", "finish()V", 0);
            }
        }
        // Runs during construction, so the launcher exists before the activity starts and before
        // showMainFragment hands it out.
        orderLinesLauncher = ActivityUiHelper.registerLauncher(this, new RequestResultContract(new FinishOnRequestResult(this)));
        // Reference to finish(), called back by the result contract
        final class FinishOnIntentResult extends FunctionReferenceImpl implements Function0 {
            /**
             * Same finish reference as above, as a separate instance for the intent result
             * contract.
             */
            public final void finishActivity() {
                ((VelriTiaActivity) receiver).finish();
            }

            @Override
            public Object invoke() {
                finishActivity();
                return Unit.INSTANCE;
            }

            FinishOnIntentResult(VelriTiaActivity activity) {
                super(0, activity, VelriTiaActivity.class, "finish", "finish()V", 0);
            }
        }
        intentLauncher = ActivityUiHelper.registerLauncher(this, new IntentResultContract(new FinishOnIntentResult(this)));
    }

    /**
     * Static accessor the RequestListener below uses to reach the private launcher field.
     */
    public static final ActivityResultLauncher access$getOrderLinesLauncher$p(VelriTiaActivity activity) {
        return activity.orderLinesLauncher;
    }

    public static final ActivityResultLauncher access$getIntentLauncher$p(VelriTiaActivity activity) {
        return activity.intentLauncher;
    }

    /**
     * Adds into R.id.mainContainer, so it must run after setContentView has inflated the layout
     * that holds that container, as openNextScreen does.
     */
    private void showMainFragment() {
        VelriTiaFragment fragment = VelriTiaFragment.Companion.newInstance();
        final class RequestListener extends Lambda implements Function1 {
            /**
             * Runs for each ResultRequest the fragment emits, opening the requested screen for
             * result through orderLinesLauncher via the navigator.
             */
            public final void onRequest(ResultRequest config) {
                // A null request throws here before anything is opened.
                Intrinsics.checkNotNullParameter(config, "config");
                VelriTiaActivity.this.getNavigator().openForResult(VelriTiaActivity.access$getOrderLinesLauncher$p(VelriTiaActivity.this), config);
            }

            @Override
            public Object invoke(Object o) {
                // An argument that is not a ResultRequest fails this cast with ClassCastException.
                onRequest((ResultRequest) o);
                return Unit.INSTANCE;
            }

            RequestListener() {
                super(1);
            }
        }
        fragment.setRequestListener(new RequestListener());
        VelriTiaFragment.Companion companion = VelriTiaFragment.Companion;
        addFragment(fragment, companion.getFragmentTag(), R.id.mainContainer);
    }

    @Override
    public void openNextScreen() {
        // Inflation comes first: the toolbar and search view lookups below and the fragment
        // container all need this layout.
        setContentView(layoutId);
        ActivityUiHelper.setUpToolbar$default(this, (Toolbar) _$_findCachedViewById(ViewIds.toolbar), null, 2, null);
        showMainFragment();
        ActivityUiHelper.configureWindow(this);
        ((SearchView) _$_findCachedViewById(ViewIds.floatingSearchView)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Each tap opens search through intentLauncher, whose contract holds the finish
                // reference.
                VelriTiaActivity.this.getNavigator().openSearch(VelriTiaActivity.this, intentLauncher);
            }
        });
    }

    @Override
    public void injectDependencies() {
        DaggerVelriTiaComponent.Builder componentBuilder = DaggerVelriTiaComponent.builder();
        componentBuilder.appComponent(getAppComponent());
        componentBuilder.activityModule(getActivityModule());

        VelriTiaComponent component = componentBuilder.build();
        Intrinsics.checkNotNullExpressionValue(component, "component");
        registerComponent(VelriTiaComponent.class, component);

        // The recommendations subcomponent is registered under ActivityDependency rather than its
        // own type, so lookups must use that key.
        registerComponent(ActivityDependency.class, component.recommendationsComponent(new RecommendationsModule()));

        // Titles are resolved from resources here and passed to SectionTitlesModule by position:
        // my products, categories, then see all products.
        String string = getString(R.string.title_my_products);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_my_products)");
        String string2 = getString(R.string.title_categories);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.title_categories)");
        String string3 = getString(R.string.see_all_products);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.see_all_products)");
        registerComponent(SectionsComponent.class, component.sectionsComponent(new SectionTitlesModule(string, string2, string3)));
    }

    /**
     * Looks a view up once and caches it; a missing id stores null, and since get also returns
     * null for it, the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Explicit intent with no data or extras.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, VelriTiaActivity.class);
        }

        /**
         * Called by the static Companion field initializer.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
