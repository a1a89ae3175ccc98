package cardmodel;

/**
 * What the card picture shows: its image, the card number as the title, the holder's name as the
 * caption and the expiry as the label.
 */
public final class CardDetails {
    private final String imageUrl;
    private final String cardNumber;
    private final String cardHolderName;
    private final String expiry;

    public CardDetails(String imageUrl, String cardNumber, String cardHolderName, String expiry) {
        this.imageUrl = imageUrl;
        this.cardNumber = cardNumber;
        this.cardHolderName = cardHolderName;
        this.expiry = expiry;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public String title() {
        return cardNumber;
    }

    public String caption() {
        return cardHolderName;
    }

    public String label() {
        return expiry;
    }
}
