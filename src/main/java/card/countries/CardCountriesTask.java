package card.countries;

import android.content.Context;

import app.di2.ServiceLocator;
import callback.RequestCallback;
import cardapi.CardApi;
import dk.weldabex.android.mb1.feature.card.cardgeocountries.model.GetCountriesRequest;
import dk.weldabex.android.mb1.feature.card.cardgeocountries.model.GetCountriesResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import repository.BaseRepository;

/**
 * Fetches the countries of one region of a card, each open or closed. The answer reaches the callback on the main thread; the
 * returned disposable (the callback itself) cancels the call.
 */
public final class CardCountriesTask extends BaseRepository {
    private final GetCountriesRequest request;

    public CardCountriesTask(Context context, GetCountriesRequest request) {
        super(context.getApplicationContext());
        this.request = request;
    }

    public Disposable execute(RequestCallback<GetCountriesResponse> callback) {
        CardApi api = (CardApi) ServiceLocator.Companion.getInstance().getService(CardApi.class);
        return BaseRepository.wrapSingle(this, api.getCountries(request.getCardId(), request.getRegionId()).subscribeOn(Schedulers.io()), false, 2, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }
}
