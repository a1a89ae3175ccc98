/*
 * Turns a navigation id into the Intent that opens its screen, or into a login Intent for a
 * signed-out user, with the same result through every entry point. The static methods and the
 * Companion aliases all forward to Companion.createIntent, which checks the id against a chain of
 * SlotGroupH constants plus one NavIds constant. Most branches read the current MobileUser's
 * authentication state to choose the target. A few ids skip that check, and an id that matches no
 * branch yields null.
 */
package dk.weldabex.android.mb1.common.util;

import android.app.Activity;
import android.content.Intent;

import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewActivity;
import dk.weldabex.android.mb1.feature.banksownpage.ui.FenraToPageActivity;
import dk.weldabex.android.mb1.feature.card.gartara.ui.GartaRaActivity;
import dk.weldabex.android.mb1.feature.card.ui.CardsActivity;
import dk.weldabex.android.mb1.feature.contact.ui.ContactsActivity;
import dk.weldabex.android.mb1.feature.expenditure.agent.ui.ExpenditureAgentOverviewActivity;
import dk.weldabex.android.mb1.feature.expenditure.myeconomy.ui.MyEconomyActivity;
import dk.weldabex.android.mb1.feature.help.ui.HelpActivity;
import dk.weldabex.android.mb1.feature.investment.ui.InvestmentsActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.login.login.ui.LoginActivity;
import dk.weldabex.android.mb1.feature.menu.ui.MenuActivity;
import dk.weldabex.android.mb1.feature.message.messageoverview.ui.MessageOverviewActivity;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.ui.MortgageOverviewActivity;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.ui.MortgageEntryActivity;
import dk.weldabex.android.mb1.feature.mortgage.myhome.ui.NoMortgagesMyHomeActivity;
import dk.weldabex.android.mb1.feature.outbox.common.ui.OutboxActivity;
import dk.weldabex.android.mb1.feature.outbox.groupdetails.ui.OutboxGroupDetailsActivity;
import dk.weldabex.android.mb1.feature.payment.qualalin.ui.QualaLinActivity;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.TransferActivity;
import dk.weldabex.android.mb1.feature.productactions.ui.CarloanCalculationActivity;
import dk.weldabex.android.mb1.feature.productactions.ui.CreditLoanCommonCalculationActivity;
import dk.weldabex.android.mb1.feature.productactions.ui.FastloanCalculationActivity;
import dk.weldabex.android.mb1.feature.subscriptions.ui.SubscriptionPageActivity;

