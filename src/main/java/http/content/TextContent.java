package http.content;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import app.text2.j_2;

import fi.a_2;

import headers.e_2;
import headers.g_2;
import headers.x_2;

/**
 * Represents text content with a specified media type.
 */
public final class TextContent extends BinaryContent {
    public final String text;
    public final byte[] bytes;
    public final e_2 contentType;

    /**
     * Constructs a new text content with specified media type.
     *
     * @param text        the text to be transmitted
     * @param contentType content type
     */
    public TextContent(String text, e_2 contentType) {
        this.text = text;
        this.contentType = contentType;

        // The charset comes from the content type and falls back to Charsets.a when none is found.
        Charset charset = g_2.a(contentType);
        if (charset == null) {
            charset = Charsets.a;
        }

        // The text is encoded once here; every later read returns these same bytes.
        this.bytes = a_2.f(text, charset);
    }

    @Override
    public final Long contentLength() {
        // Counts encoded bytes, which can exceed text.length() when characters take more than one
        // byte.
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
        return bytes;
    }

    @Override
    public final String toString() {
        return "TextContent[" + contentType + "] \"" + j_2.s1(30, text) + "\"";
    }
}
