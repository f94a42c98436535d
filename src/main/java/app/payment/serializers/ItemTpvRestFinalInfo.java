/*
 * An ItemTpvState that carries a single message string, with equality and hashing based on that
 * message.
 */
package app.payment.serializers;

public final class ItemTpvRestFinalInfo implements ItemTpvState {
    public final String message;

    public ItemTpvRestFinalInfo(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ItemTpvRestFinalInfo) && this.message.equals(((ItemTpvRestFinalInfo) obj).message);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // message must be non-null, or this and equals throw NullPointerException.
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.x("ItemTpvRestFinalInfo(message=", this.message, ")");
    }
}
