/*
 * Runs the home consent flow and publishes each step as a MyHomeConsentState. createConsent posts
 * a consent, reloads loan details, stores their consent data and then fetches the home URL, ending
 * in UrlReady. updateConsent updates the stored consent, loads the home URL and reloads loan
 * details, ending in Done. The fields consentData, mortgageLoans and cardVisible are shared by all
 * of these paths. loadEntryPoint is the only method that fills mortgageLoans. setCardVisible
 * decides whether the consent card joins later lists. Each request moves its work to the io
 * scheduler and delivers results on the Android main thread. Each sets Loading on subscribe and
 * Error on failure. Each hands its Disposable to bindDisposable from the base class.
 */
package app.mortgage3;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import app.consent.ConsentApi;
import app.mortgage2.MortgageDetailsSource;
import app.mortgage2.MyHomeUrlSource;
import app.notice.StateHolder;
import app.state2.SyncAppStore;
import belnora.StringLookup;
import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.feature.consent.model.Consent;
import dk.weldabex.android.mb1.feature.consent.model.CreateConsentsRequest;
import dk.weldabex.android.mb1.feature.consent.model.UpdateConsentsRequest;
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeCardText;
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentData;
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeTextsWrapper;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse;
import dk.weldabex.android.mb1.feature.mortgage.myhome.model.MyHomeUrlRequest;
import dk.weldabex.android.mb1.feature.mortgage.myhome.model.MyHomeUrlResponse;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class MyHomeConsentViewModel extends StateHolder {

    private final MobileUser user;

    private final ConsentApi consentRepository;
    private final MortgageDetailsSource mortgageRepository;
    private final MyHomeUrlSource myHomeRepository;
    private final MortgageOverviewMapper mapper;

    /**
     * Null until loadEntryPoint, setConsentData or a successful reload sets it; the methods that
     * read it skip or narrow their work when it is null.
     */
    private MyHomeConsentData consentData;
    private List mortgageLoans;
    private boolean cardVisible;

    public MyHomeConsentViewModel(MobileUser mobileUser, ConsentApi consentRepository, MortgageDetailsSource mortgageRepository, MyHomeUrlSource myHomeRepository, MortgageOverviewMapper mortgageOverviewMapper) {
        Intrinsics.checkNotNullParameter(mobileUser, StringLookup.resolveString(25909));
        Intrinsics.checkNotNullParameter(consentRepository, StringLookup.resolveString(25910));
        Intrinsics.checkNotNullParameter(mortgageRepository, StringLookup.resolveString(25911));
        Intrinsics.checkNotNullParameter(myHomeRepository, StringLookup.resolveString(25912));
        Intrinsics.checkNotNullParameter(mortgageOverviewMapper, StringLookup.resolveString(25913));
        this.user = mobileUser;
        this.consentRepository = consentRepository;
        this.mortgageRepository = mortgageRepository;
        this.myHomeRepository = myHomeRepository;
        this.mapper = mortgageOverviewMapper;
    }

    /**
     * The created Consent is used only to start the loan details reload. The consent data kept
     * afterwards comes from that reloaded overview, not from the consent response.
     */
    public final void createConsent() {
        Disposable subscribe = this.consentRepository.createConsents(new CreateConsentsRequest(StringLookup.resolveString(25915), null, null, null))
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return handle((Consent) o);
                    }

                    public final SingleSource handle(Consent consent) {
                        Intrinsics.checkNotNullParameter(consent, StringLookup.resolveString(4796));
                        return mortgageRepository.loadLoanDetails();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handle((Disposable) o);
                    }

                    public final void handle(Disposable disposable) {
                        Intrinsics.checkNotNullParameter(disposable, StringLookup.resolveString(4738));
                        setState(state -> MyHomeConsentState.Loading.INSTANCE);
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handle((GetMortgageEntryPointResponse) o);
                    }

                    public final void handle(GetMortgageEntryPointResponse overview) {
                        Intrinsics.checkNotNullParameter(overview, StringLookup.resolveString(4904));
                        // The data must be stored first, because loadMyHomeUrl reads the consent
                        // id and texts from the field rather than taking them as arguments.
                        MyHomeConsentViewModel.this.setConsentData(overview.getMyHomeConsentData());
                        // This starts a second request, which sets Loading again before it ends in
                        // UrlReady or Error.
                        loadMyHomeUrl();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handle((Throwable) o);
                    }

                    public final void handle(Throwable thr) {
                        Intrinsics.checkNotNullParameter(thr, StringLookup.resolveString(4850));
                        setState(state -> new MyHomeConsentState.Error(thr));
                    }
                });
        Intrinsics.checkNotNullExpressionValue(subscribe, StringLookup.resolveString(25916));
        bindDisposable(subscribe);
    }

    /**
     * There are three outcomes: consent given reloads the URL, stored data without consent emits
     * ConsentLoaded, and no stored data emits nothing, leaving the current state in place.
     */
    public final void refresh() {
        MyHomeConsentData consentdata = this.consentData;
        if (isConsentGiven(consentdata)) {
            loadMyHomeUrl();
        } else if (consentdata != null) {
            setState(state -> new MyHomeConsentState.ConsentLoaded(consentdata));
        }
    }

    public final void emitDataState() {
        MyHomeConsentData data = this.consentData;
        if (data != null) {
            setState(state -> new MyHomeConsentState.DataLoaded(data));
        }
    }

    /**
     * This does nothing, with no state change, when no consent data is stored or it has no consent
     * id.
     */
    public final void updateConsent() {
        MyHomeConsentData consentdata = this.consentData;
        if (consentdata != null) {
            String consentId = consentdata.getConsentId();
            if (consentId != null) {
                Disposable subscribe = this.consentRepository.updateConsents(new UpdateConsentsRequest(consentId, StringLookup.resolveString(25917)))
                        .andThen(this.myHomeRepository.loadHomeUrl(consentId))
                        .andThen(this.mortgageRepository.loadLoanDetails())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handle((Disposable) o);
                    }

                    public final void handle(Disposable disposable) {
                        Intrinsics.checkNotNullParameter(disposable, StringLookup.resolveString(4797));
                        setState(state -> MyHomeConsentState.Loading.INSTANCE);
                    }
                }).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handle((GetMortgageEntryPointResponse) o);
                    }

                    public final void handle(GetMortgageEntryPointResponse overview) {
                        Intrinsics.checkNotNullParameter(overview, StringLookup.resolveString(5215));
                        // Only the consent data is refreshed from the reloaded overview;
                        // mortgageLoans keeps the list from the last loadEntryPoint.
                        MyHomeConsentViewModel.this.setConsentData(overview.getMyHomeConsentData());
                        setState(state -> MyHomeConsentState.Done.INSTANCE);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handle((Throwable) o);
                    }

                    public final void handle(Throwable thr) {
                        Intrinsics.checkNotNullParameter(thr, StringLookup.resolveString(5155));
                        setState(state -> new MyHomeConsentState.Error(thr));
                    }
                });
                Intrinsics.checkNotNullExpressionValue(subscribe, StringLookup.resolveString(25918));
                bindDisposable(subscribe);
            }
        }
    }

    /**
     * Stores the data without emitting a state; callers emit one through refresh, emitDataState or
     * emitListState.
     */
    public final void setConsentData(MyHomeConsentData data) {
        this.consentData = data;
    }

    /**
     * Emits nothing. The flag is read only by isCardVisible, so it takes effect the next time a
     * list is built.
     */
    public final void setCardVisible(boolean visible) {
        this.cardVisible = visible;
    }

    public final MyHomeConsentData getConsentData() {
        return this.consentData;
    }

    /**
     * Replaces both the consent data and the loan list from a single response, then publishes the
     * merged list.
     */
    public final void loadEntryPoint(GetMortgageEntryPointResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(25919));
        this.consentData = response.getMyHomeConsentData();
        this.mortgageLoans = response.getMortgageLoanList();
        setState(state -> new MyHomeConsentState.ListLoaded(mergeConsents(this.consentData, this.mortgageLoans)));
    }

    public final void emitListState() {
        // If loadEntryPoint has not run yet, mortgageLoans is null, so the list holds at most the
        // consent card.
        setState(state -> new MyHomeConsentState.ListLoaded(mergeConsents(this.consentData, this.mortgageLoans)));
    }

    /**
     * When no consent data is stored, the request is still sent, with a null consent id and null
     * consent text.
     */
    private final void loadMyHomeUrl() {
        MyHomeConsentData data = this.consentData;
        String consentId = data != null ? data.getConsentId() : null;
        String consentTextEnc = null;
        if (data != null) {
            MyHomeTextsWrapper myHomeTexts = data.getMyHomeTexts();
            if (myHomeTexts != null) {
                consentTextEnc = myHomeTexts.getConsentTextEnc();
            }
        }
        // mask 4: the third argument takes its default value
        MyHomeUrlRequest request = new MyHomeUrlRequest(consentId, consentTextEnc, null, 4, null);
        Disposable subscribe = this.myHomeRepository.loadHomeUrlFor(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handle((Disposable) o);
                    }

                    public final void handle(Disposable disposable) {
                        Intrinsics.checkNotNullParameter(disposable, StringLookup.resolveString(4655));
                        setState(state -> MyHomeConsentState.Loading.INSTANCE);
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handle((MyHomeUrlResponse) o);
                    }

                    public final void handle(MyHomeUrlResponse response) {
                        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(4714));
                        // The list is rebuilt when the response arrives, so any changes made to
                        // consentData or mortgageLoans during the request are included.
                        setState(state -> new MyHomeConsentState.UrlReady(mergeConsents(getConsentData(), mortgageLoans), response.getUrl()));
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handle((Throwable) o);
                    }

                    public final void handle(Throwable thr) {
                        Intrinsics.checkNotNullParameter(thr, StringLookup.resolveString(4674));
                        setState(state -> new MyHomeConsentState.Error(thr));
                    }
                });
        Intrinsics.checkNotNullExpressionValue(subscribe, StringLookup.resolveString(25914));
        bindDisposable(subscribe);
    }

    /**
     * Grouped loans always come first and the card, if shown, comes last. For example, with a null
     * loan list and a visible card, the result is a one-element list holding the consent data.
     */
    private final ArrayList mergeConsents(MyHomeConsentData consentData2, List list) {
        ArrayList loans = new ArrayList();
        if (list != null) {
            loans.addAll(this.mapper.groupByAddress(list));
        }
        if (isCardVisible(consentData2) && consentData2 != null) {
            loans.add(consentData2);
        }
        return loans;
    }

    /**
     * Every condition must hold for true. The card text is checked only for being non-null, and
     * cardVisible defaults to false until setCardVisible(true).
     */
    private final boolean isCardVisible(MyHomeConsentData myHomeConsentData) {
        MyHomeTextsWrapper myHomeTexts;
        MyHomeCardText card;
        // Short-circuiting matters here: getSyncResponse is called only after hasValidUntil
        // returns true, and the texts and card are read only for non-null data.
        if (this.user.isAuthorized(34) && SyncAppStore.INSTANCE.hasValidUntil() && SyncAppStore.INSTANCE.getSyncResponse().getMyHomeEnabled() && myHomeConsentData != null && (myHomeTexts = myHomeConsentData.getMyHomeTexts()) != null && (card = myHomeTexts.getCard()) != null && this.cardVisible) {
            return true;
        }
        return false;
    }

    /**
     * Null data counts as consent not given, so refresh then falls through to its null check and
     * emits nothing.
     */
    private final boolean isConsentGiven(MyHomeConsentData data) {
        return data != null && data.getConsentGiven();
    }
}
