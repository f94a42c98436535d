/*
 * Invoking overwrites the manager-resolved file with the given text.
 */
package es.bridavia.tienda.repository.file

internal class WriteToFileBlock(
    private val manager: CacheFileManagerImpl,
    private val filename: String,
    private val content: String,
) {
    operator fun invoke() {
        try {
            manager.getFile(filename).writeText(content)
        } catch (exception: Exception) {
            // Write failures are only logged, and the caller gets no signal of them.
            manager.logger.e(exception)
        }
    }
}
