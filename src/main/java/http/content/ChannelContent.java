package http.content;

import io.ktor.utils.io.m_2;

/**
 * Represents a data stream content, and provides a channel representation of it.
 */
public abstract class ChannelContent extends BaseContent {

    /**
     * Returns this body as a {@link m_2}.
     */
    public abstract m_2 toChannel();
}
