package rc

/** A screen's state holder that talks to its view while the view exists (set by BaseBindingFragment). */
abstract class BindingViewModel<V> {
    var view: V? = null
}
