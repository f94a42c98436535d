package es.bridavia.tienda.repository.profile

/** The e-mail change repository under the name its presenter uses. */
typealias EmailEditionRepository = EmailEditionRepositoryImpl
