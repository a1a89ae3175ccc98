package settings;

import android.content.Context;

import app.card.repository.CardRepository;
import app.di2.ServiceLocator;
import dk.weldabex.android.mb1.feature.push.model.UnsubscribeRequest;
import io.reactivex.rxjava3.core.Completable;
import push.api.PushApi;
import repository.BaseRepository;

/**
 * The user's push setting at the bank: unsubscribing takes the device's push address off the
 * bank's list.
 */
public final class SettingsRepository extends BaseRepository implements CardRepository {

    public static final Factory factory = new Factory();

    private final PushApi api;

    public SettingsRepository(Context context, PushApi api) {
        super(context);
        this.api = api;
    }

    @Override
    public Completable unsubscribe(UnsubscribeRequest request) {
        return wrapCompletable(api.unsubscribe(request), true);
    }

    public static final class Factory {
        private Factory() {
        }

        public SettingsRepository create(Context context) {
            return new SettingsRepository(context.getApplicationContext(), ServiceLocator.companion.getInstance().get(PushApi.class));
        }
    }
}
