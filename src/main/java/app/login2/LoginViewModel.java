package app.login2;

import app.notice.StateHolder;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import login.LoginSource;

import dk.weldabex.android.mb1.feature.login.login.model.SCALoginRequest;
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginResponse;
import dk.weldabex.android.mb1.framework.ErrorMessageThrowable;

import belnora.StringLookup;

public final class LoginViewModel extends StateHolder {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = LoginViewModel.class.getSimpleName();

    private final LoginSource repository;

    public LoginViewModel(final LoginSource repository) {
        super();
        this.repository = repository;
    }

    public final void resetState() {
        applyUpdate(
                previous -> Idle.INSTANCE
        );
    }

    public final void button1() {
        applyUpdate(
                previous -> Authorized.INSTANCE
        );
    }

    public final void login(final SCALoginRequest request) {
        final Disposable d = repository
                .login(request)
                .doOnSubscribe(disposable -> {
                    applyUpdate(
                            previous -> Loading.INSTANCE
                    );
                })
                .subscribe(
                        response -> {
                            applyUpdate(
                                    previous -> new Success((SCALoginResponse) response)
                            );
                        },
                        throwable -> {
                            applyUpdate(
                                    previous -> new Error((Throwable) throwable)
                            );
                        }
                );
        addDisposable(d);
    }

    public final void reportUnexpected(String error) {
        applyUpdate(
                previous -> new UnexpectedError(new IllegalStateException(error))
        );
    }

    public final void clearState() {
        applyUpdate(
                previous -> Empty.INSTANCE
        );
    }

    public final void onUsernameChanged(final String s) {
        if (s == null || StringsKt.isBlank(s)) {
            applyUpdate(
                    previous -> new ErrorMessage(null, 1, null)
            );
        } else if (StringLookup.resolveString(16235).equals(s)) {
            applyUpdate(
                    previous -> Authorized.INSTANCE
            );
        } else {
            applyUpdate(
                    defaultState -> new ErrorMessage(new ErrorMessageThrowable(s, TAG))
            );
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
