package app.contracts

import es.bridavia.tienda.model.category.Category

/** A category the picker offers (CategoryPickerParams lists them as Category). */
typealias CategorySelectOption = Category
