/*
 * Reads and writes text or bytes in a folder under a given cache directory, reporting any
 * exception and returning null instead of throwing. Each file path gets its own coroutine Mutex,
 * created on first use and kept in a shared map. Reads and writes of the same path within one
 * instance therefore run one at a time, while different paths proceed in parallel. Writes create
 * the folder first, and reads return null when the file is absent.
 */
package es.bridavia.tienda.repository.file

import android.content.Context
import app.reporting.ErrorReporter2 as ErrorReporter
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlin.io.readText

class DefaultFileManager(
    val context: Context,
    private val errorReporter: ErrorReporter
) {
    // One lock per absolute file path
    private val fileLocks = ConcurrentHashMap<String, Mutex>()

    /**
     * The ConcurrentMap overload of getOrPut keeps whichever Mutex putIfAbsent stored first, so
     * racing callers share one lock; entries are never removed.
     */
    private fun getMutex(file: File): Mutex = fileLocks.getOrPut(file.absolutePath) { Mutex() }

    suspend fun readFromFile(fileName: String, cacheDir: File, folder: String): String? {
        try {
            val finalFolder = File(cacheDir, folder)
            val finalFile = File(finalFolder, fileName)
            val mutex = getMutex(finalFile)
            // Locking before the inner try means the finally block unlocks only a mutex this call
            // actually holds, for example when lock is cancelled.
            mutex.lock()
            try {
                if (!finalFile.exists()) return null
                return finalFile.readText()
            } catch (e: Exception) {
                errorReporter.recordException(e)
                return null
            } finally {
                mutex.unlock()
            }
        } catch (e: Exception) {
            errorReporter.recordException(e)
            return null
        }
    }

    suspend fun writeToFile(
        fileName: String,
        cacheDir: File,
        folder: String,
        text: String
    ): File? {
        try {
            val finalFolder = File(cacheDir, folder)
            // The folder must already exist or be created here; if mkdirs fails, the method
            // returns null without reporting an exception.
            if (!finalFolder.exists() && !finalFolder.mkdirs()) return null
            val finalFile = File(finalFolder, fileName)
            val mutex = getMutex(finalFile)
            mutex.lock()
            try {
                finalFile.writeText(text)
                return finalFile
            } catch (e: Exception) {
                errorReporter.recordException(e)
                return null
            } finally {
                mutex.unlock()
            }
        } catch (e: Exception) {
            errorReporter.recordException(e)
            return null
        }
    }

    suspend fun writeToFile(
        fileName: String,
        cacheDir: File,
        folder: String,
        bytes: ByteArray
    ): File? {
        try {
            val finalFolder = File(cacheDir, folder)
            if (!finalFolder.exists() && !finalFolder.mkdirs()) return null
            val finalFile = File(finalFolder, fileName)
            val mutex = getMutex(finalFile)
            mutex.lock()
            try {
                finalFile.writeBytes(bytes)
                return finalFile
            } catch (e: Exception) {
                errorReporter.recordException(e)
                return null
            } finally {
                mutex.unlock()
            }
        } catch (e: Exception) {
            errorReporter.recordException(e)
            return null
        }
    }
}
