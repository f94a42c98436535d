package factories

/** What the presenter factories that build no presenter of their own (app.di.GridFactory) are marked as. */
interface PresenterFactory
