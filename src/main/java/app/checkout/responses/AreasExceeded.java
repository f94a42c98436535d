/*
 * Immutable value holding one flag each for the ambient, chilled and frozen areas. Two instances
 * are equal only when all three flags match, and hashCode folds the flags together in that same
 * order.
 */
package app.checkout.responses;

public final class AreasExceeded {
    public final boolean ambient;
    public final boolean chilled;
    public final boolean frozen;

    public AreasExceeded(boolean ambient, boolean chilled, boolean frozen) {
        this.ambient = ambient;
        this.chilled = chilled;
        this.frozen = frozen;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof AreasExceeded)) return false;
        AreasExceeded that = (AreasExceeded) other;
        if(this.ambient != that.ambient) return false;
        if(this.chilled != that.chilled) return false;
        return this.frozen == that.frozen;
    }

    public int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, and each later step
        // multiplies by 31, so three false flags give 1228341.
        int result = ambient ? 1231 : 1237;
        result = 31 * result + (chilled ? 1231 : 1237);
        result = 31 * result + (frozen ? 1231 : 1237);
        return result;
    }

    public String toString() {
        return "AreasExceeded(ambient=" + ambient + ", chilled=" + chilled + ", frozen=" + frozen + ")";
    }
}
