package es.bridavia.tienda.modules.velritia

// Hides the loading view once the shopping list flow completes.
internal suspend fun VelriTiaPresenter.hideLoadingOnCompletion(cause: Throwable?) {
    // Runs on normal completion and on failure; cause is null only on normal completion.
    view?.hideLoadingView()
}
