/*
 * Flow type for the autocomplete address path, with flow name "autocomplete". Its shared INSTANCE
 * is meant for use.
 */
package app.analytics2;

public final class AutocompleteFlowType extends FlowType {
    public static final AutocompleteFlowType INSTANCE = new AutocompleteFlowType("autocomplete");

    public AutocompleteFlowType(String flowName) {
        super(flowName);
    }

    /**
     * Any AutocompleteFlowType equals any other whatever its flowName, matching the constant
     * hashCode.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof AutocompleteFlowType);
    }

    @Override
    public int hashCode() {
        return -1459189801;
    }

    @Override
    public String toString() {
        return "Autocomplete";
    }
}
