/*
 * Gives the payment and transfer screens one data layer over TransferApi, AccountLookupApi,
 * AccountApi, the account-order preferences and the sorted-account database. Most methods forward
 * a single TransferApi call wrapped by BaseRepository.wrapSingle or wrapCompletable.
 * getPaymentTypeDetails is the composite path: it zips the fetched accounts with the two stored id
 * orders and picks one. When that order lacks some payment account, it reloads and saves a fresh
 * order from the grouped accounts, then sorts the from and to lists by it. Factory builds
 * instances from the ServiceLocator and a Context.
 */
package feature.transfer;

import app.account.api.AccountApi;

import android.content.Context;

import repository.BaseRepository;

import app.core.AccountSorter;
import app.core.CurrencyTextUtils;
import app.core.DateFormats;

import app.di2.ServiceLocator;

import dk.weldabex.android.mb1.common.model.GroupedAccounts;
import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.feature.account.common.model.database.sortedaccounts.SortedAccountDatabase;
import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments;
import dk.weldabex.android.mb1.feature.payment.transfer.model.AppSwitchRequestParams;
import dk.weldabex.android.mb1.feature.payment.transfer.model.CreateSavedRecipientRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.DeleteSavedRecipientRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetFeesAndSigningNeedsRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateUnsignedTransferRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.UpdateDefaultFromAccountRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateSmsRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateUnsignedTransferResponse;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.account.repository.ListPreferences;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import app.pairs.DataSource;

import belnora.StringLookup;

import transferapi.AccountLookupApi;
import api.TransferApi;

import kotlin.TuplesKt;

public final class TransferRepository extends BaseRepository implements PaymentTransferService {
    /**
     * Shared Factory through which create and outside callers assemble the dependencies.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);

    /** The repository, under the name the default-account screen creates it by. */
    public static TransferRepository create(Context context) {
        // Delegates to Factory.create, which fetches the APIs from the ServiceLocator and opens
        // the preferences and database with this context.
        return factory.create(context);
    }
    private final TransferApi transferApi;
    private final AccountLookupApi lookupApi;
    private final AccountApi accountApi;
    private final ListPreferences listPreferences;
    private final DataSource accountDao;

