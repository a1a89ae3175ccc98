package app.landing.topics;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringIds;

import landingpage.state.CardTopic;
import landingpage.state.LandingCard;
import landingpage.state.LandingItem;

import app.repository.LabeledCount;

import android.support.v4.media.session.b_2;

import dk.weldabex.android.mb1.feature.customcard.model.CustomCardItem;
import dk.weldabex.android.mb1.feature.landingpage.model.CardOrigin;
import dk.weldabex.android.mb1.feature.landingpage.model.TopicType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import model.ZalneRiaItem;
import cards.BankCard;

import belnora.StringLookup;

/**
 * Builds landing-page topic cards from configured topics plus defaults; the card lists are static
 * state shared by every caller.
 */
public final class LandingTopicBuilder {

    public static final LandingTopicBuilder instance = new LandingTopicBuilder();

    private static List customCards = CollectionsKt.emptyList();
    private static List bankCards = CollectionsKt.emptyList();
    private static List zalneRiaCards = CollectionsKt.emptyList();

    private LandingTopicBuilder() {
    }

    /**
     * Configured topics keep their order and win; a default is appended only when no configured
     * topic has the same title. An empty configuration returns the defaults unchanged.
     */
    private final List mergeTopics(List configuredTopics, List defaultTopics) {
        if (configuredTopics.isEmpty()) {
            return defaultTopics;
        }

        ArrayList topics = new ArrayList<>();
        topics.addAll(configuredTopics);

        for (LandingCard defaultTopic : (Iterable<LandingCard>) ((Iterable) defaultTopics)) {
            Iterator it = configuredTopics.iterator();
            Object found;
            do {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                // Titles are compared exactly, so the titles built by topicTitle must match the
                // saved labels character for character.
                if (Intrinsics.areEqual(((LandingCard) found).getTitle(), defaultTopic.getTitle())) {
                    break;
                }
            } while (true);
            if (((LandingCard) found) == null) {
                topics.add(defaultTopic);
            }
        }

        return topics;
    }

