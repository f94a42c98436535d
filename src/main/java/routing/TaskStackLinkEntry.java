package routing;

/**
 * An entry served by a static method of its class, which returns an Intent or a TaskStackBuilder.
 */
public final class TaskStackLinkEntry extends LinkEntry {
    public final String method;

    public TaskStackLinkEntry(String uriTemplate, String className, String method) {
        super(uriTemplate, className);
        this.method = method;
    }

    @Override
    public String toString() {
        return super.toString() + "." + method;
    }
}
