package idmodule

/** The id a screen is opened for (kind tells the screens' uses apart; 8: a shopping list). */
class IdModule(val id: String, val kind: Int)
