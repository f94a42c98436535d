package inject

/** Marks a holder of provision methods (app.di2.ServiceModule): the DI graph calls them by name. */
interface InjectionFactory
