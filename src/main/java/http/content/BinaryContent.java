package http.content;

/**
 * Represents binary content, and provides a byte array representation of it.
 */
public abstract class BinaryContent extends BaseContent {

    /**
     * Returns this body as an array of bytes.
     */
    public abstract byte[] toByteArray();
}
