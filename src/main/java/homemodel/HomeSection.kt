package homemodel

/** The home feed's section type, under the name the home screen imports it by. */
typealias HomeSection = app.home.model.HomeSection
