/*
 * Drives the consent step of the My Home feature by publishing MyHomeState values. It keeps the
 * current consent data and uses three sources: one for creating and updating consents, one for the
 * entry point that carries consent data, and one for the home URL. Creating a consent loads the
 * entry point, stores its consent data and then requests the URL. Updating a consent runs the
 * update, the URL load and the entry point load in sequence. Each chain runs on the IO scheduler,
 * dispatches Loading on subscribe, delivers its result on the main thread, dispatches Failed on
 * error and is passed to trackDisposable.
 */
package dk.weldabex.android.mb1.feature.mortgage.myhome.ui;

import kotlin.jvm.functions.Function1;

import app.mortgage2.MyHomeUrlSource;

import app.mortgage2.MortgageDetailsSource;

import app.consent.ConsentApi;

import app.notice.StateHolder;

import app.rx.MainThreadSchedulers;

import kotlin.jvm.internal.Intrinsics;

import background.BackgroundSchedulers;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.consent.model.Consent;
import dk.weldabex.android.mb1.feature.consent.model.CreateConsentsRequest;
import dk.weldabex.android.mb1.feature.consent.model.UpdateConsentsRequest;
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentData;
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeTextsWrapper;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse;
import dk.weldabex.android.mb1.feature.mortgage.myhome.model.MyHomeUrlRequest;
import dk.weldabex.android.mb1.feature.mortgage.myhome.model.MyHomeUrlResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import belnora.StringLookup;

public final class MyHomeConsentViewModel extends StateHolder<MyHomeState> {
	private final ConsentApi consentRepository;
	private final MortgageDetailsSource entryPointRepository;
	private final MyHomeUrlSource urlRepository;
	/**
	 * All flows share this field. acceptConsent, setConsentData and the create and update results
	 * write it, and requestUrl, the mark methods and checkConsent read it.
	 */
	private MyHomeConsentData consentData;

	public MyHomeConsentViewModel(ConsentApi consentApi, MortgageDetailsSource mortgageDetailsSource, MyHomeUrlSource myHomeUrlSource) {
		// Each check throws a NullPointerException for a null dependency, so the three fields are
		// never null.
		Intrinsics.checkNotNullParameter(consentApi, StringLookup.resolveString(0x5697));
		Intrinsics.checkNotNullParameter(mortgageDetailsSource, StringLookup.resolveString(0x5698));
		Intrinsics.checkNotNullParameter(myHomeUrlSource, StringLookup.resolveString(0x5699));

		consentRepository = consentApi;
		entryPointRepository = mortgageDetailsSource;
		urlRepository = myHomeUrlSource;
	}

	/**
	 * These reducers ignore the previous state and build the next state from the consent they are
	 * given.
	 */
	private static final MyHomeState toPendingState(MyHomeConsentData consent, MyHomeState state) {
		return new MyHomeState.Pending(consent);
	}

	private static final MyHomeState toAcceptedState(MyHomeConsentData consent, MyHomeState state) {
		return new MyHomeState.Accepted(consent);
	}

	private static final MyHomeState toAcceptedFromUpdate(MyHomeConsentData consent, MyHomeState state) {
		return new MyHomeState.Accepted(consent);
	}

	private static final MyHomeState toRejectedState(MyHomeConsentData consent, MyHomeState state) {
		return new MyHomeState.Rejected(consent);
	}

	/**
	 * These static bridges let the anonymous callbacks below reach the private applyUpdate method,
	 * the repository field and requestUrl.
	 */
	public static final void dispatch(MyHomeConsentViewModel viewModel, Function1 callback) {
		viewModel.applyUpdate(callback);
	}

	public static final MortgageDetailsSource getEntryPointRepository(MyHomeConsentViewModel viewModel) {
		return viewModel.entryPointRepository;
	}

	public static final void reloadUrl(MyHomeConsentViewModel viewModel) {
		viewModel.requestUrl();
	}

	/**
	 * Both request fields are taken from consentData, and each is null when consentData is null or
	 * has no texts.
	 */
	private final void requestUrl() {
		MyHomeConsentData data = consentData;
		String consentId = data != null ? data.getConsentId() : null;

		MyHomeConsentData data2 = consentData;
		String consentTextEnc = null;
		if (data2 != null) {
			MyHomeTextsWrapper texts = data2.getMyHomeTexts();
			if (texts != null) {
				consentTextEnc = texts.getConsentTextEnc();
			}
		}

		MyHomeUrlRequest request = new MyHomeUrlRequest(consentId, consentTextEnc, null, 4, null);

		MyHomeUrlSource source = urlRepository;

		var ss = source.loadHomeUrlFor(request);
		var step1 = ss.subscribeOn(BackgroundSchedulers.getIoScheduler());

		var mainScheduler = MainThreadSchedulers.getMainScheduler();
		var step2 = step1.observeOn(mainScheduler);
		// Loading is dispatched as soon as the chain is subscribed, before any response arrives.
		var step3 = step2.doOnSubscribe(new Consumer() {
			@Override
			public void accept(Object o) {
				Disposable it = (Disposable) o;
				onSubscribe(it);
			}

			public final void onSubscribe(Disposable it) {
				Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(0x3320));
				MyHomeConsentViewModel.dispatch(MyHomeConsentViewModel.this, state -> MyHomeState.Loading.INSTANCE);
			}
		});

