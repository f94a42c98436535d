package adapters

/** A carousel's product list (the home's video carousel), under the name its renderer uses. */
typealias ProductCarouselAdapter = app.product.ProductUpdateAdapter
