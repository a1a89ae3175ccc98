package webcontent;

import java.util.List;
import java.util.Objects;

import app.model3.NavigationTarget;
import landingpage.state.LandingCard;
import landingpage.state.LandingItem;

/**
 * One of the bank's own content cards on the home screen: the page its web view shows (the
 * resolved link, else the card's address), the card id its web events are reported under, and
 * its title, shown only when the bank says so.
 */
public final class WebContentItem {
    private final String id;
    private final String url;
    private final String fallbackUrl;
    private final String title;
    private final boolean visible;

    public WebContentItem(String id, String url, String fallbackUrl, String title, boolean visible) {
        this.id = id;
        this.url = url;
        this.fallbackUrl = fallbackUrl;
        this.title = title;
        this.visible = visible;
    }

    /** The content card that a card of the home order stands for, or null when the bank has none. */
    public static WebContentItem forCard(LandingCard card, List bankCards) {
        if (!(card.getAction() instanceof LandingItem.TextItem)) {
            return null;
        }
        String name = ((LandingItem.TextItem) card.getAction()).getText();
        for (Object bankCard : bankCards) {
            NavigationTarget target = (NavigationTarget) bankCard;
            if (Objects.equals(target.getName(), name)) {
                return new WebContentItem(target.getId(), target.getCardTitle(), target.getPath(), target.getMimeType(), target.isEnabled());
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    /** The card id, which the web view reports its events under. */
    public String getEvent() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WebContentItem)) {
            return false;
        }
        WebContentItem item = (WebContentItem) other;
        return Objects.equals(id, item.id) && Objects.equals(url, item.url) && Objects.equals(fallbackUrl, item.fallbackUrl)
                && Objects.equals(title, item.title) && visible == item.visible;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, url, fallbackUrl, title, visible);
    }
}
