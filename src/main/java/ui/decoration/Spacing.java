/*
 * Immutable value holding top and end spacing, compared and hashed by both fields; the
 * constructor's mask can zero either value before it is stored.
 */
package ui.decoration;

public final class Spacing {
    public final int top;
    public final int end;

    /**
     * Example: new Spacing(8, 4, 2) stores top 0 and end 4; a mask of 6 stores both as 0.
     */
    public Spacing(int top, int end, int mask) {
        // Bits 2 and 4 of mask reset top and end to 0.
        if ((mask & 2) != 0) {
            top = 0;
        }

        if ((mask & 4) != 0) {
            end = 0;
        }

        this.top = top;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Spacing)) {
            return false;
        } else {
            Spacing spacing = (Spacing)other;
            if (this.top != spacing.top) {
                return false;
            } else {
                return this.end == spacing.end;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.top;
        result = result * 31 + this.end;
        // Example: top 8 and end 4 hash to (8 * 31 + 4) * 31 = 7812.
        return result * 31;
    }

    @Override
    public final String toString() {
        return "Spacing(start=0, top=" + this.top + ", end=" + this.end + ", bottom=0)";
    }
}
