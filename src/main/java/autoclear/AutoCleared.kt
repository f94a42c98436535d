package autoclear

/** A fragment's view binding that is cleared when the fragment's view goes (app.binding's property). */
typealias AutoClearedValue = app.binding.FragmentViewBindingProperty<*, *>

/** Watches a view's lifecycle for an AutoClearedValue; kind 0 clears the binding when the view is destroyed. */
typealias AutoClearedObserver = app.binding.BindingLifecycleObserver
