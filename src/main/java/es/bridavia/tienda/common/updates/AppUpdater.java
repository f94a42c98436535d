/*
 * Opens the store page for the running app's package through a market-scheme VIEW intent. If no
 * activity can handle that intent, it runs a function reference to openMarketWeb instead.
 */
package es.bridavia.tienda.common.updates;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Lazy;


public final class AppUpdater {
    public final Context context;
    public final Lazy packageSuffix;

    public AppUpdater(Context context) {
        this.context = context;
        // The package name is read on first use and then cached for later intents.
        this.packageSuffix = kotlin.LazyKt.lazy(() -> context.getPackageName());
    }

    public final Intent buildViewIntent(String scheme) {
        return new Intent("android.intent.action.VIEW", Uri.parse(scheme + ((String) this.packageSuffix.getValue())));
    }

    public final void openMarketApp() {
        Intent intent = buildViewIntent("market://details?id=");
        AppUpdaterImpl$openMarketApp$1 fallback = new AppUpdaterImpl$openMarketApp$1(0, this, AppUpdater.class, "openMarketWeb", "openMarketWeb()V", 0);
        try {
            // If no activity handles the market URI, startActivity throws
            // ActivityNotFoundException, and the catch runs the fallback reference.
            this.context.startActivity(intent.addFlags(268435456));
        } catch (ActivityNotFoundException exception) {
            fallback.invoke();
        }
    }

}
