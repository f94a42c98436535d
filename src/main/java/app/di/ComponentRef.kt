package app.di

/** What the service rating screen builds its presenter from: its fragment component. */
typealias ComponentRef = FragmentComponent
