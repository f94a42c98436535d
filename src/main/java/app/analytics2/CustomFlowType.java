/*
 * A FlowType with any caller-given name, compared by identity because it overrides no equality.
 */
package app.analytics2;

public final class CustomFlowType extends FlowType {
    public CustomFlowType(String flowName) {
        super(flowName);
    }
}
