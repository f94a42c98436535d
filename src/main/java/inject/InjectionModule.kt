package inject

/** Marks a module of provision methods (injection.ServiceModule) that the DI graph calls. */
interface InjectionModule
