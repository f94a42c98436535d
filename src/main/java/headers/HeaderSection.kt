package headers

/** The my-regulars divider row (HeaderSectionRenderer's item), under the home screen's name. */
typealias HeaderSection = app.cart.model.CarouselDividerRenderable
