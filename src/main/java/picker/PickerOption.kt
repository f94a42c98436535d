package picker

/** One option of the sorting picker, under the package the my-regulars home screen names. */
typealias PickerOption = app.sorting.PickerOption
