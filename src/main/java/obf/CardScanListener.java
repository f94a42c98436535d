package obf;

/** Receives what the card scanner read. */
public interface CardScanListener {
    void onCardScanned(CardData cardData);
}
