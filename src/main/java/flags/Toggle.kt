package flags

/** The lists host's name for Toggle2: the back press steps back inside the screen first. */
typealias Toggle = Toggle2
