package es.bridavia.tienda.repository.file

import android.net.Uri
import es.bridavia.tienda.manager.file.CacheFolder
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.flow

class DefaultFileRepository(
    private val remoteSource: DefaultFileManager,
    private val fileDownloader: DefaultFileDownloader
) {
    fun downloadPdfFile(cacheFileName: String?, url: String) = flow {
        // The name is a key made from the whole URL plus its last path segment ("/docs/a.pdf" ends
        // in "a.pdf"). A blank segment gets a random name, which never matches a cached file.
        val finalCacheFileName = cacheFileName ?: run {
            val fileNameFromUrl = try {
                Uri.parse(url).lastPathSegment
            } catch (e: Exception) {
                null
            }
            if (fileNameFromUrl.isNullOrBlank()) {
                "file_${UUID.randomUUID()}.pdf"
            } else {
                "${UUID.nameUUIDFromBytes(url.toByteArray())}_$fileNameFromUrl"
            }
        }

        val cacheFolder = CacheFolder.DOWNLOAD.folderName
        val downloadFolder = File(remoteSource.context.cacheDir, cacheFolder)
        if (!downloadFolder.exists()) downloadFolder.mkdirs()
        val alreadyDownloadedFile = File(downloadFolder, finalCacheFileName)
        // A cached name is reused without downloading again or rechecking the header; the URL key keeps
        // different URLs ending in the same segment in separate files.
        if (alreadyDownloadedFile.exists()) {
            emit(alreadyDownloadedFile)
        } else {
            val bytes = fileDownloader.downloadFile(url)
            // A PDF file starts with the "%PDF-" header
            val pdfHeader = "%PDF-".toByteArray()
            // "%PDF-" is five bytes. A shorter body fails here before the range copy is attempted.
            val isValidPdf = bytes.size >= pdfHeader.size &&
                    bytes.copyOfRange(0, pdfHeader.size).contentEquals(pdfHeader)

            if (!isValidPdf) {
                error("Downloaded file $url is not a valid PDF")
            }

            val downloadedFile =
                remoteSource.writeToFile(
                    finalCacheFileName,
                    remoteSource.context.cacheDir,
                    cacheFolder,
                    bytes
                )
            if (downloadedFile == null) {
                error("Failed to save the file from url")
            } else {
                emit(downloadedFile)
            }
        }
    }
}
