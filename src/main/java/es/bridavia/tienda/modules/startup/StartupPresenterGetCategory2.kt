/*
 * Hides the loading dialog and opens a category from a link, leaving the main screen beneath the
 * category detail screen.
 */
package es.bridavia.tienda.modules.startup

import android.content.Intent
import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.modules.categories.activity.CategoryDetailActivity
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter
import es.bridavia.tienda.modules.startup.fragment.StartupFragment
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal suspend fun StartupPresenter.getCategory2(category: Category, campaign: String) {
    (view as? BaseMvpFragment<*, *, *>)?.hideLoadingDialog()

    val config = CategoryDetailPresenter.Config(category, null, campaign)
    (view as? StartupFragment)?.activity?.let { activity ->
        MainActivity.newIntent(activity).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }.let {
            // startActivities puts the last intent on top, so backing out of the category detail
            // lands on MainActivity.
            activity.startActivities(
                arrayOf(
                    it,
                    CategoryDetailActivity.newIntent(activity, config)
                )
            )

            // Finishing the startup activity keeps it out of the back stack; nothing opens when
            // the view is not a StartupFragment attached to an activity.
            activity.finish()
        }
    }
}
