package es.bridavia.tienda.modules.payments

/** The Bizum change presenter, under the name its phone-submission steps give it. */
typealias ChangeToBizumPresenterNew = ChangeToBizumPresenter
