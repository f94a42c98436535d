package es.bridavia.tienda.modules.profile

/** The feedback screen's view: FeedbackFragment is a ProfileMenuView. */
typealias FeedbackView = ProfileMenuView
