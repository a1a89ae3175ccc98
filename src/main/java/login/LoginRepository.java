/*
 * Repository that sends an SCALoginRequest through the LoginApi and returns the result as a Single
 * wrapped by the BaseRepository helper. The request is subscribed on the io scheduler. Callers get
 * instances through Companion.create, which asks the shared ServiceLocator for a LoginApi and
 * passes it, with the context, to the constructor. The static Companion field is set in the static
 * initializer before any such call can run.
 */
package login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dk.weldabex.android.mb1.feature.login.login.model.SCALoginRequest;
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginResponse;

import loginapi.LoginApi;

import io.reactivex.rxjava3.schedulers.Schedulers;
import app.rx.MainThreadSchedulers;

import belnora.StringLookup;

public final class LoginRepository extends BaseRepository implements LoginSource {

    public static final Companion Companion;
    private final LoginApi api;

    static {
        // This must run before the companion alias field below is initialized. Java runs static
        // initializers in the order they appear, so the alias copies this non-null instance.
        Companion companion = new Companion(null);
        Companion = companion;
    }

    /** The name the view-model factory reads the companion under. */
    public static final Companion companion = Companion;

    public LoginRepository(Context context, LoginApi api) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(11224));
        Intrinsics.checkNotNullParameter(api, StringLookup.resolveString(11225));
        this.api = api;
    }

    @Override
    public Single login(SCALoginRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(11226));
        // The raw API Single; the check below throws if the API returns null instead of a Single.
        Single<SCALoginResponse> response = this.api.login(request);
        Intrinsics.checkNotNullExpressionValue(response, StringLookup.resolveString(11227));
        // Wrapped with the default flag, then J applies the scheduler from a_2.d().
        // The answer comes back on the main thread: the approval screen's view model stores it in its state.
        Single result = wrapSingle$default(this, response, false, 2, null).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainScheduler());
        Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(11228));
        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new repository on each call. The context is checked first, and the LoginApi
         * then comes from ServiceLocator.getInstance().create.
         */
        public final LoginSource create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(1177));
            return new LoginRepository(context, (LoginApi)ServiceLocator.Companion.getInstance().create(LoginApi.class));
        }
    }
}
