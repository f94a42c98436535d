package es.bridavia.tienda.core.callback

/** A Java Function0 as the Kotlin action the launchers take. */
class ActionWrapper(private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
