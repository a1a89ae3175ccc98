/*
 * Serves the subject list from two places: fetching runs the API's exchange-rate call through the
 * base class's request handler, while saving and loading go straight to the local cache. The
 * nested factory builds the API from the service locator and a cache from the same context, so one
 * call to create gives a ready repository.
 */
package app.messages.cache;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import app.di2.ServiceLocator;

import android.content.Context;

import app.currency2.CurrencyApi;

import java.util.List;

public final class MessageSubjectRepository extends BaseRepository implements MessageSubjectSource {

    private final CurrencyApi api;

    private final MessageSubjectCache cache;

    public MessageSubjectRepository(CurrencyApi api, MessageSubjectCache cache, Context context) {
        // The context is passed to the base class, which handleRequest receives through this.
        super(context);
        this.api = api;
        this.cache = cache;
    }

    @Override
    public Completable saveSubjects(List<String> subjects) {
        // Delegates to the cache, so nothing is written until the returned Completable is
        // subscribed.
        return cache.saveSubjects(subjects);
    }

    @Override
    public Single<List<String>> fetchSubjects() {
        // The boolean argument is replaced by its default value (mask 2).
        return (Single) BaseRepository.handleRequest(this, api.getCurrencyExchangeRates(), false, 2, null);
    }

    @Override
    public Single<List<String>> loadCachedSubjects() {
        return cache.loadSubjects();
    }

    public static final class RepositoryFactory {
        private RepositoryFactory() {
        }

        public MessageSubjectRepository create(android.content.Context ctx) {
            // The API implementation is created from its interface class by the shared service
            // locator.
            CurrencyApi api = (CurrencyApi) ServiceLocator.Companion.getInstance().create(CurrencyApi.class);
            MessageSubjectCache cache = MessageSubjectCache.Companion.create(ctx);
            return new MessageSubjectRepository(api, cache, ctx);
        }
    }

    public static final RepositoryFactory Companion = new RepositoryFactory();
}
