package callbacks

/** Told about an analytics event once it has been handled. */
interface Callback

/** Told about an analytics event's value once it has been handled. */
interface ValueCallback
