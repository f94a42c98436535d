/*
 * Resolves the URI this activity was launched with into a DeepLinkDestination and a parameter map,
 * then shows DeepLinkFragment. injectDependencies wraps the intent data in a DeepLinkUriHandler
 * and reads the destination and params from it. It puts both into a DeepLinkDataModule inside a
 * DeepLinkComponent, which it registers on the activity; openNextScreen then adds the fragment.
 * The DeepLinkHandler annotation makes the activity dispatch the links that AppDeepLinkModule
 * registers.
 */
package es.bridavia.tienda.modules.deeplink.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.airbnb.deeplinkdispatch.DeepLinkHandler;

import es.bridavia.tienda.R;
import app.base.BaseActivity;
import es.bridavia.tienda.modules.deeplink.DeepLinkDestination;
import es.bridavia.tienda.modules.deeplink.di.DaggerDeepLinkComponent;
import es.bridavia.tienda.modules.deeplink.di.DeepLinkComponent;
import es.bridavia.tienda.modules.deeplink.di.DeepLinkDataModule;
import es.bridavia.tienda.modules.deeplink.fragment.DeepLinkFragment;
import es.bridavia.tienda.modules.deeplink.handler.DeepLinkUriHandler;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@DeepLinkHandler({AppDeepLinkModule.class})
public final class DeepLinkHandlerActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition is a fade instead of the default
        // animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void openNextScreen() {
        DeepLinkFragment.Companion screen = DeepLinkFragment.Companion;
        // Mask 4 marks the third argument as defaulted, so the 0 passed there is ignored and
        // addFragment uses its own default container.
        addFragment$default(this, screen.newInstance(), screen.getFragmentTag(), 0, 4, null);
    }

    @Override
    public void injectDependencies() {
        DeepLinkListener listener = new DeepLinkListener();
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // getData returns null when the intent has no URI, for example one made by createIntent
        // with a null url.
        DeepLinkUriHandler handler = new DeepLinkUriHandler(listener, intent.getData());

        // Mask 1 leaves the first argument to its default, so the null here is a placeholder; the
        // same holds for getParams below.
        DeepLinkDestination deepLink = DeepLinkUriHandler.getDestination$default(handler, null, 1, null);
        Map params = DeepLinkUriHandler.getParams$default(handler, null, 1, null);

        DaggerDeepLinkComponent.Builder componentBuilder = DaggerDeepLinkComponent.builder();
        componentBuilder.appComponent(getAppComponent());
        componentBuilder.activityModule(getActivityModule());
        componentBuilder.deepLinkDataModule(new DeepLinkDataModule(deepLink, params));

        DeepLinkComponent component = componentBuilder.build();
        Intrinsics.checkNotNullExpressionValue(component, "component");
        registerComponent(DeepLinkComponent.class, component);
    }

    public static final class Companion {

        private Companion() {
        }

        public final Intent createIntent(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, DeepLinkHandlerActivity.class);
            // A null url leaves the data unset instead of being passed to Uri.parse.
            intent.setData((url != null ? Uri.parse(url) : null));
            return intent;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
