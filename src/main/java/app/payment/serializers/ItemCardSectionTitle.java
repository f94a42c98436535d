/*
 * Immutable value object for a card section heading; equality, hash and text form all depend on
 * the title string alone.
 */
package app.payment.serializers;

public final class ItemCardSectionTitle {
    public final String title;

    public ItemCardSectionTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ItemCardSectionTitle) && this.title.equals(((ItemCardSectionTitle) obj).title);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // title must be non-null. Equal titles hash alike, which keeps this consistent with
        // equals.
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.x("ItemCardSectionTitle(title=", this.title, ")");
    }
}
