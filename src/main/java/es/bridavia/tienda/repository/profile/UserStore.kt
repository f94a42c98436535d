package es.bridavia.tienda.repository.profile

/** Where the name repository keeps the user: the session store. */
typealias UserStore = app.session.UserSessionStore
