/*
 * Immutable holder for one title string; two instances are equal exactly when their titles match
 * by content.
 */
package app.payment.serializers;

public final class ItemAddNewItem {
    public final String title;

    public ItemAddNewItem(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ItemAddNewItem) && this.title.equals(((ItemAddNewItem) obj).title);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since equal titles give equal hash codes; a null title makes this
        // throw NullPointerException.
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.x("ItemAddNewItem(title=", this.title, ")");
    }
}
