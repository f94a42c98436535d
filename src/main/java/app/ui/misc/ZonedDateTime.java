/*
 * Pairs a Joda DateTime with a DateTimeZone in final fields and gives the pair value equality,
 * hashing and text.
 */
package app.ui.misc;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class ZonedDateTime {
    public final DateTime dateTime;
    public final DateTimeZone timeZone;

    public ZonedDateTime(DateTime dateTime, DateTimeZone timeZone) {
        this.dateTime = dateTime;
        this.timeZone = timeZone;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only when both fields are equal; a null field here throws NullPointerException, as
        // it does in hashCode.
        if (this != other) {
            if (other instanceof ZonedDateTime) {
                ZonedDateTime zonedDateTime = (ZonedDateTime) other;

                if (dateTime.equals(zonedDateTime.dateTime) && timeZone.equals(zonedDateTime.timeZone))
                    return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal pairs hash alike; a zone hash of 5 and a date
        // hash of 2 give 5 + 2 * 31 = 67.
        return timeZone.hashCode() + dateTime.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZonedDateTime(date=");
        sb.append(dateTime);
        sb.append(", timeZone=");
        sb.append(timeZone);
        sb.append(')');

        return sb.toString();
    }
}
