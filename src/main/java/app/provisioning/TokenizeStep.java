/*
 * A flatMap step that turns the String emitted upstream into a repository request for push
 * provisioning data. It uses the view model, wallet id and push token captured at construction.
 */
package app.provisioning;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

import app.dalvirix.PushProvisioningRepository;

import belnora.StringLookup;

final class TokenizeStep implements Function {
    final String pushToken;
    final ProvisioningViewModel viewModel;
    final String walletId;

    TokenizeStep(ProvisioningViewModel viewModel, String walletId, String pushToken) {
        this.viewModel = viewModel;
        this.walletId = walletId;
        this.pushToken = pushToken;
    }

    @Override
    public Object apply(Object value) {
        return tokenizeWith((String) value);
    }

    /**
     * Reaches the repository through remoteOf and passes walletId, pushToken and value in that
     * order. checkNotNull throws NullPointerException if the captured push token is null.
     */
    public final SingleSource tokenizeWith(String value) {
        Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(16037));
        PushProvisioningRepository repository = ProvisioningViewModel.remoteOf(this.viewModel);
        String wallet = this.walletId;
        String token = this.pushToken;
        Intrinsics.checkNotNull(token);
        return repository.fetchPushProvisioningData(wallet, token, value);
    }
}
