/*
 * Maps the home, categories, search, help and password-recovery web paths to intents. Search gets
 * a task stack so that the main screen sits beneath it. The other paths get a single intent.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Context
import android.content.Intent
import com.android.volley.toolbox.f_2
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.modules.password.ResetPasswordActivity
import kotlin.jvm.JvmStatic
import androidx.core.app.TaskStackBuilder
import app.activity.injection.SearchIntents

object OnboardingRestriction {

    @JvmStatic
    @WebDeepLink("")
    fun intentForHomeScreen(context: Context): Intent {
        // Boxed, so the tab index is stored as a Serializable extra
        val selectedTabIndex: Int? = 0
        return Intent(context, MainActivity::class.java)
                .putExtra("extra.SELECTED_TAB_INDEX", selectedTabIndex)
    }

    @JvmStatic
    @WebDeepLink("/categories", "/categories/")
    fun intentForCategoriesScreen(context: Context): Intent {
        return f_2.p(context, 1, false, 8)
    }

    @JvmStatic
    @WebDeepLink("/search-results", "/search-results/")
    fun intentForSearchActivity(
            context: Context
    ): TaskStackBuilder {
        // Main intent for the bottom of the stack.
        val mainIntent = f_2.p(context, null, false, 14)
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NO_ANIMATION
        mainIntent.setFlags(67174400)
        val searchIntent = SearchIntents.createIntent(context, 4)
        // The search intent is added last, so it is on top and Back returns to the main screen.
        return TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)
            addNextIntent(searchIntent)
        }
    }

    @JvmStatic
    @WebDeepLink("/help", "/help/")
    fun intentForHomeActivity(context: Context): Intent {
        // Like the other main-screen intents, the flags set here replace any flags it already had.
        val intent = f_2.p(context, 3, true, 8)
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NO_ANIMATION
        intent.setFlags(67174400)
        return intent
    }

    @JvmStatic
    @WebDeepLink("/password-recovery/{token}", "/password-recovery/{token}/")
    fun intentForResetPasswordActivity(context: Context): Intent {
        return Intent(context, ResetPasswordActivity::class.java)
    }
}