		Consumer onSuccess = new Consumer() {
			@Override
			public void accept(Object o) {
				onUrlLoaded((MyHomeUrlResponse) o);
			}

			public final void onUrlLoaded(final MyHomeUrlResponse response) {
				Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(0x3331));
				// Consent data is read when the response arrives, not when the request was made.
				// If it is null at that point, no state is dispatched after Loading.
				final Object ifNull = MyHomeConsentViewModel.this.getConsentData();
				if (ifNull != null) {
					MyHomeConsentViewModel.dispatch(MyHomeConsentViewModel.this, state -> new MyHomeState.OpenUrl((MyHomeConsentData) ifNull, response.getUrl()));
				}
			}
		};

		Consumer onError = new Consumer() {
			@Override
			public void accept(Object o) {
				onError((Throwable) o);
			}

			public final void onError(final Throwable e) {
				Intrinsics.checkNotNullParameter(e, StringLookup.resolveString(0x333d));
				MyHomeConsentViewModel.dispatch(MyHomeConsentViewModel.this, state -> new MyHomeState.Failed(e));
			}
		};

		Disposable sub = step3.subscribe(onSuccess, onError);
		Intrinsics.checkNotNullExpressionValue(sub, StringLookup.resolveString(0x569a));
		trackDisposable(sub);
	}

	/**
	 * A null consent counts as not given.
	 */
	private final boolean isConsentGiven(MyHomeConsentData consent) {
		return consent != null && consent.getConsentGiven();
	}

	/**
	 * This does nothing when there is no consent data, and markAccepted behaves the same way.
	 */
	public final void markPending() {
		MyHomeConsentData consent = consentData;
		if (consent != null) {
			applyUpdate(state -> toPendingState(consent, (MyHomeState) state));
		}
	}

	public final void updateConsent() {
		MyHomeConsentData consent = consentData;
		// Without consent data or a consent id, no request is made and the state does not change.
		if (consent == null) return;

		final String consentId = consent.getConsentId();
		if (consentId == null) return;

		final UpdateConsentsRequest request = new UpdateConsentsRequest(consentId, StringLookup.resolveString(0x569b));

		// Update the consent, then the home URL, then reload the entry point
		var step1Source = consentRepository.updateConsents(request);
		var step2Source = urlRepository.loadHomeUrl(consentId);
		var step3Source = entryPointRepository.loadLoanDetails();

		// Each source starts only after the previous one completes, and an error at any step skips
		// the rest and goes to onError.
		var step1 = step1Source.andThen(step2Source);
		var step2 = step1.andThen(step3Source);

		var step3 = step2.subscribeOn(BackgroundSchedulers.getIoScheduler());
		var mainScheduler = MainThreadSchedulers.getMainScheduler();
		var step4 = step3.observeOn(mainScheduler);
		Consumer step5 = new Consumer() {
			@Override
			public void accept(Object o) {
				Disposable sub = (Disposable) o;
				onSubscribe(sub);
			}

			public final void onSubscribe(Disposable sub) {
				Intrinsics.checkNotNullParameter(sub, StringLookup.resolveString(0x33a1));
				MyHomeConsentViewModel.dispatch(MyHomeConsentViewModel.this, state -> MyHomeState.Loading.INSTANCE);
			}
		};

		Consumer step6 = new Consumer() {
			@Override
			public void accept(Object o) {
				onEntryPointLoaded((GetMortgageEntryPointResponse) o);
			}

			public final void onEntryPointLoaded(GetMortgageEntryPointResponse res) {
				Intrinsics.checkNotNullParameter(res, StringLookup.resolveString(0x33b1));
				MyHomeConsentViewModel myHomeConsentViewModel = MyHomeConsentViewModel.this;
				MyHomeConsentData data = res.getMyHomeConsentData();

				// Idle is dispatched only for non-null data, but the field is overwritten even
				// with null. After a null, the mark methods and checkConsent do nothing.
				if (data != null) {
					MyHomeConsentViewModel.dispatch(MyHomeConsentViewModel.this, state -> MyHomeState.Idle.INSTANCE);
				}
				myHomeConsentViewModel.setConsentData(data);
			}
		};

		Consumer onError = new Consumer() {
			@Override
			public void accept(Object o) {
				onError((Throwable) o);
			}

			public final void onError(final Throwable e) {
				Intrinsics.checkNotNullParameter(e, StringLookup.resolveString(0x33be));
				MyHomeConsentViewModel.dispatch(MyHomeConsentViewModel.this, state -> new MyHomeState.Failed(e));
			}
		};

		Disposable sub = step4.doOnSubscribe(step5).subscribe(step6, onError);
		Intrinsics.checkNotNullExpressionValue(sub, StringLookup.resolveString(0x569c));
		trackDisposable(sub);
	}

	public final void setConsentData(MyHomeConsentData consentData) {
		this.consentData = consentData;
	}

	public final MyHomeConsentData getConsentData() {
		return consentData;
	}

	public final void acceptConsent(MyHomeConsentData myHomeConsentData) {
		Intrinsics.checkNotNullParameter(myHomeConsentData, StringLookup.resolveString(0x569d));
		consentData = myHomeConsentData;
		// The argument replaces the stored consent data before Accepted is dispatched.
		applyUpdate(state -> toAcceptedState(myHomeConsentData, (MyHomeState) state));
	}

	public final void markAccepted() {
		MyHomeConsentData consent = consentData;
		if (consent != null) {
			applyUpdate(state -> toAcceptedFromUpdate(consent, (MyHomeState) state));
		}
	}

	public final void createConsent() {
		// The Consent returned by the create call only triggers the entry point load, and nothing
		// in it is read beyond the null check.
		CreateConsentsRequest request = new CreateConsentsRequest(StringLookup.resolveString(0x569e), null, null, null);

		var ss = consentRepository.createConsents(request);

		Function mapper = new Function() {
			@Override
			public Object apply(Object o) {
				return toSource((Consent) o);
			}

			public final Single toSource(final Consent consent) {
				Intrinsics.checkNotNullParameter(consent, StringLookup.resolveString(0x334c));
				return getEntryPointRepository(MyHomeConsentViewModel.this).loadLoanDetails();
			}
		};

		var step1 = ss.flatMap(mapper);
		var step2 = step1.subscribeOn(BackgroundSchedulers.getIoScheduler());

		var mainScheduler = MainThreadSchedulers.getMainScheduler();
		var step3 = step2.observeOn(mainScheduler);
		Consumer step4 = new Consumer() {
			@Override
			public void accept(Object o) {
				Disposable sub = (Disposable) o;
				onSubscribe(sub);
			}

			public final void onSubscribe(Disposable sub) {
				Intrinsics.checkNotNullParameter(sub, StringLookup.resolveString(0x3354));
				MyHomeConsentViewModel.dispatch(MyHomeConsentViewModel.this, state -> MyHomeState.Loading.INSTANCE);
			}
		};

		Consumer step5 = new Consumer() {
			@Override
			public void accept(Object o) {
				handleEntryPoint((GetMortgageEntryPointResponse) o);
			}

			public final void handleEntryPoint(GetMortgageEntryPointResponse result) {
				Intrinsics.checkNotNullParameter(result, StringLookup.resolveString(0x3374));
				// The new consent data is stored before reloadUrl runs, so requestUrl builds its
				// request from it. Swapping the two lines would send the previous values, or
				// nulls.
				MyHomeConsentViewModel.this.setConsentData(result.getMyHomeConsentData());
				MyHomeConsentViewModel.reloadUrl(MyHomeConsentViewModel.this);
			}
		};

		Consumer onError = new Consumer() {
			@Override
			public void accept(Object o) {
				onError((Throwable) o);
			}

			public final void onError(final Throwable e) {
				Intrinsics.checkNotNullParameter(e, StringLookup.resolveString(0x3382));
				MyHomeConsentViewModel.dispatch(MyHomeConsentViewModel.this, state -> new MyHomeState.Failed(e));
			}
		};

		Disposable subscription = step3.doOnSubscribe(step4).subscribe(step5, onError);

		Intrinsics.checkNotNullExpressionValue(subscription, StringLookup.resolveString(0x569f));
		trackDisposable(subscription);
	}

	public final void checkConsent() {
		// A given consent goes straight to the URL request. Otherwise Rejected is dispatched when
		// consent data exists, and nothing happens when it is null.
		if (isConsentGiven(consentData)) {
			requestUrl();
		} else {
			MyHomeConsentData consent = consentData;
			if (consent != null) {
				applyUpdate(state -> toRejectedState(consent, (MyHomeState) state));
			}
		}
	}
}
