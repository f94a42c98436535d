/*
 * Supplies file attributes for temp-file creation, with the kind picking one of three
 * JavaNioCreator factories; it also holds a static helper that builds and throws a
 * DecodingException.
 */
package com.google.common.io;

import java.nio.file.attribute.FileAttribute;

public final class b_2 implements TempFileCreator.JavaNioCreator.PermissionSupplier {
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    /**
     * Appends the value after the message, so message "bad char " with value 7 gives "bad char 7";
     * the method never returns normally.
     */
    public static void a(int value, String message) throws BaseEncoding.DecodingException {
        StringBuilder sb = new StringBuilder(message);
        sb.append(value);
        throw new BaseEncoding.DecodingException(sb.toString());
    }

    @Override // com.google.common.io.TempFileCreator.JavaNioCreator.PermissionSupplier
    public FileAttribute get() {
        switch (this.a) {
            case 0:
                return TempFileCreator.JavaNioCreator.b();
            case 1:
                return TempFileCreator.JavaNioCreator.a();
            // Every kind other than 0 and 1 uses the d factory.
            default:
                return TempFileCreator.JavaNioCreator.d();
        }
    }
}
