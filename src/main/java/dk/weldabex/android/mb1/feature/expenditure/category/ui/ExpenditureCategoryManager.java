/*
 * Fetches expenditure data through an ExpenditureService, moves each result onto the main
 * scheduler and passes it to a caller's callback, while keeping shared selection state in static
 * fields. Each service call creates a fresh service from the activity's base context and adds its
 * subscription to the caller's DisposableContainer, so the caller decides when loads are disposed;
 * most error paths show a dialog through the activity's dialog host. Category lists are cached
 * together with the locale they were loaded in, and each request filters them again. Overview
 * responses are split into two groups, sorted, summed and formatted before they reach the
 * callback. The selected account, account group and period are written to and read from
 * SharedPreferences as JSON.
 */
package dk.weldabex.android.mb1.feature.expenditure.category.ui;

import network.moshi.JsonMappers;

import app.expenditure.api.ExpenditureService;
import app.expenditure.api.ExpenditureServiceImpl;

import app.core.AppLanguage;
import app.notice.BaseActivity;
import app.res.StringIds;
import app.rx.MainThreadSchedulers;

import expenditure.adapters.ResultCallback;

import app.rx.disposables.DisposableContainer;

import dialog.DialogBuilder;

import belnora.StringLookup;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.common.model.MobileBankPayment;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAccountGroupsResponse;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgent;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentsResponse;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureInfoServiceResponse;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureCategoriesResponse;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureCategory;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureSubCategory;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureAccountGroup;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureAccountGroupInfoRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureEntriesSplitsRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureOverviewOverTimeRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureOverviewOverTimeResponse;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureSimilarEntriesRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureSplit;
import dk.weldabex.android.mb1.feature.expenditure.myeconomy.ui.MyEconomyActivity;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewCategory;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewRequest;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewResponse;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewSubCategory;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntriesResponse;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntriesUpdateRequest;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntry;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ExpenditureCategoryManager {

    static {
        // Runs once, when the class is loaded, so it comes before any resolveString call in this
        // class; every id and key below is fetched through that lookup.
        StringLookup.initClass(ExpenditureCategoryManager.class, 32);
    }

    // Both comparators sort by amount, largest first.
    private static final Comparator categoryComparator = (Comparator<ExpenditureOverviewCategory>)
            (expenditureOverviewCategory, t1) -> Integer.compare(0, expenditureOverviewCategory.getAmount().compareTo(t1.getAmount()));
    /**
     * Integer.compare(0, x) flips the sign of x without overflowing the way negation can. For
     * amounts 5 and 3, compareTo gives a positive value, compare(0, positive) is -1, so 5 sorts
     * before 3. Equal amounts give 0, and List.sort is stable, so equal items keep their input
     * order.
     */
    private static final Comparator subCategoryComparator = (Comparator<ExpenditureOverviewSubCategory>)
            (expenditureOverviewCategory, t1) -> Integer.compare(0, expenditureOverviewCategory.getAmount().compareTo(t1.getAmount()));

    /**
     * Opened lazily by readPreference or writePreference and then reused. The two methods resolve
     * different ids, but whichever runs first picks the file, because later calls skip the
     * getSharedPreferences step.
     */
    private static SharedPreferences preferences;

    /**
     * The raw, unfiltered list from the last successful category load, or null before that. It is
     * kept unfiltered so each loadCategories call can apply its own flags.
     */
    private List categories = null;
    /**
     * The locale in force when categories was loaded. It is set in the same step, so it is
     * non-null whenever categories is, and only its language is compared.
     */
    private Locale locale = null;

    /**
     * Null until loadPeriodLabels runs, then six resource strings in resource order.
     */
    public String[] periodLabels = null;

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ExpenditureCategoryManager instance = null;
    /**
     * Replaced by every method that calls the service, so it only holds the most recently created
     * service.
     */
    private ExpenditureService apiService;

    /**
     * Flattens categories into one list that mixes ExpenditureCategory and ExpenditureSubCategory
     * objects, each main category followed by its sub-categories. For example, with
     * showSpecialPaymentCategories false, a regular category with two subs adds three items, and
     * the special-payment category adds none.
     */
    private List filterCategories(List categoryResponses, boolean showSpecialPaymentCategories, boolean insertAllSubCategory) {
        List filtered = new ArrayList();
        for (int i = 0; i < categoryResponses.size(); i++) {
            ExpenditureCategory category = (ExpenditureCategory) categoryResponses.get(i);
            // A category with this main id is dropped together with all its sub-categories,
            // whatever the flags are.
            if (!category.getMainCategoryId().equals(StringLookup.resolveString(9966))) {
                String splittedMainCatId = StringLookup.resolveString(9967);
                String specialPaymentCatId = StringLookup.resolveString(9968);
                // The flag works as a switch: false keeps everything except the special-payment
                // category, and true keeps only that one. The split category passes in both cases.
                if ((!showSpecialPaymentCategories && !category.getMainCategoryId().equals(specialPaymentCatId))
                        || (showSpecialPaymentCategories && category.getMainCategoryId().equals(specialPaymentCatId))
                        || category.getMainCategoryId().equals(splittedMainCatId)) {
                    // The split category itself never enters the list. When insertAllSubCategory
                    // is set, a synthetic sub-category built from its id, text and colour stands
                    // in front of its real subs.
                    if (!category.getMainCategoryId().equals(splittedMainCatId)) {
                        filtered.add(category);
                    } else if (insertAllSubCategory) {
                        filtered.add(new ExpenditureSubCategory(category.getMainCategoryId(), category.getMainCategoryTxt(), category.getMainCategoryId(), category.getMainCategoryTxt(), category.getCategoryColor(), true));
                    }
                    // A null sub-category list is skipped, so the main category is added on its
                    // own.
                    List subCategories = category.getSubCategories();
                    if (subCategories != null) {
                        for (int j = 0; j < subCategories.size(); j++) {
                            ExpenditureSubCategory subCategory = (ExpenditureSubCategory) subCategories.get(j);
                            // Writes the parent id and text into the cached sub-category objects
                            // themselves. Every later filter pass sees the same values again.
                            subCategory.setMainCategoryId(category.getMainCategoryId());
                            subCategory.setMainCategoryTxt(category.getMainCategoryTxt());
                            filtered.add(subCategory);
                        }
                    }
                }
            }
        }
        return filtered;
    }

    /**
     * Delegates to buildCategoryText using the payment's own ids and texts.
     */
    public static String categoryTextForPayment(MobileBankPayment payment, Context context) {
        return buildCategoryText(payment.getMainCategoryId(), payment.getSubCategoryId(),
                payment.getMainCategoryText(), payment.getSubCategoryText(), context);
    }

    /**
     * Same as categoryTextForPayment, but for a split.
     */
    public static String categoryTextForSplit(ExpenditureSplit split, Context context) {
        return buildCategoryText(split.getMainCategoryId(), split.getSubCategoryId(),
                split.getMainCategoryText(), split.getSubCategoryText(), context);
    }

    /**
     * A null main id yields the missing-category resource text. The three listed main ids yield
     * the main text alone. Any other id yields main text, separator and sub text; string
     * concatenation turns a null subCategoryText into the letters null.
     */
    public static String buildCategoryText(String mainCategoryId, String subCategoryId, String mainCategoryText, String subCategoryText, Context context) {
        if (mainCategoryId == null) return context.getString(StringIds.missingCategoryText);
        if (mainCategoryId.equals(StringLookup.resolveString(9969)) ||
                mainCategoryId.equals(StringLookup.resolveString(9970)) ||
                mainCategoryId.equals(StringLookup.resolveString(9971))) {
            return mainCategoryText;
        } else {
            return mainCategoryText + StringLookup.resolveString(9972) + subCategoryText;
        }
    }

    /**
     * This is an inner class, not a static one, so an instance needs an enclosing manager, for
     * example getInstance().new ExpenditureOverviewCallback() {...}. buildOverviewResult fills the
     * parameters in this order: the full response list, the special list, the regular list, the
     * regular sum, the special sum, the regular text and the special text.
     */
    public abstract class ExpenditureOverviewCallback {
        public abstract void onOverviewReady(List categoryOverviewResponses, List overviewCategories, List overviewCategories2, double overviewCategories2Score, double overviewCategories2Score1, String s, String s1);
    }

    /**
     * Lazy creation; every caller shares the one instance and therefore its category cache.
     */
    public static ExpenditureCategoryManager getInstance() {
        if (instance == null) {
            instance = new ExpenditureCategoryManager();
        }
        return instance;
    }

    /**
     * Keeps the categories whose id lacks the resolved suffix. It sorts each kept category's
     * sub-category list in place, so the input objects change too. The new list is then sorted,
     * largest amount first.
     */
    public static List filterRegularOverviewCategories(List expenditureOverviewCategories) {
        ArrayList filtered = new ArrayList();

        for (int i = 0; i < expenditureOverviewCategories.size(); ++i) {
            ExpenditureOverviewCategory overviewCategory = (ExpenditureOverviewCategory) expenditureOverviewCategories.get(i);
            if (!overviewCategory.getCategoryId().endsWith(StringLookup.resolveString(9973))) {
                overviewCategory.getSubCategories().sort(subCategoryComparator);
                filtered.add(overviewCategory);
            }
        }

        filtered.sort(categoryComparator);
        return filtered;
    }

    /**
     * Keeps the categories whose id ends with its resolved suffix, sorting sub-categories in place
     * and the result by amount, largest first, as in filterRegularOverviewCategories.
     */
    public static List filterSpecialOverviewCategories(List expenditureOverviewCategories) {
        ArrayList filtered = new ArrayList();

        for (int i = 0; i < expenditureOverviewCategories.size(); ++i) {
            ExpenditureOverviewCategory overviewCategory = (ExpenditureOverviewCategory) expenditureOverviewCategories.get(i);
            if (overviewCategory.getCategoryId().endsWith(StringLookup.resolveString(9974))) {
                overviewCategory.getSubCategories().sort(subCategoryComparator);
                filtered.add(overviewCategory);
            }
        }

        filtered.sort(categoryComparator);
        return filtered;
    }




    /**
     * Decodes the stored JSON with a Moshi adapter for clazz. A missing key or an IOException
     * while parsing returns defaultValue, so callers get their default instead of an exception for
     * unreadable data.
     */
    private Object readPreference(BaseActivity activity, String key, Class clazz, Object defaultValue) {
        if (preferences == null) {
            preferences = activity.getSharedPreferences(StringLookup.resolveString(9975), Context.MODE_PRIVATE);
        }
        String json = preferences.getString(key, null);
        if (json != null) {
            try {
                return JsonMappers.MoshiHolder.get().adapter(clazz).fromJson(json);
            } catch (IOException e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * The locale is captured in the same step as the list, so loadCategories can later tell
     * whether the language changed since this load.
     */
    private void onCategoriesLoaded(ResultCallback callback, boolean showSpecialPaymentCategories, boolean insertAllSubCategory, ExpenditureCategoriesResponse result) {

        locale = AppLanguage.currentLocale();
        categories = result.getCategories();
        if (callback != null) {
            callback.onResult(filterCategories(categories, showSpecialPaymentCategories, insertAllSubCategory));
        }
    }

    /**
     * Only forwards to buildOverviewResult, which does all the work.
     */
    private void onOverviewResponse(BaseActivity activity, ExpenditureOverviewCallback callback, ExpenditureOverviewResponse result) {
            buildOverviewResult(activity, callback, result);
    }

    /**
     * Sums each group with sumAmounts and formats each sum into one resolved pattern with the
     * amount suffix resource. The int cast truncates only the text, so 12345.9 becomes 12345 and
     * prints as 12.345 with German grouping; the doubles passed on keep their decimals.
     */
    private void buildOverviewResult(BaseActivity activity, ExpenditureOverviewCallback callback, ExpenditureOverviewResponse result) {

        List categories = result.getCategories();
        List regularCategories = filterRegularOverviewCategories(categories);
        List specialCategories = filterSpecialOverviewCategories(categories);
        double regularScore = sumAmounts(regularCategories);
        double specialScore = sumAmounts(specialCategories);
        NumberFormat format = NumberFormat.getInstance(Locale.GERMAN);
        // A separate Formatter for each text, closed right after use, so the second text does not
        // pick up output from the first.
        Formatter formatter1 = new Formatter();
        String regularBudgetDescription = formatter1.format(StringLookup.resolveString(9976),
                format.format((int) regularScore), activity.getResources().getString(StringIds.amountSuffix))
                .toString();
        formatter1.close();
        Formatter formatter2 = new Formatter();
        String specialBudgetDescription = formatter2.format(StringLookup.resolveString(9976),
                format.format((int) specialScore), activity.getResources().getString(StringIds.amountSuffix))
                .toString();
        formatter2.close();
        // The sums are recomputed here from the same lists, so they equal regularScore and
        // specialScore.
        callback.onOverviewReady(categories, specialCategories, regularCategories, sumAmounts(regularCategories),
                sumAmounts(specialCategories), regularBudgetDescription, specialBudgetDescription);
    }

    /**
     * Serialises value with the Moshi adapter for clazz and writes it with commit(), which writes
     * synchronously; the boolean it returns is not checked.
     */
    private void writePreference(BaseActivity activity, String key, Class clazz, Object value) {
        if (preferences == null) {
            preferences = activity.getSharedPreferences(StringLookup.resolveString(9977), Context.MODE_PRIVATE);
        }
            SharedPreferences.Editor editor = preferences.edit();
            String json = JsonMappers.MoshiHolder.get().adapter(clazz).toJson(value);
            editor.putString(key, json);
            editor.commit();
    }

    public static void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /**
     * Adds each amount as a double. The loop's update clause runs after the body assigns
     * overviewCategory, so every element is counted once: amounts 100.5 and 20 give 120.5. An
     * empty list gives 0.0, and a null amount throws NullPointerException through requireNonNull.
     */
    public static double sumAmounts(List expenditureOverviewCategories) {
        double sum = 0.0D;

        ExpenditureOverviewCategory overviewCategory;
        for (Iterator iterator = expenditureOverviewCategories.iterator(); iterator.hasNext(); sum += Objects.requireNonNull(overviewCategory.getAmount()).doubleValue()) {
            overviewCategory = (ExpenditureOverviewCategory) iterator.next();
        }

        return sum;
    }

    public static boolean overviewLoaded = false;
    /**
     * Shared selection state, static so every screen and the singleton see the same values.
     * savePreferences persists this field and the two below it, and restorePreferences reloads
     * them.
     */
    public static String selectedAccountId = null;
    public static String selectedAccountGroupId = null;
    /**
     * Stays 0 until restorePreferences runs, which sets it to 1 when nothing usable is stored.
     */
    public static int selectedOverviewPeriod;
    /**
     * Set by loadAgents, by loadAgentsWithFallback and by loadInfoService; the last response to
     * arrive wins.
     */
    protected static ExpenditureInfoServiceResponse infoServiceResponse;



    /**
     * apply() clears the file in the background. The static selection fields and the cached
     * preferences field are left unchanged.
     */
    public static void clearPreferences(Context activity) {
        final SharedPreferences sessionSharedPreferences = activity.getSharedPreferences(StringLookup.resolveString(9978), Context.MODE_PRIVATE);
        sessionSharedPreferences.edit().clear().apply();
    }

    /**
     * Removes two keys asynchronously with apply(). savePreferences calls it after its synchronous
     * writes.
     */
    private void removeSavedSelection(Context activity) {
        final SharedPreferences sessionSharedPreferences = activity.getSharedPreferences(StringLookup.resolveString(9979), Context.MODE_PRIVATE);
        sessionSharedPreferences.edit().remove(StringLookup.resolveString(9980)).remove(StringLookup.resolveString(9981)).apply();
    }

    public void loadCategories(BaseActivity activity, DisposableContainer disposo, ResultCallback callback, boolean showSpecialPaymentCategories, boolean insertAllSubCategory) {

        // The null check runs first, so locale.getLanguage is only reached when a load has already
        // set locale. Reloading on a language change keeps the cached texts in the current
        // language.
        if (categories == null || !AppLanguage.currentLocale().getLanguage().equals(locale.getLanguage())) {

            apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());
            disposo.add(apiService.getAccountGroups()
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .subscribe(result -> onCategoriesLoaded(callback, showSpecialPaymentCategories, insertAllSubCategory, (ExpenditureCategoriesResponse) result),
                            error -> {
                                // On failure the callback still fires, with null, so callers have
                                // to accept a null list.
                                DialogBuilder.fromError(activity, (Throwable) error, false).show(activity.getDialogHost(), null);
                                if (callback != null) callback.onResult(null);
                            })
            );
        } else {
            // When the cache is valid, the callback runs synchronously, before loadCategories
            // returns.
            if (callback != null) callback.onResult(filterCategories(categories, showSpecialPaymentCategories, insertAllSubCategory));
        }
    }

    /**
     * Replaces agent with the agent from a fresh load that has the same agentId, or passes the
     * given agent back when none matches. Because loadAgents does not call back on error, callback
     * is not invoked when the load fails.
     */
    public void resolveAgent(BaseActivity activity, DisposableContainer disposo, ResultCallback callback, ExpenditureAgent agent) {
        this.loadAgents(activity, disposo, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                ExpenditureAgentsResponse agents = (ExpenditureAgentsResponse) result;
                for (int i = 0; i < agents.getExpenditureAgents().size(); i++) {
                    ExpenditureAgent agentResult = (ExpenditureAgent) agents.getExpenditureAgents().get(i);
                    if (agentResult.getAgentId().equals(agent.getAgentId())) {
                        callback.onResult(agentResult);
                        return;
                    }
                }
                callback.onResult(agent);
            }
        });
    }

    protected void loadAgents(BaseActivity activity, DisposableContainer disposo, ResultCallback callback) {
        apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());
        disposo.add(apiService.getSummary().observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
                result -> {
                    ExpenditureAgentsResponse response = (ExpenditureAgentsResponse) result;
                    // Stored before the callback runs, so code in the callback can already read
                    // infoServiceResponse.
                    infoServiceResponse = response.getExpenditureInfoService();
                    callback.onResult(result);

                },
                error -> {
                    DialogBuilder.fromError(activity, (Throwable) error, false).show(activity.getDialogHost(), null);
                }
        )
        );
    }

    /** The form the agent overview calls, with its own CompositeDisposable: the load's container joins it. */
    public void loadAgentsWithFallback(BaseActivity activity, io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions, ResultCallback callback, ResultCallback fallback) {
        // A new container is added to the caller's CompositeDisposable, so disposing subscriptions
        // also disposes this load.
        DisposableContainer disposo = new DisposableContainer();
        subscriptions.add(disposo);
        loadAgentsWithFallback(activity, disposo, callback, fallback);
    }

    /**
     * Same as loadAgents, except that on error the fallback callback gets the Throwable before the
     * dialog is shown.
     */
    public void loadAgentsWithFallback(BaseActivity activity, DisposableContainer disposo, ResultCallback callback, ResultCallback fallback) {
        apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());
        disposo.add(apiService.getSummary().observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
                result -> {
                    ExpenditureAgentsResponse response = (ExpenditureAgentsResponse) result;
                    infoServiceResponse = response.getExpenditureInfoService();
                    callback.onResult(result);

                },
                error -> {
                    fallback.onResult((Throwable) error);
                    DialogBuilder.fromError(activity, (Throwable) error, false).show(activity.getDialogHost(), null);
                }
        )
        );
    }

    /**
     * Passes every argument straight into one request. callback may be null; on error it receives
     * null after the dialog.
     */
    public void loadOverviewOverTime(BaseActivity activity, DisposableContainer disposo, ResultCallback callback, String accountGroupId, String agentId, String from, String to, boolean skalFastePosteringer, boolean guide, boolean showSplittedPayments, int maxNumberOfEntries) {
        ExpenditureOverviewOverTimeRequest request = new ExpenditureOverviewOverTimeRequest(accountGroupId, agentId, from, to, skalFastePosteringer, guide, showSplittedPayments, maxNumberOfEntries);
        apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());
        disposo.add(apiService.getOverviewOverTime(request).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
                result -> {
                    if (callback != null) callback.onResult((ExpenditureOverviewOverTimeResponse) result);
                },
                error -> {
                    DialogBuilder.fromError(activity, (Throwable) error, false).show(activity.getDialogHost(), null);
                    if (callback != null) callback.onResult(null);
                })
        );
    }

    /**
     * Success replaces the shared infoServiceResponse before the callback runs. On error only the
     * dialog appears.
     */
    public void loadInfoService(BaseActivity activity, DisposableContainer disposo, ResultCallback callback) {
        apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());
        disposo.add(apiService.getAccountGroupsSummary().observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
                result -> {
                    infoServiceResponse = (ExpenditureInfoServiceResponse) result;
                    callback.onResult(result);

                },
                error -> {
                    DialogBuilder.fromError(activity, (Throwable) error, false).show(activity.getDialogHost(), null);
                }
        )
        );
    }

    /**
     * The response goes to callback unchanged. On error callback is not called.
     */
    public void loadAccountGroupInfo(String accountGroupId, DisposableContainer disposo, BaseActivity activity, ResultCallback callback) {
        ExpenditureAccountGroupInfoRequest request = new ExpenditureAccountGroupInfoRequest(accountGroupId);
        apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());
        disposo.add(apiService.getAccountGroupInfo(request).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
                callback::onResult,
                error -> {
                    DialogBuilder.fromError(activity, (Throwable) error, false).show(activity.getDialogHost(), null);
                }
        )
        );
    }

    /**
     * The period is sent as its decimal string, so 3 becomes "3". callback must be non-null,
     * because success always reaches onOverviewReady. On error only the dialog appears.
     */
    public void loadOverview(BaseActivity activity, DisposableContainer disposo, String agentId, String accountGroup, int period, boolean showSplittedPayments, ExpenditureOverviewCallback callback) {
        final ExpenditureOverviewRequest expenditureOverviewRequest = new ExpenditureOverviewRequest(agentId, accountGroup, Integer.toString(period), showSplittedPayments);
        apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());
        disposo.add(apiService.getOverview(expenditureOverviewRequest).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
                result -> {
                    onOverviewResponse(activity, callback, (ExpenditureOverviewResponse) result);

                },
                error -> {
                    DialogBuilder.fromError(activity, (Throwable) error, false).show(activity.getDialogHost(), null);
                }
        )
        );
    }

    protected void loadSimilarEntries(BaseActivity activity, DisposableContainer disposo, ResultCallback callback, String agentId, String mainCategoryId, String subCategoryId, String entryId, String entryText, String entryAmount) {
        // A null subCategoryId is replaced by a looked-up default, and the other fixed arguments
        // are the same on every call.
        ExpenditureSimilarEntriesRequest expenditureSimilarEntriesRequest =
                new ExpenditureSimilarEntriesRequest(mainCategoryId, subCategoryId == null ? StringLookup.resolveString(9982) : subCategoryId,
                        1000, StringLookup.resolveString(9983), entryId, entryText, entryAmount, true, agentId);
        apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());

        disposo.add(apiService.getSimilarEntries(expenditureSimilarEntriesRequest)
                .observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
                        result -> {
                            // callback may be null. On error it receives null after the dialog.
                            if (callback != null) callback.onResult((ExpenditureEntriesResponse) result);
                        },
                        error -> {
                            DialogBuilder.fromError(activity, (Throwable) error, false).show(activity.getDialogHost(), null);
                            if (callback != null) callback.onResult(null);
                        })
        );
    }

    public void loadEntriesSplits(BaseActivity activity, DisposableContainer disposo, MobileBankPayment entry, ResultCallback callback) {
        // The request identifies the posting by its account id and record id.
        ExpenditureEntriesSplitsRequest request = new ExpenditureEntriesSplitsRequest(entry.getAccountId(), entry.getRecordId());
        apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());
        disposo.add(apiService.getEntriesSplits(request)
                        .observeOn(MainThreadSchedulers.getMainScheduler())
                        .subscribe(callback::onResult,
                                error -> DialogBuilder.fromError(activity, (Throwable) error, false).show(activity.getDialogHost(), null)
                        )
        );
    }

    public void loadPeriodLabels(BaseActivity activity) {
        // Rebuilt on every call from the activity's resources, so the labels follow the language
        // active at that moment.
        periodLabels = new String[]{
                activity.getResources().getString(StringIds.periodLabelFirst),
                activity.getResources().getString(StringIds.periodLabelSecond),
                activity.getResources().getString(StringIds.periodLabelThird),
                activity.getResources().getString(StringIds.periodLabelFourth),
                activity.getResources().getString(StringIds.periodLabelFifth),
                activity.getResources().getString(StringIds.periodLabelSixth)
        };
    }

    public void loadAccounts(BaseActivity activity, DisposableContainer disposo, ResultCallback callback) {
        apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());
        disposo.add(apiService.getCategories()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(result -> {
                    // Takes the first account with an overview, or the standard account when there is one.
                    for (MobileBankAccount mbacc : (List<MobileBankAccount>) result) {
                        // Trace: with selectedAccountId null, accounts A (overview) and B
                        // (overview, standard) set A first, then B is delivered. If
                        // selectedAccountId was already X, a non-standard A changes nothing and X
                        // is delivered. On error null is delivered, no dialog appears and the
                        // field is left as it was.
                        if (mbacc.hasExpenditureOverview()) {
                            if (selectedAccountId == null) {
                                selectedAccountId = mbacc.getAccountId();
                            } else if (mbacc.isStd()) {
                                callback.onResult(selectedAccountId = mbacc.getAccountId());
                                return;
                            }
                        }
                    }
                    callback.onResult(selectedAccountId);
                }, error -> callback.onResult(null)));
    }

    /**
     * When groups exist, the first group's id is stored in the static field and callback receives
     * null, because the value is read from that field. Otherwise loadAccounts answers, and
     * callback receives an account id or null.
     */
    public void loadDefaultAccountGroup(MyEconomyActivity activity, DisposableContainer disposo, ResultCallback callback) {
        getInstance().loadUserAccounts(activity, disposo, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                List groups = ((ExpenditureAccountGroupsResponse) result).getGroups();
                if (groups != null && groups.size() > 0) {
                    selectedAccountGroupId = ((ExpenditureAccountGroup) groups.get(0)).getAccountGroupId();
                    callback.onResult(null);
                } else {
                    loadAccounts(activity, disposo, callback);
                }
            }
        });
    }

    /**
     * Each value falls back to its default when the key is missing or the JSON cannot be read:
     * null for the ids and 1 for the period. The Integer result is unboxed into the int field.
     */
    public void restorePreferences(BaseActivity activity) {
        selectedAccountId = (String) readPreference(activity, StringLookup.resolveString(9984), String.class, null);
        selectedAccountGroupId = (String) readPreference(activity, StringLookup.resolveString(9985), String.class, null);
        selectedOverviewPeriod = (Integer) readPreference(activity, StringLookup.resolveString(9986), Integer.class, 1);
    }

    /**
     * The three writes use commit() and are done when this method returns. The removal that
     * follows uses apply() on the file named by removeSavedSelection.
     */
    public void savePreferences(BaseActivity activity) {
        writePreference(activity, StringLookup.resolveString(9987), String.class, selectedAccountId);
        writePreference(activity, StringLookup.resolveString(9988), String.class, selectedAccountGroupId);
        writePreference(activity, StringLookup.resolveString(9989), Integer.class, selectedOverviewPeriod);
        removeSavedSelection(activity);
    }

    /**
     * Wraps the single entry in a one-element list so that it goes through the batch update
     * request.
     */
    public void updateEntry(BaseActivity activity, DisposableContainer disposo, ExpenditureEntry entry, ResultCallback callback) {
        ArrayList entries = new ArrayList();
        entries.add(entry);
        sendEntriesUpdate(activity, disposo, entries, callback);
    }

    protected void sendEntriesUpdate(BaseActivity activity, DisposableContainer disposo, ArrayList expenditureEntries, ResultCallback callback) {
        final ExpenditureEntriesUpdateRequest request = new ExpenditureEntriesUpdateRequest(expenditureEntries);
        apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());
        disposo.add(apiService.updateEntries(request)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(() -> callback.onResult(null),
                        error -> DialogBuilder.fromError(activity, (Throwable) error, false).show(activity.getDialogHost(), null)));
    }

    public void loadUserAccounts(BaseActivity activity, DisposableContainer disposo, ResultCallback callback) {

        apiService = ExpenditureServiceImpl.Companion.create(activity.getBaseContext());
        // The result is passed on unchanged; loadDefaultAccountGroup casts it to
        // ExpenditureAccountGroupsResponse. On error callback is not called.
        disposo.add(apiService.getAgentSummary()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(callback::onResult, error -> DialogBuilder.fromError(activity, (Throwable) error, false).show(activity.getDialogHost(), null)));
    }

    /** The name the split screen loads a posting's splits by. */
    public void loadSplits(BaseActivity activity, DisposableContainer disposo, MobileBankPayment entry, ResultCallback callback) {
        // Delivers exactly what loadEntriesSplits delivers, so on error callback is not called
        // either.
        loadEntriesSplits(activity, disposo, entry, callback);
    }
}
