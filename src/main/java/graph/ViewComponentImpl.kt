package graph

import app.di.AppComponent

/** A view's component (app.di.ViewComponent) as the Hilt views read it: through it they reach the app-wide graph. */
interface ViewComponentImpl {
    val component: AppComponent
}