    /**
     * Every argument is null-checked and a null one throws, so Factory must supply all five
     * collaborators as well as the context.
     */
    public TransferRepository(TransferApi transferApi, AccountLookupApi lookupApi, AccountApi accountApi, ListPreferences listPreferences, DataSource accountDao, Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(transferApi, StringLookup.resolveString(23864));
        Intrinsics.checkNotNullParameter(lookupApi, StringLookup.resolveString(23865));
        Intrinsics.checkNotNullParameter(accountApi, StringLookup.resolveString(23866));
        Intrinsics.checkNotNullParameter(listPreferences, StringLookup.resolveString(23867));
        Intrinsics.checkNotNullParameter(accountDao, StringLookup.resolveString(23868));
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(23869));
        this.transferApi = transferApi;
        this.lookupApi = lookupApi;
        this.accountApi = accountApi;
        this.listPreferences = listPreferences;
        this.accountDao = accountDao;
    }

    /**
     * These static accessors let the anonymous Function classes below reach the private
     * listPreferences field and the private loadAccountIds method.
     */
    public static final ListPreferences listPreferencesOf(TransferRepository repository) {
        return repository.listPreferences;
    }

    public static final Single loadAccountIdsOf(TransferRepository repository, List prioritizedIds) {
        return repository.loadAccountIds(prioritizedIds);
    }

    @Override
    public Single getFeesAndSigningNeeds(GetFeesAndSigningNeedsRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(23886));
        // Like most methods here, the request is forwarded unchanged and the resulting Single is
        // wrapped by BaseRepository.wrapSingle, with false as its second argument.
        return BaseRepository.wrapSingle$default(this, this.transferApi.getFeesAndSigningNeeds(request), false, 2, null);
    }

    @Override
    public Maybe prevalidateUnsignedTransfer(PrevalidateUnsignedTransferRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(23879));
        // The SMS decision is made after wrapping. UnsignedSmsMapper turns the response into a
        // Maybe, so subscribers get either SmsInfo or completion without a value.
        Maybe maybe = BaseRepository.wrapSingle$default(this, this.transferApi.prevalidateUnsignedTransfer(request), false, 2, null).flatMapMaybe(UnsignedSmsMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(maybe, StringLookup.resolveString(23880));
        return maybe;
    }

    @Override
    public Completable validateSms(ValidateSmsRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(23878));
        // Completable calls use wrapCompletable with the same arguments. validateSms,
        // deleteSavedRecipient and createSavedRecipient are the three that do.
        return BaseRepository.wrapCompletable$default(this, this.transferApi.validateSms(request), false, 2, null);
    }

    @Override
    public Single getTransfersSince(Date date, String accountId) {
        Intrinsics.checkNotNullParameter(date, StringLookup.resolveString(23876));
        Intrinsics.checkNotNullParameter(accountId, StringLookup.resolveString(23877));
        // The date is formatted by DateFormats and passed as a string, together with the account
        // id, to getUpcomingPaymentDate. A null date or id throws before any call is made.
        return BaseRepository.wrapSingle$default(this, this.transferApi.getUpcomingPaymentDate(DateFormats.Companion.formatDate(date).toString(), accountId), false, 2, null);
    }

    @Override
    public Single confirmUnsignedTransfer(ValidateUnsignedTransferResponse request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(23885));
        // The response type from unsigned validation is sent back as the request to
        // createUnsignedTransfer.
        return BaseRepository.wrapSingle$default(this, this.transferApi.createUnsignedTransfer(request), false, 2, null);
    }

    @Override
    public Single appSwitch(AppSwitchRequestParams appSwitchParams) {
        Intrinsics.checkNotNullParameter(appSwitchParams, StringLookup.resolveString(23871));
        // App-switch parameters are forwarded to transferApi.validateTransfer.
        return BaseRepository.wrapSingle$default(this, this.transferApi.validateTransfer(appSwitchParams), false, 2, null);
    }

    @Override
    public Single getPaymentTypes() {
        return BaseRepository.wrapSingle$default(this, this.transferApi.getStandingOrderFrequency(), false, 2, null);
    }

    @Override
    public Maybe prevalidateTransfer(PrevalidateTransferRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(23872));
        // Same shape as prevalidateUnsignedTransfer but mapped by PrevalidateSmsMapper. Both
        // mappers yield an empty Maybe unless SMS confirmation is flagged and SMS details are
        // present.
        Maybe maybe = BaseRepository.wrapSingle$default(this, this.transferApi.prevalidateTransfer(request), false, 2, null).flatMapMaybe(PrevalidateSmsMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(maybe, StringLookup.resolveString(23873));
        return maybe;
    }

    @Override
    public Single getDefaultAccount() {
        return BaseRepository.wrapSingle$default(this, this.transferApi.getValidateUnsignedTransfer(), false, 2, null);
    }

    @Override
    public Single getTransferAccounts() {
        return BaseRepository.wrapSingle$default(this, this.transferApi.getSavedRecipients(), false, 2, null);
    }

    @Override
    public Single updateDefaultFromAccount(UpdateDefaultFromAccountRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(23874));
        return BaseRepository.wrapSingle$default(this, this.transferApi.updateDefaultFromAccount(request), false, 2, null);
    }

    @Override
    public Single listRecipients(String search, String accountId) {
        // Both arguments go unchanged to getNonBankingDays.
        return BaseRepository.wrapSingle$default(this, this.transferApi.getNonBankingDays(search, accountId), false, 2, null);
    }

    @Override
    public Completable deleteSavedRecipient(DeleteSavedRecipientRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(23882));
        return BaseRepository.wrapCompletable$default(this, this.transferApi.deleteSavedRecipient(request), false, 2, null);
    }

    @Override
    public Single getPaymentTypeDetails(PaymentType paymentType) {
        Intrinsics.checkNotNullParameter(paymentType, StringLookup.resolveString(23887));
        // Zip waits for one value from each of three sources: the accounts for this payment type,
        // the id order stored in ListPreferences, and the database names mapped to ids by
        // AccountIdMapper. PaymentAccountsMerger then keeps the stored order unless it is empty.
        // If any source fails, the whole Single fails.
        Single single = Single.zip(
                BaseRepository.wrapSingle$default(this, this.transferApi.getAccountsForPayments(paymentType.getValue(), false), false, 2, null),
                this.listPreferences.observeList(),
                this.accountDao.loadItems().map(AccountIdMapper.INSTANCE),
                PaymentAccountsMerger.INSTANCE);
        Single single2 = single.flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return mapPairToSingle((Pair) o);
            }

            public final SingleSource mapPairToSingle(Pair pair) {
                // The pair holds the accounts and the id list chosen by PaymentAccountsMerger, and
                // a null in either half throws.
                Intrinsics.checkNotNullParameter(pair, StringLookup.resolveString(19877));
                Object object = pair.component1();
                Intrinsics.checkNotNullExpressionValue(object, StringLookup.resolveString(19878));
                AccountsForPayments accountsForPayments = (AccountsForPayments) object;
                Object object2 = pair.component2();
                Intrinsics.checkNotNullExpressionValue(object2, StringLookup.resolveString(19879));
                List list = (List) object2;
                // This is the union of the from and to accounts as a set, so an account that
                // appears in both lists counts once.
                Iterable paymentAccounts = SetsKt.plus(CollectionsKt.toSet(accountsForPayments.getAccountsFrom()), accountsForPayments.getAccountsTo());
                Collection paymentAccountIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(paymentAccounts, 10));
                for (MobileBankAccount mobileBankAccount : (Iterable<MobileBankAccount>) paymentAccounts) {
                    // Ids pass through CurrencyTextUtils.decodeString, the same transform
                    // loadAccountIds applies, so both lists compare in the same form.
                    paymentAccountIds.add(CurrencyTextUtils.decodeString(mobileBankAccount.getAccountId()));
                }
                // Example: a stored order [a, b, c] with payment accounts {a, c} passes and is
                // used as is. Payment accounts {a, d} fail because d is absent, which triggers the
                // reload.
                if (list.containsAll(paymentAccountIds)) {
                    return Single.just(TuplesKt.to(accountsForPayments, list));
                }
                // Some payment accounts are missing from the stored ids, so they are loaded again.
                return TransferRepository.loadAccountIdsOf(TransferRepository.this, list).map(new PaymentPairer(accountsForPayments));
            }
        });
        // FilteredPaymentsMapper runs last on either branch, sorting the from and to lists by the
        // chosen or reloaded order.
        Single single3 = single2.map(FilteredPaymentsMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single3, StringLookup.resolveString(23888));
        return single3;
    }

    @Override
    public Single getPaymentTypeLimits(PaymentType paymentType) {
        Intrinsics.checkNotNullParameter(paymentType, StringLookup.resolveString(23884));
        // Only the payment type's value is sent to getFromAccount.
        return BaseRepository.wrapSingle$default(this, this.transferApi.getFromAccount(paymentType.getValue()), false, 2, null);
    }

    @Override
    public Single getPaymentOptions() {
        return BaseRepository.wrapSingle$default(this, this.transferApi.getCountryCodes(), false, 2, null);
    }

    @Override
    public Single validateTransfer(PrevalidateTransferRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(23875));
        return BaseRepository.wrapSingle$default(this, this.transferApi.validateTransferData(request), false, 2, null);
    }

    @Override
    public Single getAccountDetails(String accountId) {
        Intrinsics.checkNotNullParameter(accountId, StringLookup.resolveString(23883));
        // Unlike the other calls, this one is wrapped by wrapSingleDirect with false.
        return this.wrapSingleDirect(this.lookupApi.getAccountDetails(accountId), false);
    }

    @Override
    public Single getSavedRecipient(String search) {
        Intrinsics.checkNotNullParameter(search, StringLookup.resolveString(23881));
        // The search text goes to lookupApi rather than transferApi, but it is wrapped like the
        // other calls.
        return BaseRepository.wrapSingle$default(this, this.lookupApi.getSavedRecipient(search), false, 2, null);
    }

    @Override
    public Completable createSavedRecipient(CreateSavedRecipientRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(23889));
        return BaseRepository.wrapCompletable$default(this, this.transferApi.createSavedRecipient(request), false, 2, null);
    }

    /**
     * Rebuilds the account order from the server's grouped accounts and stores it. prioritizedIds
     * is used only to sort accounts within each group, while the groups keep the order the API
     * returns. For example, groups G1 then G2 give G1's accounts sorted by prioritizedIds,
     * followed by G2's accounts sorted the same way.
     */
    private final Single loadAccountIds(final List prioritizedIds) {
        Single single = this.accountApi.getGroupedAccounts().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return mapAccounts((List) o);
            }

            public final SingleSource mapAccounts(List groups) {
                Intrinsics.checkNotNullParameter(groups, StringLookup.resolveString(16831));
                List prioritized = prioritizedIds;
                ArrayList sortedAccounts = new ArrayList();
                Iterator iterator = groups.iterator();
                while (iterator.hasNext()) {
                    GroupedAccounts group = (GroupedAccounts) iterator.next();
                    // Sorting is done per group and the results are appended, so one group's
                    // accounts never interleave with another's.
                    CollectionsKt.addAll(sortedAccounts, AccountSorter.sortAccountsByOrder(group.getAccounts(), prioritized));
                }
                ArrayList sortedAccountIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedAccounts, 10));
                Iterator iterator2 = sortedAccounts.iterator();
                while (iterator2.hasNext()) {
                    MobileBankAccount mobileBankAccount = (MobileBankAccount) iterator2.next();
                    sortedAccountIds.add(mobileBankAccount.getAccountId());
                }
                ArrayList decodedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedAccountIds, 10));
                Iterator iterator3 = sortedAccountIds.iterator();
                while (iterator3.hasNext()) {
                    String accountId = (String) iterator3.next();
                    // Ids are decoded with the same transform getPaymentTypeDetails uses, so the
                    // saved list matches what it checks with containsAll.
                    decodedIds.add(CurrencyTextUtils.decodeString(accountId));
                }
                ListPreferences listPreferences = TransferRepository.listPreferencesOf(TransferRepository.this);
                // andThen emits the ids only after setList completes. If saving fails, the Single
                // fails and no ids are emitted.
                return listPreferences.setList(decodedIds).andThen(Single.just(decodedIds));
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.resolveString(23870));
        // The whole chain, including the save, is wrapped once by wrapSingle; getGroupedAccounts
        // is not wrapped on its own.
        return BaseRepository.wrapSingle$default(this, single, false, 2, null);
    }

    /** The saved recipients (PaymentTransferService.getAccounts). */
    @Override
    public Single getAccounts() {
        // Returns the same source as getTransferAccounts, so both read saved recipients through
        // getSavedRecipients.
        return getTransferAccounts();
    }

    public static final class Factory {
        private Factory() {
        }

        public final TransferRepository create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(19809));
            // TransferApi and AccountApi come from ServiceLocator.get and AccountLookupApi from
            // find. A null from any of them fails the constructor's null check.
            ServiceLocator serviceLocator = ServiceLocator.Companion.getInstance();
            TransferApi transferApi = (TransferApi) serviceLocator.get(TransferApi.class);
            AccountLookupApi lookupApi = (AccountLookupApi) serviceLocator.find(AccountLookupApi.class);
            AccountApi accountApi = (AccountApi) serviceLocator.get(AccountApi.class);
            // The preferences and the sorted-account DAO are both tied to the context passed in.
            ListPreferences listPreferences = ListPreferences.factory.create(context);
            DataSource accountDao = SortedAccountDatabase.Companion.getFactory().getInstance(context).getSortedAccountDao();
            return new TransferRepository(transferApi, lookupApi, accountApi, listPreferences, accountDao, context);
        }

        /**
         * This constructor takes only a marker and delegates to the private one; the shared
         * factory field calls it with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
