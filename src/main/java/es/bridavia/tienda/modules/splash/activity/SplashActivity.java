/*
 * Builds the splash component, passing only whether the launching intent carries a "url" extra,
 * and registers it under its own class. onCreate then adds the splash fragment.
 */
package es.bridavia.tienda.modules.splash.activity;

import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;
import es.bridavia.tienda.feature.splash.di.SplashComponent;
import es.bridavia.tienda.feature.splash.di.SplashComponentFactory;
import es.bridavia.tienda.feature.splash.di.SplashModule;
import es.bridavia.tienda.feature.splash.view.SplashFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseActivity {
    @Override
    public void setupComponent() {
        Intent intent = getIntent();
        Bundle extras;
        Object url;
        // A missing intent or missing extras both count as no URL.
        if (intent != null && (extras = intent.getExtras()) != null) {
            url = extras.get("url");
        } else {
            url = null;
        }
        // Any non-null value under "url" counts, whatever its type; a key holding null counts as
        // absent, and only this flag reaches SplashModule, not the URL itself.
        boolean hasUrl = url != null;

        SplashComponentFactory.Builder componentFactory = SplashComponentFactory.builder();
        componentFactory.applicationComponent(getApplicationComponent());
        componentFactory.activityModule(getActivityModule());
        componentFactory.splashModule(new SplashModule(hasUrl));
        SplashComponent component = componentFactory.build();
        Intrinsics.checkNotNullExpressionValue(component, "component");

        registerComponent(SplashComponent.class, component);
    }

    @Override
    public void onCreate() {
        SplashFragment.Companion companion = SplashFragment.Companion;
        // Mask 4 marks the third argument as defaulted, so the 0 is ignored and the base class's
        // default container is used.
        BaseActivity.addFragment$default(this, companion.newInstance(), companion.getFragmentTag(), 0, 4, null);
    }
}
