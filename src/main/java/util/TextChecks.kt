package util

/** Checks of the ids the app reads back from what it stored. */
object TextChecks {
    /** An id that names nothing: missing or blank. */
    @JvmStatic
    fun isInvalidId(id: String?): Boolean = id.isNullOrBlank()
}
