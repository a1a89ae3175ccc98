/*
 * Loads contact information and remote documents as RxJava Single streams, using BaseRepository's
 * wrapping. The nested Factory takes a ContactApi service and a RawUrlApi service from the
 * ServiceLocator singleton and passes them to the constructor. loadAll delegates to the contact
 * service. loadDocument builds a URL, maps the response body to an InputStream and wraps the
 * result.
 */
package app.document;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import app.contact.ContactApi;
import app.contact.RawUrlApi;
import repository.BaseRepository;
import app.di2.ServiceLocator;

import belnora.StringLookup;

public final class DocumentRepository extends BaseRepository implements DocumentSource {
    public static final Factory Companion = new Factory(null);
    private final RawUrlApi client;
    /**
     * Fixed path segment placed between the looked-up base string and the file name in every
     * document URL.
     */
    private final String pathPrefix = StringLookup.resolveString(13704);
    private final ContactApi settings;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final DocumentSource create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(9442));
            ServiceLocator.ServiceLocatorCompanion serviceLocatorCompanion = ServiceLocator.Companion;
            // The two services are created differently: the contact API comes from createService
            // and the document client from createRawService.
            Object object = serviceLocatorCompanion.getInstance().createService(ContactApi.class);
            Object object2 = serviceLocatorCompanion.getInstance().createRawService(RawUrlApi.class);
            return new DocumentRepository(context, (ContactApi) object, (RawUrlApi) object2);
        }
    }

    public DocumentRepository(Context context, ContactApi settings, RawUrlApi client) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(13701));
        Intrinsics.checkNotNullParameter(settings, StringLookup.resolveString(13702));
        Intrinsics.checkNotNullParameter(client, StringLookup.resolveString(13703));
        this.settings = settings;
        this.client = client;
    }

    @Override
    public Single loadAll() {
        return BaseRepository.wrapSingle$default(this, this.settings.fetchContactInfo(), false, 2, null);
    }

    @Override
    public Single loadDocument(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, StringLookup.resolveString(13705));
        // Example: for file name "a.pdf" the URL is the looked-up base, then pathPrefix, then
        // "a.pdf", joined with no separator added.
        Single stream = this.client.fetchUrl(StringLookup.resolveString(13706) + this.pathPrefix + fileName).map(StreamMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(stream, StringLookup.resolveString(13707));
        return wrap(stream, false);
    }
}
