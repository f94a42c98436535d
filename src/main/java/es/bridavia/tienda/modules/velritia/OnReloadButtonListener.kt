/*
 * Zero-argument callback that forwards each call to the presenter's reloadAll.
 */
package es.bridavia.tienda.modules.velritia

internal class OnReloadButtonListener(private val receiver: NewVelriTiaPresenter) :
    Function0<Unit> {
    override fun invoke() {
        receiver.reloadAll()
    }
}
