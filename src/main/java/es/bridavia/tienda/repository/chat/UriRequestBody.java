/*
 * Streams the content behind an Android Uri into an OkHttp request body in 8192-byte chunks,
 * reporting progress to the UploadProgressListener after each chunk. The media type string is
 * parsed on each contentType call. The stream is closed both when reading ends normally and when
 * it fails.
 */
package es.bridavia.tienda.repository.chat;

import android.content.ContentResolver;
import android.net.Uri;

import okio.BufferedSink;
import bm.i;

import java.io.IOException;
import java.io.InputStream;


import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class UriRequestBody extends RequestBody {
    public final ContentResolver contentResolver;
    /**
     * Used only for the progress fractions; contentLength() is not overridden, so OkHttp gets
     * RequestBody's default length.
     */
    public final long contentLength;
    public final String mediaType;
    public final UploadProgressListener progressListener;
    public final Uri uri;

    public UriRequestBody(String mediaType, ContentResolver contentResolver, Uri uri, long contentLength, UploadProgressListener progressListener) {
        this.mediaType = mediaType;
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.contentLength = contentLength;
        this.progressListener = progressListener;
    }

    @Override // okhttp3.RequestBody
    public final MediaType contentType() {
        // parse returns null for a malformed media type string, which leaves the body without a
        // content type.
        return MediaType.Companion.parse(this.mediaType);
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(BufferedSink sink) throws IOException {
        InputStream openInputStream = this.contentResolver.openInputStream(this.uri);
        if (openInputStream != null) {
            try {
                byte[] bArr = new byte[8192];
                float f = 0.0f;
                while (true) {
                    int read = openInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    sink.write(bArr, 0, read);
                    // Example: with contentLength 20000, chunks of 8192, 8192 and 3616 bytes
                    // report 0.4096, 0.8192 and 1.0.
                    f += read;
                    // -1 reports progress when the total size is unknown
                    if (this.contentLength > 0) {
                        this.progressListener.invoke(f / ((float) this.contentLength));
                    } else {
                        this.progressListener.invoke(-1.0f);
                    }
                }
            } catch (Throwable th) {
                // closeFinally closes the stream, keeping any failure on close as a suppressed
                // exception, and then the original throwable is rethrown.
                kotlin.io.CloseableKt.closeFinally(openInputStream, th);
                throw th;
            }
            openInputStream.close();
            return;
        }
        // When the resolver returns null, nothing is written and the message goes to i.m.
        i.m("Cannot open URI");
    }
}
