package reporting

/** The app's error reporter, under the package the category screen imports it from. */
typealias ErrorReporter2 = app.reporting.ErrorReporter2
