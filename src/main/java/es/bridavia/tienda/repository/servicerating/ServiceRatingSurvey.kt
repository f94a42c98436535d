package es.bridavia.tienda.repository.servicerating

/** A step of the service rating survey, under the name the repository's step request emits it by. */
typealias ServiceRatingSurvey = es.bridavia.tienda.model.servicerating.ServiceRatingStep
