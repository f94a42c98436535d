package sorting

/** The sorting row (SortingRenderer's item), under the my-regulars home screen's name. */
typealias SortingItem = app.cart.item.SortingRenderable
