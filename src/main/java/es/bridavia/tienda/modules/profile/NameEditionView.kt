package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.common.base.BaseView
import es.bridavia.tienda.model.user.User
import es.bridavia.tienda.modules.profile.fragment.NameEditionFragment

/** The name edition screen, as its presenter sees it. */
interface NameEditionView : BaseView

/** Closes the screen with the edited user as its result. */
fun NameEditionView.returnResult(user: User) = (this as NameEditionFragment).returnResult(user)

/** The loading dialog over the form while the name is saved. */
fun NameEditionView.showLoading() = (this as NameEditionFragment).showLoadingDialog()

fun NameEditionView.hideLoading() = (this as NameEditionFragment).hideLoadingDialog()

/** A failure's message, in the bar at the bottom. */
fun NameEditionView.showMessage(message: String?) = (this as NameEditionFragment).showError(message.orEmpty())
