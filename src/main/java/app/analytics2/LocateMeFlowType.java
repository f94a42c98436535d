/*
 * Flow type for the locate-me address path, with flow name "locate_me". Its user_flow value is
 * read by the pin-drop event.
 */
package app.analytics2;

public final class LocateMeFlowType extends FlowType {
    public static final LocateMeFlowType INSTANCE = new LocateMeFlowType("locate_me");
    /** INSTANCE under the name the address map and form read it by. */
    public static final LocateMeFlowType LOCATE_ME = INSTANCE;

    public LocateMeFlowType(String flowName) {
        super(flowName);
    }

    /**
     * Equality ignores flowName and depends only on the class, keeping it consistent with the
     * constant hashCode.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LocateMeFlowType);
    }

    @Override
    public int hashCode() {
        return 2054648825;
    }

    @Override
    public String toString() {
        return "LocateMe";
    }
}
