package injection

import app.base.ActivityComponent
import app.base.ActivityModule
import dependencies.PresenterDependencies

/** The developer options screen's registered presenter: what its fragment builds its parts from. */
class DeveloperOptionsPresenter(
    val screenComponent: ActivityModule,
    val dependencies: PresenterDependencies,
    private val activityComponent: ActivityComponent,
) {
    fun getActivityComponent(): ActivityComponent = activityComponent
}
