package http.content;

import headers.e_2;
import headers.x_2;

/**
 * Represents the simplest version of binary body content, initialized with a byte array.
 */
public final class ByteArrayContent extends BinaryContent {
    public final byte[] bytes;
    public final e_2 contentType;

    /**
     * Constructs a new byte array content with an optional content type.
     *
     * @param bytes       the byte array representing the content
     * @param contentType the content type, or null if content type is not specified
     */
    public ByteArrayContent(byte[] bytes, e_2 contentType) {
        // The array is kept as given, so later changes by the caller show in the body and in its
        // length.
        this.bytes = bytes;
        this.contentType = contentType;
    }

    @Override
    public final Long contentLength() {
        return (long) bytes.length;
    }

    @Override
    public final e_2 contentType() {
        return contentType;
    }

    @Override
    public final x_2 contentProperties() {
        return null;
    }

    @Override
    public final byte[] toByteArray() {
        // Returns the stored array itself, not a copy.
        return bytes;
    }
}
