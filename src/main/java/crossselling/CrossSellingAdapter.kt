package crossselling

/** The product detail's cross-selling carousel adapter. */
typealias CrossSellingAdapter = app.product.CrossSellingRendererBuilder
