/*
 * Holds a name and a message as a value: equality, hashing and the printed form all use both
 * strings.
 */
package analytics.events2;

import androidx.fragment.app.y0_2;

public final class HomeNotificationValue {
    public final String message;
    public final String name;

    public HomeNotificationValue(String name, String message) {
        this.name = name;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeNotificationValue) {
                HomeNotificationValue homeNotificationValue = (HomeNotificationValue) obj;
                if (this.name.equals(homeNotificationValue.name) && this.message.equals(homeNotificationValue.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the name hash plus the message hash, so swapping name and message
        // usually changes it. It stays consistent with equals, which compares the same two fields.
        return this.message.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return y0_2.r("HomeNotificationViewEventValue(name=", this.name, ", message=", this.message, ")");
    }
}
