package suggestions

/** An entry point of the suggestions views' component (app.di.ComponentBinder implements it). */
interface SuggestionsEntryPoint

/** The suggestions views' injector (app.di.ComponentBinder implements it). */
interface SuggestionsInjector
