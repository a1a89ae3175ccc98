package app.landing.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.repository.LabeledCount;
import dk.weldabex.android.mb1.feature.customcard.model.CustomCardItem;
import dk.weldabex.android.mb1.feature.landingpage.model.TopicType;
import landingpage.state.LandingCard;
import landingpage.state.LandingItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order of the home cards: the user's saved order first, then the defaults not in it. */
@RunWith(RobolectricTestRunner.class)
public class LandingTopicBuilderTest {
    private final LandingTopicBuilder builder = LandingTopicBuilder.INSTANCE;

    @After
    public void reset() {
        builder.reset();
    }

    private static List<TopicType> topics(List<?> cards) {
        List<TopicType> topics = new ArrayList<>();
        for (Object card : cards) {
            topics.add(((LandingCard) card).getTopic());
        }
        return topics;
    }

    private LandingCard defaultCard(TopicType topic) {
        for (Object card : builder.withDefaults(Collections.emptyList())) {
            if (((LandingCard) card).getTopic() == topic) {
                return (LandingCard) card;
            }
        }
        throw new AssertionError(topic + " is no default card");
    }

    @Test
    public void theSavedOrderComesFirstAndUnknownTopicsAreSkipped() {
        List<LabeledCount> saved = Arrays.asList(
                new LabeledCount(defaultCard(TopicType.OUTBOX).getTitle(), "OUTBOX", 1),
                new LabeledCount("gone", "NO_SUCH_TOPIC", 2),
                new LabeledCount(defaultCard(TopicType.ACCOUNTS).getTitle(), "ACCOUNTS", 3));

        List<?> cards = builder.resolveWithDefaults(saved);

        assertEquals(Arrays.asList(TopicType.OUTBOX, TopicType.ACCOUNTS, TopicType.SUBSCRIPTIONS), topics(cards));
    }

    @Test
    public void eachCustomCardIsACardOfItsOwnFoundAgainByItsTitle() {
        builder.setCustomCards(Arrays.asList(
                new CustomCardItem("Tips", null, null, null, null, null),
                new CustomCardItem("Offers", null, null, null, null, null)));
        List<?> defaults = builder.withDefaults(Collections.emptyList());
        LandingCard offers = (LandingCard) defaults.get(defaults.size() - 1);
        assertEquals("Offers", ((LandingItem.TextItem) offers.getAction()).getText());

        List<?> cards = builder.resolveWithDefaults(Collections.singletonList(new LabeledCount(offers.getTitle(), "CUSTOM_CARDS", 1)));

        assertEquals(offers.getTitle(), ((LandingCard) cards.get(0)).getTitle());
        assertEquals(5, cards.size());
        assertTrue(topics(cards).subList(1, 5).containsAll(Arrays.asList(TopicType.ACCOUNTS, TopicType.OUTBOX, TopicType.SUBSCRIPTIONS, TopicType.CUSTOM_CARDS)));
    }

    @Test
    public void aSavedCustomCardTheBankNoLongerHasIsDropped() {
        builder.setCustomCards(Collections.singletonList(new CustomCardItem("Tips", null, null, null, null, null)));
        String title = ((LandingCard) builder.withDefaults(Collections.emptyList()).get(3)).getTitle();
        builder.reset();

        List<?> cards = builder.resolveWithDefaults(Collections.singletonList(new LabeledCount(title, "CUSTOM_CARDS", 1)));

        assertEquals(Arrays.asList(TopicType.ACCOUNTS, TopicType.OUTBOX, TopicType.SUBSCRIPTIONS), topics(cards));
    }
}
