package app.wallet2;

import android.content.Context;

import androidx.annotation.NonNull;

import repository.BaseRepository;
import app.di2.ServiceLocator;
import app.rx.SingleTask;
import app.wallet2.api.WalletApi;

import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionRequest;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletCardDetailsRequest;

public final class WalletServiceImpl extends BaseRepository implements WalletService {

    public static final Factory companion = new Factory();

    public static final class Factory {

        private Factory() {
        }

        /**
         * Looks up the WalletApi from the service locator, so it must be registered before create
         * is called.
         */
        public WalletService create(Context context) {
            WalletApi api = (WalletApi) ServiceLocator.Companion.getInstance().get(WalletApi.class);
            return new WalletServiceImpl(context, api);
        }

    }

    private final WalletApi api;

    public WalletServiceImpl(@NonNull Context context, @NonNull WalletApi api) {
        super(context);
        this.api = api;
    }

    @Override
    public SingleTask fetchCardDetails(WalletCardDetailsRequest request) {
        // All three calls go through BaseRepository.execute with the same arguments false, 2 and
        // null; keep them aligned when changing one.
        return BaseRepository.execute(this, api.getCardDetails(request.getServiceUrl()), false, 2, null);
    }

    @Override
    public SingleTask performAction(WalletActionRequest request) {
        return BaseRepository.execute(this, api.performAction(request), false, 2, null);
    }

    @Override
    public SingleTask fetchState() {
        return BaseRepository.execute(this, api.getState(), false, 2, null);
    }

}