    private final String normalizeTitle(String title) {
        // Locale.ROOT keeps lowercasing stable across device locales, so the same title always
        // normalizes the same way.
        String lower = title.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, StringLookup.resolveString(8623));
        Regex regex = new Regex(StringLookup.resolveString(8624));
        return regex.replace(lower, StringLookup.resolveString(8625));
    }

    private final LandingCard bankCardTopic(BankCard bankCard, CardTopic topic) {
        TopicType topicType = TopicType.BANKS_OWN_CARDS;
        // The title is derived from the card id, and matchBankCard rebuilds it the same way to
        // find the card again.
        return new LandingCard(topicTitle(topicType, bankCard.getId()), new LandingItem.TextItem(bankCard.getName()), topicType, topic.getOrigin());
    }

    private final LandingCard matchBankCard(LabeledCount labeledCount) {
        Iterator requestIt = bankCards.iterator();

        Object bankCard;
        do {
            if (!requestIt.hasNext()) {
                bankCard = null;
                break;
            }

            bankCard = requestIt.next();
            // Finds the first bank card whose generated title equals the saved label; no match
            // returns null and drops that topic.
            if (Intrinsics.areEqual(instance.topicTitle(TopicType.BANKS_OWN_CARDS, ((BankCard) bankCard).getId()), labeledCount.getLabel())) {
                break;
            }
        } while (true);

        BankCard card = (BankCard) bankCard;
        // valueOf can throw IllegalArgumentException, which resolveTopics catches to skip the
        // entry.
        return card != null ? new LandingCard(labeledCount.getLabel(), new LandingItem.TextItem(card.getName()), TopicType.valueOf(labeledCount.getCode()), CardOrigin.USER) : null;
    }

    private final String topicTitle(TopicType topic, String cardTitle) {
        String fallbackTitle = StringLookup.resolveString(8626);
        // Switches on the enum's declaration position.
        switch (topic.ordinal()) {
            case 2:
                // An empty cardTitle falls back to a shared title, so several such cards get the
                // same title.
                return (cardTitle.length() > 0) ? StringLookup.resolveString(8632) + cardTitle : fallbackTitle;
            case 4:
                return (cardTitle.length() > 0) ? StringLookup.resolveString(8631) + cardTitle : fallbackTitle;
            case 5:
                return (cardTitle.length() > 0) ? StringLookup.resolveString(8630) + cardTitle : fallbackTitle;
            case 0:
                return StringLookup.resolveString(8629);
            case 1:
                return StringLookup.resolveString(8628);
            case 3:
                return StringLookup.resolveString(8627);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final int topicLabelRes(TopicType topic) {
        switch (topic) {
            case ACCOUNTS:
                return StringIds.accountsTopicLabel;
            case MICRO_FRONTEND_CARD:
            case BANKS_OWN_CARDS:
            case CUSTOM_CARDS:
                // Card-backed topics carry no label resource and use 0.
                return 0;
            case OUTBOX:
                return StringIds.outboxTopicLabel;
            case SUBSCRIPTIONS:
                return StringIds.subscriptionsTopicLabel;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final LandingCard customCardTopic(CustomCardItem customCard, CardTopic topic) {
        TopicType topicType = TopicType.CUSTOM_CARDS;
        String cardTitle = StringLookup.resolveString(8634);
        String customCardTitle = customCard.getCardTitle();
        // Cards without a title use a fixed default before normalizing, which keeps the matching
        // title non-null.
        String cleanTitle = normalizeTitle((customCardTitle != null) ? customCardTitle : cardTitle);

        String title = topicTitle(topicType, cleanTitle);
        // An empty title drops the card from the list.
        if (title.length() > 0) {
            String cardTitle1 = customCard.getCardTitle();
            return new LandingCard(title, new LandingItem.TextItem((cardTitle1 != null) ? cardTitle1 : title), topicType, topic.getOrigin());
        }

        return null;
    }

    private final LandingCard matchCustomCard(LabeledCount labeledCount) {
        Iterator matchingCustomCards = customCards.iterator();

        Object customCard;
        do {
            if (!matchingCustomCards.hasNext()) {
                customCard = null;
                break;
            }

            customCard = matchingCustomCards.next();
            CustomCardItem item = (CustomCardItem) customCard;
            LandingTopicBuilder builder = instance;
            TopicType topicType = TopicType.CUSTOM_CARDS;
            String cardTitle = StringLookup.resolveString(8635);
            String customCardTitle = item.getCardTitle();
            if (customCardTitle == null) customCardTitle = cardTitle;
            // Must build the title exactly as customCardTopic does, or a saved custom card will
            // not be matched again.
            if (Intrinsics.areEqual(builder.topicTitle(topicType, builder.normalizeTitle(customCardTitle)), labeledCount.getLabel())) {
                break;
            }

        } while (true);

        CustomCardItem item1 = (CustomCardItem) customCard;
        // A match whose own title is null is treated as no match.
        if ((((item1 != null) ? item1.getCardTitle() : null) != null)) {
            return new LandingCard(labeledCount.getLabel(), new LandingItem.TextItem(item1.getCardTitle()), TopicType.valueOf(labeledCount.getCode()), CardOrigin.USER);
        } else {
            return null;
        }
    }

    /**
     * Expands each requested topic: card-backed topics produce one card per stored item, and the
     * others produce a single card.
     */
    private final List buildTopics(List topics) {
        ArrayList topicsToAdd = new ArrayList();

        for (CardTopic cardTopic : (List<CardTopic>) topics) {
            switch (cardTopic.getTopic()) {
                case CUSTOM_CARDS:
                    for (CustomCardItem customCard : (List<CustomCardItem>) customCards) {
                        LandingCard customCardTopic = instance.customCardTopic(customCard, cardTopic);
                        if (customCardTopic != null) {
                            topicsToAdd.add(customCardTopic);
                        }
                    }
                    break;
                case MICRO_FRONTEND_CARD:
                    // Any stored micro-frontend card makes zalneRiaTopic throw, so this list
                    // must stay empty for buildTopics to complete.
                    for (Object zalneRiaCard : zalneRiaCards) {
                        b_2.a(zalneRiaCard);
                        LandingCard zalneRiaTopic = instance.zalneRiaTopic(null, cardTopic);
                        topicsToAdd.add(zalneRiaTopic);
                    }
                    break;
                case BANKS_OWN_CARDS:
                    for (BankCard bankCard : (List<BankCard>) bankCards) {
                        topicsToAdd.add(instance.bankCardTopic(bankCard, cardTopic));
                    }
                    break;
                default:
                    topicsToAdd.add(new LandingCard(
                            instance.topicTitle(cardTopic.getTopic(), StringLookup.resolveString(8633)), new LandingItem.IntItem(instance.topicLabelRes(cardTopic.getTopic())),
                            cardTopic.getTopic(),
                            cardTopic.getOrigin()));
                    break;
            }
        }

        return topicsToAdd;
    }

    private final List defaultTopicRequests() {
        Iterable defaultTopics = TopicType.getEntries();
        // Presizes the list to the number of enum entries and creates one DEFAULT-origin request
        // per TopicType in declaration order.
        Collection defaultTopicRequests = new ArrayList(CollectionsKt.collectionSizeOrDefault(defaultTopics, 10));

        for (Object topicType : (Iterable<TopicType>) defaultTopics) {
            defaultTopicRequests.add(new CardTopic((TopicType) topicType, CardOrigin.DEFAULT));
        }

        return (List) defaultTopicRequests;
    }

    private final LandingCard zalneRiaTopic(ZalneRiaItem zalneRiaCard, CardTopic requestedTopic) {
        TopicType topicType = TopicType.ACCOUNTS;
        // Always fails with a NullPointerException.
        throw null;
    }

    private final LandingCard matchZalneRia(LabeledCount labeledCount) {
        Iterator zalneRiaCardsIt = zalneRiaCards.iterator();

        // Any entry makes this method throw; with an empty list it returns null.
        if (zalneRiaCardsIt.hasNext()) {
            b_2.a(zalneRiaCardsIt.next());
            TopicType topicType = TopicType.ACCOUNTS;
            // Always fails with a NullPointerException.
            throw null;
        }
        b_2.a(null);
        return null;
    }

    private final List resolveTopics(List labeledCountList) {
        ArrayList topicsToAdd = new ArrayList();

        for (Object labeledCountObject : (List<LabeledCount>) labeledCountList) {

            LandingCard landingCard = null;
            try {
                // An unknown code throws IllegalArgumentException and that entry is skipped.
                switch (TopicType.valueOf(((LabeledCount) labeledCountObject).getCode())) {
                    case ACCOUNTS:
                    case OUTBOX:
                    case SUBSCRIPTIONS:
                        landingCard = new LandingCard(
                                ((LabeledCount) labeledCountObject).getLabel(),
                                new LandingItem.IntItem(instance.topicLabelRes(TopicType.valueOf(((LabeledCount) labeledCountObject).getCode()))),
                                TopicType.valueOf(((LabeledCount) labeledCountObject).getCode()),
                                CardOrigin.USER);
                        break;

                    case MICRO_FRONTEND_CARD:
                        landingCard = instance.matchZalneRia((LabeledCount) labeledCountObject);
                        break;

                    case BANKS_OWN_CARDS:
                        landingCard = instance.matchBankCard((LabeledCount) labeledCountObject);
                        break;

                    case CUSTOM_CARDS:
                        landingCard = instance.matchCustomCard((LabeledCount) labeledCountObject);
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }
                if (landingCard != null) {
                    topicsToAdd.add(landingCard);
                }
            } catch (IllegalArgumentException e) {
                continue;
            }

        }

        return topicsToAdd;
    }

    /**
     * Returns the three card lists to empty; the set topics then rebuild nothing from stale cards.
     */
    public final void reset() {
        bankCards = CollectionsKt.emptyList();
        customCards = CollectionsKt.emptyList();
        zalneRiaCards = CollectionsKt.emptyList();
    }

    public final List withDefaults(List originalTopics) {
        Intrinsics.checkNotNullParameter(originalTopics, StringLookup.resolveString(8636));
        // Default topics are rebuilt on every call from the current static card lists.
        return mergeTopics(originalTopics, buildTopics(defaultTopicRequests()));
    }

    public final List getCustomCards() {
        return customCards;
    }

    public final List getZalneRiaCards() {
        return zalneRiaCards;
    }

    public final List resolveWithDefaults(List configuredTopics) {
        Intrinsics.checkNotNullParameter(configuredTopics, StringLookup.resolveString(8637));
        List defaultTopics = buildTopics(defaultTopicRequests());
        // Saved topics are resolved first so they keep their order and take precedence over
        // defaults with the same title.
        return mergeTopics(resolveTopics(configuredTopics), defaultTopics);
    }

    public final List getBankCards() {
        return bankCards;
    }

    public final void setCustomCards(List customCards) {
        Intrinsics.checkNotNullParameter(customCards, StringLookup.resolveString(8638));
        // The list is stored as passed, with no copy; later changes to it affect the topics built.
        LandingTopicBuilder.customCards = customCards;
    }

    public final void setBankCards(List bankCards) {
        Intrinsics.checkNotNullParameter(bankCards, StringLookup.resolveString(8639));
        LandingTopicBuilder.bankCards = bankCards;
    }
}
