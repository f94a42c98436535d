package di

/** What the phone screen builds its presenter from: its fragment component. */
typealias ProfileComponent = app.di.FragmentComponent
