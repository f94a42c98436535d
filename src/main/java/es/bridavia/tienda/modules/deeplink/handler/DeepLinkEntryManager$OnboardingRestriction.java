/*
 * Binds web paths under the store prefixes to app screens: the search and categories pages,
 * password recovery with a {token} segment, and help. Search returns a task stack; the others
 * return single intents from their activity companions.
 */
package es.bridavia.tienda.modules.deeplink.handler;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import es.bridavia.tienda.modules.deeplink.WebDeepLink;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.password.ResetPasswordActivity;
import es.bridavia.tienda.modules.section.search.activity.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkEntryManager$OnboardingRestriction {
    private DeepLinkEntryManager$OnboardingRestriction() {
    }

    /**
     * Only the form without a trailing slash is registered, unlike most other paths here.
     */
    @WebDeepLink({"/search-results"})
    public static final TaskStackBuilder intentForSearchActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return SearchActivity.Companion.createTaskStackBuilder(context);
    }

    @WebDeepLink({"/categories/"})
    public static final Intent intentForCategoriesScreen(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Same MainActivity factory as the help link, but with 1 and false and no flags set.
        return MainActivity.Companion.createIntent(context, 1, false);
    }

    @WebDeepLink({"/password-recovery/{token}", "/password-recovery/{token}/"})
    public static final Intent intentForResetPasswordActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ResetPasswordActivity.Companion.createIntent(context);
    }

    @WebDeepLink({"/help", "/help/"})
    public static final Intent intentForHomeActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = MainActivity.Companion.createIntent(context, 3, true);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NO_ANIMATION
        intent.setFlags(67174400);
        return intent;
    }
}
