/*
 * Flow type for entering an address through the manual form, with flow name "manual_form".
 */
package app.analytics2;

public final class ManualFormFlowType extends FlowType {
    public static final ManualFormFlowType INSTANCE = new ManualFormFlowType("manual_form");

    public ManualFormFlowType(String flowName) {
        super(flowName);
    }

    /**
     * Any ManualFormFlowType equals any other, even with a different flowName, consistent with the
     * constant hashCode.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ManualFormFlowType);
    }

    @Override
    public int hashCode() {
        return 194174297;
    }

    @Override
    public String toString() {
        return "ManualForm";
    }
}
