package app.base

import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * What a Hilt activity tells its component manager when it is created and destroyed: the retained
 * component's SavedStateHandle holder is made on create and let go of on destroy.
 */
fun ActivityComponentManager.onActivityCreated() {
    savedStateHandleHolder
}

fun ActivityComponentManager.onActivityDestroyed() {
    savedStateHandleHolder.clear()
}

/** showFragmentOnce with the factory under the name SaveTextActivity passes it by. */
fun BaseActivity.showFragmentOnce(tag: String, containerId: Int, fragmentProvider: () -> androidx.fragment.app.Fragment) =
    showFragmentOnce(tag, containerId, fragmentFactory = fragmentProvider)

/** onActivityCreated / onActivityDestroyed under the names HomeSectionDetailActivity calls. */
fun ActivityComponentManager.onCreate() = onActivityCreated()

fun ActivityComponentManager.onDestroy() = onActivityDestroyed()
