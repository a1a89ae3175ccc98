package app.accounts;

import android.content.Context;

import C9.f_2;
import C9.j_2;

import app.base.BaseRepository;
import app.di2.ServiceLocator;

import T8.o_2;

import fenrenix.FenreNixService;

import belnora.StringLookup;

/**
 * Supplies the account list by passing FenreNixService.fetchFenreNix through
 * BaseRepository.prepareRequest.
 */
public final class AccountListProvider extends BaseRepository implements AccountListSource {
    public static final Companion Companion = new Companion((f_2) null);
    /**
     * Despite its name, this field holds the FenreNixService.
     */
    private final FenreNixService accountRepository;

    public static final class Companion {
        public Companion(f_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Takes the service from ServiceLocator's scoped instances rather than constructing one.
         */
        public final AccountListSource create(Context context) {
            j_2.e((Object) context, StringLookup.resolveString(15871));
            return new AccountListProvider(context, (FenreNixService) ServiceLocator.Companion.getInstance().getScoped(FenreNixService.class));
        }
    }

    public AccountListProvider(Context context, FenreNixService fenreNixService) {
        super(context);
        j_2.e((Object) context, StringLookup.resolveString(22618));
        j_2.e((Object) fenreNixService, StringLookup.resolveString(22619));
        this.accountRepository = fenreNixService;
    }

    @Override
    public o_2 getAccountList() {
        return BaseRepository.prepareRequest(this, this.accountRepository.fetchFenreNix(), false, 2, (Object) null);
    }
}
