package d4

/** The text watcher that hands each new text to a listener (text.TextChangeWatcher), under this package's name. */
typealias TextChangeWatcher = text.TextChangeWatcher
