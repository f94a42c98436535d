package es.bridavia.tienda.modules.cart

/**
 * The review screen's presenter types under the nested names Kotlin callers write
 * (ReviewOrderLinesPresenter.Config is the top-level `ReviewOrderLinesPresenter$Config`).
 */
class ReviewOrderLinesNames private constructor() {
    typealias Config = `ReviewOrderLinesPresenter$Config`
}