import app.res.NavIds;
import app.res.SlotGroupH;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public abstract class ActivityIntents {
    /**
     * The only Companion instance; Companion and INSTANCE point at the same object, and it holds
     * no state, so which name a caller uses makes no difference.
     */
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;
    public static final Companion INSTANCE = companion;

    // The names that callers use for createIntent.
    public static Intent createIntent(int navigationId, Activity context) {
        // The static entry points add no behaviour of their own, so createIntent, create and
        // forItem return the same result for the same id and activity, including null for an
        // unknown id.
        return companion.createIntent(navigationId, context);
    }

    public static Intent create(int navigationId, Activity context) {
        return companion.createIntent(navigationId, context);
    }

    public static Intent forItem(int navigationId, Activity context) {
        return companion.createIntent(navigationId, context);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; the static field initializer uses this constructor,
         * passing null, to reach the private no-argument one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Plain alias, like getIntent below: menu items go through exactly the same id chain as
         * any other caller.
         */
        public final Intent forMenuItem(int navigationId, Activity context) {
            return createIntent(navigationId, context);
        }

        public final Intent getIntent(int navigationId, Activity context) {
            return createIntent(navigationId, context);
        }

        // Destinations that need a login open LoginActivity with the id to continue to afterwards.
        public final Intent createIntent(int navigationId, Activity context) {
            // Fails at once on a null activity, so the user lookup and the Intent constructors
            // below never receive null.
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(4329));
            // The user is read once per call, so every authentication test in this call sees the
            // same state.
            MobileUser user = MobilbankUtils.Companion.getMobileUser(context);
            // Key under which login intents carry the follow-up id, resolved before the chain even
            // though some branches never use it.
            String extraKey = StringLookup.resolveString(4330);
            // Each comparison runs in order and the first match returns, so an id is tested
            // against later constants only after every earlier one has failed.
            if (navigationId == SlotGroupH.gartaRa) {
                if (user.isAuthenticated()) {
                    return new Intent(context, GartaRaActivity.class);
                }
                Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.gartaRa);
                // putExtra returns the same Intent for chaining, so this check only asserts
                // non-null and does not change what is returned.
                Intrinsics.checkNotNull(loginIntent);
                return loginIntent;
            } else if (navigationId == SlotGroupH.accountOverview) {
                if (user.isAuthenticated()) {
                    return new Intent(context, AccountOverviewActivity.class);
                }
                Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.accountOverview);
                Intrinsics.checkNotNull(loginIntent);
                return loginIntent;
            } else if (navigationId == SlotGroupH.cards) {
                if (user.isAuthenticated()) {
                    // Cards and investments build their Intent through their activities' own
                    // factory methods rather than a bare class Intent.
                    return CardsActivity.Companion.createIntent(context);
                }
                Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.cards);
                Intrinsics.checkNotNull(loginIntent);
                return loginIntent;
            } else if (navigationId == SlotGroupH.investments) {
                if (user.isAuthenticated()) {
                    return InvestmentsActivity.Companion.createIntent(context);
                }
                Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.investments);
                Intrinsics.checkNotNull(loginIntent);
                return loginIntent;
            } else if (navigationId == SlotGroupH.transfer) {
                if (user.isAuthenticated()) {
                    return new Intent(context, TransferActivity.class);
                }
                Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.transfer);
                Intrinsics.checkNotNull(loginIntent);
                return loginIntent;
            } else if (navigationId == SlotGroupH.qualaLin) {
                if (user.isAuthenticated()) {
                    return new Intent(context, QualaLinActivity.class);
                }
                Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.qualaLin);
                Intrinsics.checkNotNull(loginIntent);
                return loginIntent;
            } else if (navigationId == SlotGroupH.help) {
                // Help opens without any login check, even for a signed-out user;
                // landingPageWithoutLogin and contacts below behave the same way.
                return new Intent(context, HelpActivity.class);
            } else {
                if (navigationId == SlotGroupH.landingPage) {
                    if (user.isAuthenticated()) {
                        return new Intent(context, LandingPageActivity.class);
                    }
                    Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.landingPage);
                    Intrinsics.checkNotNull(loginIntent);
                    return loginIntent;
                } else if (navigationId == SlotGroupH.menu) {
                    if (user.isAuthenticated()) {
                        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing MenuActivity in the
                        // task to the front instead of stacking a new copy; the login Intent for a
                        // signed-out user carries no such flag.
                        Intent menuIntent = new Intent(context, MenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        Intrinsics.checkNotNull(menuIntent);
                        return menuIntent;
                    }
                    Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.menu);
                    Intrinsics.checkNotNull(loginIntent);
                    return loginIntent;
                } else if (navigationId == SlotGroupH.landingPageWithoutLogin) {
                    // Same activity as landingPage, but opened without the authentication test.
                    return new Intent(context, LandingPageActivity.class);
                } else {
                    if (navigationId == SlotGroupH.contacts) {
                        return new Intent(context, ContactsActivity.class);
                    }
                    if (navigationId == SlotGroupH.myEconomy) {
                        if (user.isAuthenticated()) {
                            return new Intent(context, MyEconomyActivity.class);
                        }
                        Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.myEconomy);
                        Intrinsics.checkNotNull(loginIntent);
                        return loginIntent;
                    } else if (navigationId == SlotGroupH.messageOverview || navigationId == NavIds.pushNavGraph) {
                        if (user.isAuthenticated()) {
                            return new Intent(context, MessageOverviewActivity.class);
                        }
                        Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.messageOverview);
                        Intrinsics.checkNotNull(loginIntent);
                        return loginIntent;
                    } else if (navigationId == SlotGroupH.expenditureAgentOverview) {
                        if (user.isAuthenticated()) {
                            return new Intent(context, ExpenditureAgentOverviewActivity.class);
                        }
                        Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.expenditureAgentOverview);
                        Intrinsics.checkNotNull(loginIntent);
                        return loginIntent;
                    } else if (navigationId == SlotGroupH.carloanCalculation) {
                        if (user.isAuthenticated()) {
                            return new Intent(context, CarloanCalculationActivity.class);
                        }
                        Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.carloanCalculation);
                        Intrinsics.checkNotNull(loginIntent);
                        return loginIntent;
                    } else if (navigationId == SlotGroupH.fastloanCalculation) {
                        if (user.isAuthenticated()) {
                            return new Intent(context, FastloanCalculationActivity.class);
                        }
                        Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.fastloanCalculation);
                        Intrinsics.checkNotNull(loginIntent);
                        return loginIntent;
                    } else if (navigationId == SlotGroupH.creditLoanCommonCalculation) {
                        if (user.isAuthenticated()) {
                            return new Intent(context, CreditLoanCommonCalculationActivity.class);
                        }
                        Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.creditLoanCommonCalculation);
                        Intrinsics.checkNotNull(loginIntent);
                        return loginIntent;
                    } else if (navigationId == SlotGroupH.mortgageOverview) {
                        if (user.isAuthenticated()) {
                            // mortgageOverview and noMortgagesMyHome both open
                            // MortgageEntryActivity once signed in, but each keeps its own id on
                            // the login intent.
                            return new Intent(context, MortgageEntryActivity.class);
                        }
                        Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.mortgageOverview);
                        Intrinsics.checkNotNull(loginIntent);
                        return loginIntent;
                    } else if (navigationId == SlotGroupH.noMortgagesMyHome) {
                        if (user.isAuthenticated()) {
                            return new Intent(context, MortgageEntryActivity.class);
                        }
                        Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.noMortgagesMyHome);
                        Intrinsics.checkNotNull(loginIntent);
                        return loginIntent;
                    } else if (navigationId == SlotGroupH.outbox) {
                        if (user.isAuthenticated()) {
                            return new Intent(context, OutboxActivity.class);
                        }
                        Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.outbox);
                        Intrinsics.checkNotNull(loginIntent);
                        return loginIntent;
                    } else {
                        // Extra key for the outbox tab index, resolved only on this path;
                        // outboxFirstTab puts 0 under it and outboxSecondTab puts 1.
                        String selmeLorKey = StringLookup.resolveString(4331);
                        if (navigationId == SlotGroupH.outboxFirstTab) {
                            if (user.isAuthenticated()) {
                                Intent outboxIntent = new Intent(context, OutboxActivity.class).putExtra(selmeLorKey, 0);
                                Intrinsics.checkNotNull(outboxIntent);
                                return outboxIntent;
                            }
                            // After login the follow-up id is plain outbox, so the requested tab
                            // is not passed on; outboxGroupDetails and outboxSecondTab do the
                            // same.
                            Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.outbox);
                            Intrinsics.checkNotNull(loginIntent);
                            return loginIntent;
                        } else if (navigationId != SlotGroupH.outboxSecondTab) {
                            if (navigationId == SlotGroupH.outboxGroupDetails) {
                                if (user.isAuthenticated()) {
                                    return new Intent(context, OutboxGroupDetailsActivity.class);
                                }
                                Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.outbox);
                                Intrinsics.checkNotNull(loginIntent);
                                return loginIntent;
                            } else if (navigationId != SlotGroupH.subscriptionPage) {
                                if (navigationId == SlotGroupH.fenraToPage) {
                                    // A signed-out fenraToPage request has no else here; it leaves
                                    // the nested chain and reaches the menu login intent at the
                                    // end of this block.
                                    if (user.isAuthenticated()) {
                                        return new Intent(context, FenraToPageActivity.class);
                                    }
                                } else {
                                    // No branch matched, so callers receive null and must check
                                    // for it before starting the result.
                                    return null;
                                }
                            } else if (user.isAuthenticated()) {
                                return new Intent(context, SubscriptionPageActivity.class);
                            } else {
                                Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.subscriptionPage);
                                Intrinsics.checkNotNull(loginIntent);
                                return loginIntent;
                            }
                        } else if (user.isAuthenticated()) {
                            Intent outboxIntent = new Intent(context, OutboxActivity.class).putExtra(selmeLorKey, 1);
                            Intrinsics.checkNotNull(outboxIntent);
                            return outboxIntent;
                        } else {
                            Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.outbox);
                            Intrinsics.checkNotNull(loginIntent);
                            return loginIntent;
                        }
                        // Only a signed-out fenraToPage request gets here, since every other path
                        // in this block returns earlier; its login intent carries the menu id as
                        // the follow-up.
                        Intent loginIntent = new Intent(context, LoginActivity.class).putExtra(extraKey, SlotGroupH.menu);
                        Intrinsics.checkNotNull(loginIntent);
                        return loginIntent;
                    }
                }
            }
        }
    }
}
