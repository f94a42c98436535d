package adapterdelegates

/** The payment rows' delegate (one class per row kind: its constructor takes the model class and the kind). */
typealias DelegateItem = adapter.MultiTypeAdapter
