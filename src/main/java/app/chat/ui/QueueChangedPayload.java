/*
 * Carries a new queue position as a row-update payload. The adapter's payload bind reads
 * queuePosition to rewrite only the queue text. Equality and hash code depend only on the
 * position.
 */
package app.chat.ui;

public final class QueueChangedPayload {
    public final int queuePosition;

    public QueueChangedPayload(int queuePosition) {
        this.queuePosition = queuePosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueChangedPayload)) {
            return false;
        }
        QueueChangedPayload other = (QueueChangedPayload) obj;
        return queuePosition == other.queuePosition;
    }

    @Override
    public int hashCode() {
        // Matches equals: two payloads with the same position share one hash code.
        return queuePosition;
    }

    @Override
    public String toString() {
        return com.google.android.recaptcha.internal.a_2.i(queuePosition, "QueueChanged(queuePosition=", ")");
    }
}
