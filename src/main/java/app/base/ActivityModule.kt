package app.base

/** The activity a screen's component is built for, as the component builders take it. */
class ActivityModule(val activity: BaseActivity)
