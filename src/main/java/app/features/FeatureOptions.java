/*
 * Has no state, so every FeatureOptions equals every other, hashCode returns one fixed constant
 * and toString returns fixed text.
 */
package app.features;

public final class FeatureOptions {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FeatureOptions);
    }

    @Override
    public final int hashCode() {
        return 1414252645;
    }

    @Override
    public final String toString() {
        return "GBOptions(apiHost=https://cdn.growthbook.io/, streamingHost=null)";
    }
}
