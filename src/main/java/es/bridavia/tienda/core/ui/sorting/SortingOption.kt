package es.bridavia.tienda.core.ui.sorting

import androidx.annotation.StringRes

/** One row of the sorting picker: its value and its text (read out as it is shown). */
class SortingOption<T>(val value: T, @StringRes val text: Int)
