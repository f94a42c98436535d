package app.session2;

import java.util.List;

public final class SessionInfo {

    public final String code;

    public final String label;

    public final String message;

    public final List items;

    /** The kinds of place suggested (tracked with the choice); null when not known. */
    public List type;

    /**
     * The arguments come in the order items, label, code, message, not in field order.
     */
    public SessionInfo(List items, String label, String code, String message) {
        this.label = label;
        this.code = code;
        this.message = message;
        this.items = items;
    }
}
