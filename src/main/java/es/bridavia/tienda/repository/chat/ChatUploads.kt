package es.bridavia.tienda.repository.chat

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.chat.serializers.UploadItem
import app.chat.serializers.Uploading
import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import okhttp3.MultipartBody
import java.io.File

/** The chat's file uploads: a picture or document sent as a message, with its progress. */
object ChatUploads {

    /**
     * Uploads the file at path (a content or file Uri, or a file path) as the chat's message
     * messageId: an Uploading item at the start and as bytes go out, then Success with the file's
     * address, or Error.
     */
    fun upload(context: Context, endpoints: Endpoints, token: String, chatId: String, messageId: String, path: String): Flow<UploadItem> =
        channelFlow<UploadItem> {
            val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
            val resolver = context.contentResolver
            var name = uri.lastPathSegment ?: "file"
            var size = -1L
            runCatching {
                resolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        if (nameIndex >= 0) name = cursor.getString(nameIndex) ?: name
                        if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
                    }
                }
            }
            if (size < 0 && uri.scheme == "file") size = File(uri.path.orEmpty()).length()
            send(UploadItem.Uploading(name, size, 0f))
            try {
                val mediaType = resolver.getType(uri) ?: "application/octet-stream"
                val body = UriRequestBody(mediaType, resolver, uri, size, UploadProgressListener(this, name, size))
                val part = MultipartBody.Part.createFormData("file", name, body)
                val result = endpoints.sendChatFile(token, chatId, messageId, part)
                send(UploadItem.Success(name, result.payload.content.mediaUrl))
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                send(UploadItem.Error(name, upload.ErrorReason.Unknown))
            }
        }.map { item ->
            // The request body reports progress with the serializers' Uploading; the chat reads UploadItem's.
            if (item is Uploading) UploadItem.Uploading(item.fileName, item.fileSize, item.progress) else item
        }
}
