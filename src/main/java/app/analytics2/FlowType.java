package app.analytics2;

/**
 * Base for user_flow values. flowName is the string sent in event properties.
 */
public abstract class FlowType {
    public final String flowName;

    public FlowType(String flowName) {
        this.flowName = flowName;
    }
}
