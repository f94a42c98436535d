package j6

/** The name a view model is kept under (the my-regulars list host's garvanix_view_model_key). */
class Key(val name: String)
