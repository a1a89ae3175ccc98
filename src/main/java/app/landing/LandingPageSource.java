package app.landing;

import java.util.List;

import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentRequest;
import dk.weldabex.android.mb1.feature.customcard.model.CustomCardResponse;
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import landingpage.state.ScreenState;

/**
 * What the home screen reads and keeps: the order of its cards, the custom cards, the state of
 * the page (warnings, outbox totals, subscriptions) and the biometric enrolment offered there.
 */
public interface LandingPageSource {

    /** Replaces the saved order of the home cards (label, topic code, 1-based position). */
    Completable observeCardsFor(List cards);

    /** The saved order of the home cards, as LabeledCount rows; empty when the user chose none. */
    Single<List> observeCardOrder();

    /** The bank's custom cards for this app. */
    Single<CustomCardResponse> observeConsents();

    /** The page's state: warnings, outbox totals and the subscriptions consent. */
    Single<ScreenState> observeLandingState();

    Single<ValidationResponse> enrollBiometric(EnrollmentRequest request);
}
