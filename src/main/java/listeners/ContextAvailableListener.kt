package listeners

/** Injects an activity's fields once its context is there (app.injection.ActivityInjector(activity, its case)). */
typealias ContextAvailableListener = app.injection.ActivityInjector
