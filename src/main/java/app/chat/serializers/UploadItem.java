package app.chat.serializers;

/**
 * Common type for upload list entries; the file name is the only shared member.
 */
public interface UploadItem {
    public String getFileName();
}
