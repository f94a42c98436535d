/*
 * Holds a set of evaluated features, and equality and hash both delegate to that set.
 * evaluatedFeatures is public and not set by any constructor, so it must be assigned before equals
 * or hashCode dereference it. Changing the set afterwards changes this object's hash.
 */
package app.features;

import java.util.Set;

public final class StackContext {
    public Set evaluatedFeatures;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StackContext) {
                StackContext stackContext = (StackContext) obj;
                if (this.evaluatedFeatures.equals(stackContext.evaluatedFeatures)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.evaluatedFeatures.hashCode();
    }

    @Override
    public final String toString() {
        return "StackContext(id=null, evaluatedFeatures=" + this.evaluatedFeatures + ")";
    }
}
