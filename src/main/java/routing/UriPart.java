package routing;

/**
 * One part of a link as the matcher compares it: the root, the scheme, the host or one path
 * segment, told apart by type.
 */
public final class UriPart {
    public static final byte ROOT = 1;
    public static final byte SCHEME = 2;
    public static final byte HOST = 4;
    public static final byte PATH_SEGMENT = 8;

    public final byte[] bytes;
    public final byte type;

    public UriPart(byte[] bytes, byte type) {
        this.bytes = bytes;
        this.type = type;
    }
}
