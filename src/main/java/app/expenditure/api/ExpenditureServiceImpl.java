/*
 * Implements ExpenditureService by forwarding each call to an ExpenditureApi. Each returned Single
 * or Completable goes through BaseRepository.wrapSingle or wrapCompletable. Some request objects
 * are sent whole (delete, agent and entry updates, consent). Others are unpacked by their getters
 * into positional API arguments. Nothing here adds a mapper or a scheduler, so each stream emits
 * whatever the API method returns. Instances are built by the nested factory, which takes the
 * ExpenditureApi from ServiceLocator.
 */
package app.expenditure.api;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentDeleteRequest;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentUpdateRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureAccountGroupInfoRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureEntriesSplitsRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureOverviewOverTimeRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureSimilarEntriesRequest;
import dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentUpdateRequest;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewRequest;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntriesRequest;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntriesUpdateRequest;

import expenditure.api.ExpenditureApi;

import app.di2.ServiceLocator;

import repository.BaseRepository;

import belnora.StringLookup;

public final class ExpenditureServiceImpl extends BaseRepository implements ExpenditureService {
    /**
     * Shared factory object; its private constructor keeps this the only instance.
     */
    public static final ExpenditureServiceFactory Companion = new ExpenditureServiceFactory();

    private final ExpenditureApi api;

    public static final class ExpenditureServiceFactory {
        private ExpenditureServiceFactory() {
        }

