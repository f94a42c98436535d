package compat

/** The app's colours by resource id, under the name several screens import. */
typealias ColorCompat = ContextColors
