package regionstatus;

import android.content.Context;

import app.di2.ServiceLocator;
import callback.RequestCallback;
import cardapi.CardApi;
import dk.weldabex.android.mb1.feature.card.common.model.UpdateRegionCardStatusRequest;
import dk.weldabex.android.mb1.feature.card.common.model.UpdateRegionCardStatusResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import repository.BaseRepository;

/**
 * Opens or closes a region or card function of a card, until an end date or for good. The answer reaches the callback on the main thread; the
 * returned disposable (the callback itself) cancels the call.
 */
public final class UpdateRegionCardStatusTask extends BaseRepository {
    private final UpdateRegionCardStatusRequest request;

    public UpdateRegionCardStatusTask(Context context, UpdateRegionCardStatusRequest request) {
        super(context.getApplicationContext());
        this.request = request;
    }

    public Disposable execute(RequestCallback<UpdateRegionCardStatusResponse> callback) {
        CardApi api = (CardApi) ServiceLocator.Companion.getInstance().getService(CardApi.class);
        return BaseRepository.wrapSingle(this, api.updateRegionCardStatus(request).subscribeOn(Schedulers.io()), false, 2, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }
}
