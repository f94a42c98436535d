package callback

/** The login launcher's contract under the name the anonymous lists screen uses. */
typealias CallbackAdapter = app.contracts.NavigationContract
