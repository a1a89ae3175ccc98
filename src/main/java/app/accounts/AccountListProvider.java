/*
 * Builds the account list request: the companion's create takes a scoped FenreNixService from
 * ServiceLocator and hands it, with the context, to the constructor. Each getAccountList call then
 * runs the service's fetchFenreNix and passes the resulting Single through the inherited
 * prepareRequest.
 */
package app.accounts;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import repository.BaseRepository;
import app.di2.ServiceLocator;

import io.reactivex.rxjava3.core.Single;

import fenrenix.FenreNixService;

import belnora.StringLookup;

/**
 * Supplies the account list by passing FenreNixService.fetchFenreNix through
 * BaseRepository.prepareRequest.
 */
public final class AccountListProvider extends BaseRepository implements AccountListSource {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Despite its name, this field holds the FenreNixService.
     */
    private final FenreNixService accountRepository;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final AccountListSource create(Context context) {
            Intrinsics.checkNotNullParameter((Object) context, StringLookup.resolveString(15871));
            // The service comes from the locator's scoped lookup at creation time, so each
            // provider keeps the instance it got then.
            return new AccountListProvider(context, (FenreNixService) ServiceLocator.Companion.getInstance().getScoped(FenreNixService.class));
        }
    }

    public AccountListProvider(Context context, FenreNixService fenreNixService) {
        // Java needs the super call first, so BaseRepository receives the context before the null
        // checks below run.
        super(context);
        Intrinsics.checkNotNullParameter((Object) context, StringLookup.resolveString(22618));
        Intrinsics.checkNotNullParameter((Object) fenreNixService, StringLookup.resolveString(22619));
        this.accountRepository = fenreNixService;
    }

    @Override
    public Single getAccountList() {
        // A fresh fetchFenreNix call is made on every invocation; prepareRequest gets it with the
        // flag, int and null arguments exactly as written, and its Single is returned directly.
        return BaseRepository.prepareRequest(this, this.accountRepository.fetchFenreNix(), false, 2, (Object) null);
    }
}
