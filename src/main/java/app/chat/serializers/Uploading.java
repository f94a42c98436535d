/*
 * Holds one upload in progress as a value type. Two instances are equal when file name, size and
 * progress all match, and hashCode combines the same three fields, so equal objects hash alike.
 */
package app.chat.serializers;

public final class Uploading implements UploadItem {
    public final String fileName;
    public final long fileSize;
    public final float progress;

    public Uploading(String fileName, long fileSize, float progress) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uploading)) {
            return false;
        }
        Uploading uploading = (Uploading) obj;
        // Float.compare, rather than ==, treats NaN as equal to NaN and 0.0 as different from
        // -0.0. This matches floatToIntBits in hashCode.
        if (!this.fileName.equals(uploading.fileName) || this.fileSize != uploading.fileSize || Float.compare(this.progress, uploading.progress) != 0) {
            return false;
        }
        return true;
    }

    public String getFileName() {
        return this.fileName;
    }

    public int hashCode() {
        int hashCode = this.fileName.hashCode() * 31;
        long size = this.fileSize;
        // The long size is folded to an int by xoring its halves. For fileSize 5 that gives 5, and
        // the result is (nameHash*31 + 5)*31 + the progress bits.
        return Float.floatToIntBits(this.progress) + ((hashCode + ((int) (size ^ (size >>> 32)))) * 31);
    }

    public String toString() {
        return "Uploading(fileName=" + this.fileName + ", fileSize=" + this.fileSize + ", progress=" + this.progress + ")";
    }
}
