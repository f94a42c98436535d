/*
 * Holds one JSON difference: its path and the Gson and ktx values.
 */
package app.diff

data class Diff(val path: String, val gson: String, val ktx: String)
