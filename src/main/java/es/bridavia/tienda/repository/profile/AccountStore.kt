package es.bridavia.tienda.repository.profile

/** Where the account repository keeps the user: the session store. */
typealias AccountStore = app.session.UserSessionStore
