/*
 * Invoking reads the manager-resolved file's text, or yields null if the file is missing.
 */
package es.bridavia.tienda.repository.file

internal class ReadFromFileBlock(
    private val manager: CacheFileManagerImpl,
    private val filename: String,
) {
    operator fun invoke(): String? =
        try {
            val file = manager.getFile(filename)

            if (file.exists()) {
                file.readText()
            } else {
                null
            }
        } catch (exception: Exception) {
            // Failures are logged, then reported as null, the same as a missing file.
            manager.logger.e(exception)
            null
        }
}
