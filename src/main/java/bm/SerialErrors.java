package bm;

import kotlinx.serialization.UnknownFieldException;

/**
 * Thrown by the chat serializers for an element index their descriptor does not have.
 */
public final class SerialErrors {
    private SerialErrors() {
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
