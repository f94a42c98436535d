/*
 * Models the states of a chat file upload as three immutable variants that all expose the file
 * name. Uploading carries size and progress, Success the URL of the received file, and Error the
 * reason it was refused, so callers tell the states apart by type. None of the nested classes
 * overrides equals or hashCode, so two of them compare by identity. This differs from the
 * top-level Uploading class in the same package, which compares by value.
 */
package app.chat.serializers;

public interface UploadItem {
    public String getFileName();

    /** A file being uploaded: progress from 0 to 1 of fileSize bytes. */
    final class Uploading implements UploadItem {
        public final String fileName;
        public final long fileSize;
        public final float progress;

        public Uploading(String fileName, long fileSize, float progress) {
            this.fileName = fileName;
            this.fileSize = fileSize;
            this.progress = progress;
        }

        public String getFileName() {
            return fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public float getProgress() {
            return progress;
        }
    }

    /** A file the chat received, at fileUrl. */
    final class Success implements UploadItem {
        public final String fileName;
        public final String fileUrl;

        public Success(String fileName, String fileUrl) {
            this.fileName = fileName;
            this.fileUrl = fileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }

    /** A file the chat refused, and why. */
    final class Error implements UploadItem {
        public final String fileName;
        public final upload.ErrorReason reason;

        public Error(String fileName, upload.ErrorReason reason) {
            this.fileName = fileName;
            this.reason = reason;
        }

        public String getFileName() {
            return fileName;
        }

        public upload.ErrorReason getReason() {
            return reason;
        }
    }
}