        public final ExpenditureService create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.get(23805));
            // An ExpenditureApi must already be registered with ServiceLocator; the lookup result
            // is cast to it.
            return new ExpenditureServiceImpl(context, (ExpenditureApi) ServiceLocator.Companion.getInstance().getService(ExpenditureApi.class));
        }
    }

    public ExpenditureServiceImpl(Context context, ExpenditureApi expenditureApi) {
        // super must come first, so BaseRepository receives the context before the null checks
        // run.
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.get(4236));
        Intrinsics.checkNotNullParameter(expenditureApi, StringLookup.get(4237));
        this.api = expenditureApi;
    }

    @Override
    public Single deleteAgent(ExpenditureAgentDeleteRequest expenditureAgentDeleteRequest) {
        Intrinsics.checkNotNullParameter(expenditureAgentDeleteRequest, StringLookup.get(4240));
        return BaseRepository.wrapSingle(this, this.api.deleteAgent(expenditureAgentDeleteRequest), false, 2, null);
    }

    @Override
    public Single getAccountGroupInfo(ExpenditureAccountGroupInfoRequest expenditureAccountGroupInfoRequest) {
        Intrinsics.checkNotNullParameter(expenditureAccountGroupInfoRequest, StringLookup.get(4241));
        // Only the account group id from the request is sent.
        return BaseRepository.wrapSingle(this, this.api.getAccountGroupInfo(expenditureAccountGroupInfoRequest.getAccountGroupId()), false, 2, null);
    }

    @Override
    public Single getAccountGroups() {
        return BaseRepository.wrapSingle(this, this.api.getCategories(), false, 2, null);
    }

    @Override
    public Single getSimilarEntries(ExpenditureSimilarEntriesRequest expenditureSimilarEntriesRequest) {
        Intrinsics.checkNotNullParameter(expenditureSimilarEntriesRequest, StringLookup.get(4242));
        // Nine values in the order the API declares: account id, account group id, record count,
        // browse id, main category, sub category, time period, labels and record id. This is the
        // getEntries argument list with recordId appended.
        return BaseRepository.wrapSingle(this, this.api.getSimilarEntries(expenditureSimilarEntriesRequest.getAccountId(), expenditureSimilarEntriesRequest.getAccountGroupId(), expenditureSimilarEntriesRequest.getNoOfRecords(), expenditureSimilarEntriesRequest.getBrowseId(), expenditureSimilarEntriesRequest.getMainCategoryId(), expenditureSimilarEntriesRequest.getSubCategoryId(), expenditureSimilarEntriesRequest.getTimePeriod(), expenditureSimilarEntriesRequest.getLabels(), expenditureSimilarEntriesRequest.getRecordId()), false, 2, null);
    }

    @Override
    public Single getCategories() {
        // The account list from getAccounts matches the List<MobileBankAccount> type that the
        // interface declares for this method.
        return BaseRepository.wrapSingle(this, this.api.getAccounts(), false, 2, null);
    }

    @Override
    public Single getOverview(ExpenditureOverviewRequest expenditureOverviewRequest) {
        Intrinsics.checkNotNullParameter(expenditureOverviewRequest, StringLookup.get(4243));
        // includeHidden goes last, after the time period, unlike in getOverviewOverTime.
        return BaseRepository.wrapSingle(this, this.api.getOverview(expenditureOverviewRequest.getAccountId(), expenditureOverviewRequest.getAccountGroupId(), expenditureOverviewRequest.getTimePeriod(), expenditureOverviewRequest.getIncludeHidden()), false, 2, null);
    }

    @Override
    public Single getSummary() {
        return BaseRepository.wrapSingle(this, this.api.getAgents(), false, 2, null);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable updateEntries(ExpenditureEntriesUpdateRequest expenditureEntriesUpdateRequest) {
        Intrinsics.checkNotNullParameter(expenditureEntriesUpdateRequest, StringLookup.get(4244));
        // wrapCompletable is used instead of wrapSingle, so callers get only completion or an
        // error, never a body.
        return BaseRepository.wrapCompletable(this, this.api.updateEntries(expenditureEntriesUpdateRequest), false, 2, null);
    }

    @Override
    public Single getAccountGroupsSummary() {
        // Served by the API's agent-info call.
        return BaseRepository.wrapSingle(this, this.api.getAgentInfoService(), false, 2, null);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable updateAgent(ExpenditureAgentUpdateRequest expenditureAgentUpdateRequest) {
        Intrinsics.checkNotNullParameter(expenditureAgentUpdateRequest, StringLookup.get(4245));
        // The update request goes to the API's createAgent call; as with updateEntries, only
        // completion or an error is reported.
        return BaseRepository.wrapCompletable(this, this.api.createAgent(expenditureAgentUpdateRequest), false, 2, null);
    }

    @Override
    public Single getOverviewOverTime(ExpenditureOverviewOverTimeRequest expenditureOverviewOverTimeRequest) {
        Intrinsics.checkNotNullParameter(expenditureOverviewOverTimeRequest, StringLookup.get(4238));
        // Eight values in API order: account, account group, main and sub category, then the
        // includeHidden, includeUnCat and forceRefresh flags, with time period last. In
        // getOverview the time period comes before includeHidden, so keep each order matched to
        // its own API method.
        return BaseRepository.wrapSingle(this, this.api.getOverviewOverTime(expenditureOverviewOverTimeRequest.getAccountId(), expenditureOverviewOverTimeRequest.getAccountGroupId(), expenditureOverviewOverTimeRequest.getMainCategoryId(), expenditureOverviewOverTimeRequest.getSubCategoryId(), expenditureOverviewOverTimeRequest.getIncludeHidden(), expenditureOverviewOverTimeRequest.getIncludeUnCat(), expenditureOverviewOverTimeRequest.getForceRefresh(), expenditureOverviewOverTimeRequest.getTimePeriod()), false, 2, null);
    }

    @Override
    public Single getSettings() {
        // Settings are the consent data, typed as ExpenditureConsentResponse in the interface.
        return BaseRepository.wrapSingle(this, this.api.getConsent(), false, 2, null);
    }

    @Override
    public Single getEntries(ExpenditureEntriesRequest expenditureEntriesRequest) {
        Intrinsics.checkNotNullParameter(expenditureEntriesRequest, StringLookup.get(4239));
        // The same leading eight arguments as getSimilarEntries, without recordId.
        return BaseRepository.wrapSingle(this, this.api.getEntries(expenditureEntriesRequest.getAccountId(), expenditureEntriesRequest.getAccountGroupId(), expenditureEntriesRequest.getNoOfRecords(), expenditureEntriesRequest.getBrowseId(), expenditureEntriesRequest.getMainCategoryId(), expenditureEntriesRequest.getSubCategoryId(), expenditureEntriesRequest.getTimePeriod(), expenditureEntriesRequest.getLabels()), false, 2, null);
    }

    @Override
    public Single getAgentList() {
        // Emits the API's time-period dates, which the interface types as
        // ExpenditureTimePeriodDatesResponse.
        return BaseRepository.wrapSingle(this, this.api.getTimePeriodDates(), false, 2, null);
    }

    @Override
    public Single getAgentSummary() {
        return BaseRepository.wrapSingle(this, this.api.getAgentSummary(), false, 2, null);
    }

    @Override
    public Single updateConsent(ExpenditureConsentUpdateRequest expenditureConsentUpdateRequest) {
        Intrinsics.checkNotNullParameter(expenditureConsentUpdateRequest, StringLookup.get(4246));
        // The consent update is sent whole and, unlike the other updates, answered with an
        // ExpenditureConsentUpdateResponse through a Single.
        return BaseRepository.wrapSingle(this, this.api.updateConsent(expenditureConsentUpdateRequest), false, 2, null);
    }

    @Override
    public Single getEntriesSplits(ExpenditureEntriesSplitsRequest expenditureEntriesSplitsRequest) {
        Intrinsics.checkNotNullParameter(expenditureEntriesSplitsRequest, StringLookup.get(4247));
        // Splits are requested for a single record, identified by its account id and record id.
        return BaseRepository.wrapSingle(this, this.api.getEntrySplits(expenditureEntriesSplitsRequest.getAccountId(), expenditureEntriesSplitsRequest.getRecordId()), false, 2, null);
    }
}
