package j6

/** A view model's initializer and the key it is kept under, as the my-regulars list host registers it. */
class ViewModelFactory(val initializer: ViewModelInitializer, val key: Key)
