/*
 * Downloads a URL's whole body into memory on the IO dispatcher through Firebase Performance's
 * instrumented stream, closing it afterwards.
 */
package es.bridavia.tienda.repository.file

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultFileDownloader {
    suspend fun downloadFile(url: String): ByteArray = withContext(Dispatchers.IO) {
        FirebasePerfUrlConnection.openStream(URL(url)).use { stream -> stream.readBytes() }
    }
}
