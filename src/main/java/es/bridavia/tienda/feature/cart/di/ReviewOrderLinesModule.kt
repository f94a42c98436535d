package es.bridavia.tienda.feature.cart.di

import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Config`

/** The review's input: the order whose lines are reviewed (an edition, or a cart added to the ongoing order). */
class ReviewOrderLinesModule(val config: `ReviewOrderLinesPresenter$Config`)
