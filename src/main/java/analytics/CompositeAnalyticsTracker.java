package analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import scheduling.DelayedActions;

/**
 * Forwards each call to every listener in the matching list, in list order. Each element must
 * implement that listener interface, or the cast throws.
 */
public final class CompositeAnalyticsTracker implements tracking.AnalyticsTracker, PageViewListener, ScreenNameListener, app.analytics.UserProperties {
    //region Construction
    public final ArrayList eventListeners;
    public final ArrayList pageListeners;
    public final ArrayList nameListeners;

    /**
     * The lists are kept as given, not copied, so later changes made by the caller show up here.
     */
    public CompositeAnalyticsTracker(ArrayList eventListeners, ArrayList pageListeners, ArrayList nameListeners) {
        this.eventListeners = eventListeners;
        this.pageListeners = pageListeners;
        this.nameListeners = nameListeners;
    }
    //endregion

    @Override
    public final void trackName(String name) {
        Iterator iter = this.nameListeners.iterator();

        while (iter.hasNext()) {
            ((ScreenNameListener) iter.next()).trackName(name);
        }

    }

    /** track under the name the list screens' presenters call it by. */
    public final void sendEvent(NamedProperties event) {
        track(event);
    }

    @Override
    public final void track(NamedProperties event) {
        // One id per call, so every listener reports this event under the same mo_event_id.
        String eventId = UUID.randomUUID().toString();
        eventId.getClass();

        // Every listener gets the event tagged with the same generated id
        for (Iterator iter = this.eventListeners.iterator(); iter.hasNext(); ) {
            ((AnalyticsListener) iter.next()).track(new ClickEvent2(event, DelayedActions.singletonMap("mo_event_id", eventId)));
        }
    }

    /** Tracks the event that the factory builds (the presenters' deferred events). */
    public final void pushEvent(kotlin.jvm.functions.Function0<? extends NamedProperties> eventFactory) {
        track(eventFactory.invoke());
    }

    @Override
    public final void trackPage(NamedValue event) {
        Iterator iter = this.pageListeners.iterator();

        while (iter.hasNext()) {
            ((PageViewListener) iter.next()).trackPage(event);
        }
    }

    /** A user property is tracked as a page value: each page listener stores it for the user. */
    public final void setUserProperty(NamedValue property) {
        trackPage(property);
    }

    /** setUserProperty, under the name the Firebase token callbacks use. */
    public final void trackUserAttribute(NamedValue attribute) {
        setUserProperty(attribute);
    }

    /**
     * Only event listeners are initialised; page and name listeners never receive the username.
     */
    @Override
    public final void init(String username) {
        for (Iterator iter = this.eventListeners.iterator(); iter.hasNext(); ) {
            ((AnalyticsListener) iter.next()).init(username);
        }

    }

    // The shopper's postal code and warehouse, handed to every page listener by update().
    private String postalCode;
    private String warehouse;

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public String getWarehouse() {
        return warehouse;
    }

    @Override
    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    /** Sends the postal code and the warehouse that are known as user properties. */
    @Override
    public void update() {
        if (postalCode != null) {
            setUserProperty(new userproperties.UserAttribute(postalCode, 6));
        }
        if (warehouse != null) {
            setUserProperty(new userproperties.WarehouseProperty(warehouse));
        }
    }
}
