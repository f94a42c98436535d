package reporting

/** The image loader, under the name the similar products screen declares its injected field by. */
typealias EventReporter = app.imageview.ImageLoader
