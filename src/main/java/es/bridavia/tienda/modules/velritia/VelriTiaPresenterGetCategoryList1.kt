package es.bridavia.tienda.modules.velritia

// Shows the loading view when the category flow starts.
internal suspend fun VelriTiaPresenter.showLoadingAfterStart() {
    // Hidden again in hideLoadingOnCompletion.
    view?.showLoadingView()
}
