/*
 * Provides mutable single-value boxes, one per primitive type plus a generic ObjectRef, each
 * exposing a public element field that any holder of the same box can read and overwrite. Every
 * box is Serializable, and its toString prints element through String.valueOf.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public class Ref {

    public static final class BooleanRef implements Serializable {
        /**
         * Starts as false, just as every element starts at its Java default: zero for the numeric
         * boxes, the zero char for CharRef and null for ObjectRef.
         */
        public boolean element;

        @Override
        public final String toString() {
            return String.valueOf(this.element);
        }
    }

    public static final class ByteRef implements Serializable {
        public byte element;

        @Override
        public final String toString() {
            return String.valueOf(this.element);
        }
    }

    public static final class CharRef implements Serializable {
        public char element;

        @Override
        public final String toString() {
            // Prints the character itself, so an element of 'A' gives A rather than its code 65.
            return String.valueOf(this.element);
        }
    }

    public static final class DoubleRef implements Serializable {
        public double element;

        @Override
        public final String toString() {
            return String.valueOf(this.element);
        }
    }

    public static final class FloatRef implements Serializable {
        public float element;

        @Override
        public final String toString() {
            return String.valueOf(this.element);
        }
    }

    public static final class IntRef implements Serializable {
        public int element;

        @Override
        public final String toString() {
            return String.valueOf(this.element);
        }
    }

    public static final class LongRef implements Serializable {
        public long element;

        @Override
        public final String toString() {
            return String.valueOf(this.element);
        }
    }

    public static final class ObjectRef<T> implements Serializable {
        public T element;

        @Override
        public final String toString() {
            // With a null element this yields the string null rather than throwing.
            return String.valueOf(this.element);
        }
    }

    public static final class ShortRef implements Serializable {
        public short element;

        @Override
        public final String toString() {
            return String.valueOf(this.element);
        }
    }
}
