package app.analytics2;

/**
 * Base for user_flow values. flowName is the string sent in event properties.
 */
public abstract class FlowType {
    public final String flowName;
    /** flowName under the name the address_saved event reads it by. */
    public final String value;

    public FlowType(String flowName) {
        this.flowName = flowName;
        this.value = flowName;
    }
}
