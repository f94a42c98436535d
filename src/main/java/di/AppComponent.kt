package di

/** The app-wide graph under the package the broadcast receivers import it from (Kotlin users). */
typealias AppComponent = app.di.AppComponent
