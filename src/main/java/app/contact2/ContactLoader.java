/*
 * Drives the contact screen's state. loadContact first publishes LoadingState, then settles at
 * once on EmptyState or IdleState depending on its two flags. Otherwise it loads the contact from
 * the DocumentSource, fetches and decodes its image when it has a URL, and publishes
 * ContactLoadedState or ErrorState. Each change goes through the inherited applyUpdate as a
 * function of the previous state, though every reducer here ignores that state. The subscription
 * is handed to bindDisposable.
 */
package app.contact2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.contact.model.ContactInfo;
import dk.weldabex.android.mb1.feature.contact.model.ContactInfoWithBitmap;

import app.core.RxExtensions;
import app.document.DocumentSource;
import app.notice.StateHolder;

import io.reactivex.rxjava3.disposables.Disposable;

import belnora.StringLookup;

public final class ContactLoader extends StateHolder {
    private final DocumentSource repository;

    public ContactLoader(DocumentSource repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(22194));
        this.repository = repository;
    }

    /**
     * Lets the anonymous subscriber classes below push a reducer through applyUpdate on the
     * enclosing loader.
     */
    public static final void dispatchState(ContactLoader this$0, Function1 reducer) {
        this$0.applyUpdate(reducer);
    }

    /**
     * Gives the anonymous flatMap function access to the private repository field.
     */
    public static final DocumentSource getRepository(ContactLoader $this) {
        return $this.repository;
    }

    private static final ContactState loadingState(ContactState unused) {
        return LoadingState.INSTANCE;
    }

    /**
     * The flags are checked in order: hasImageUrl false gives EmptyState; otherwise resolvePlace
     * false gives IdleState; only both true starts a load. For example, loadContact(false, false)
     * publishes LoadingState, then EmptyState, with no repository call.
     */
    public final void loadContact(boolean resolvePlace, boolean hasImageUrl) {
        // LoadingState is published before the flag checks, so the short paths also pass through
        // it.
        this.applyUpdate(state -> loadingState((ContactState) state));
        if (!hasImageUrl) {
            this.applyUpdate(state -> idleState((ContactState) state));
            return;
        }
        if (!resolvePlace) {
            this.applyUpdate(state -> doneState((ContactState) state));
            return;
        }
        // loadAll supplies the contact, and flatMap replaces it with a Single that also carries
        // the image, so the chain yields one ContactInfoWithBitmap or an error.
        io.reactivex.rxjava3.core.Single single = this.repository.loadAll().flatMap(new Function(){

            @Override
            public Object apply(Object object) {
                return this.mapContact((ContactInfo)object);
            }

            public final io.reactivex.rxjava3.core.SingleSource mapContact(ContactInfo contact) {
                Intrinsics.checkNotNullParameter(contact, StringLookup.resolveString(13291));
                String imageUrl = contact.getImageUrl();
                // A null or empty URL skips the image request and emits the contact with a null
                // bitmap, so a missing image is not an error.
                if (imageUrl == null || imageUrl.length() == 0) {
                    return io.reactivex.rxjava3.core.Single.just(new ContactInfoWithBitmap(contact.getName(), contact.getPhoneNumber(), contact.getBankPlace(), null, null));
                }
                DocumentSource repository = ContactLoader.getRepository(ContactLoader.this);
                String imageUrl2 = contact.getImageUrl();
                // The getter is called again here, so its result is checked for null before use.
                Intrinsics.checkNotNull(imageUrl2);
                // An error from loadDocument or from the decoder reaches the error consumer below.
                return repository.loadDocument(imageUrl2).map(new BitmapDecoder(contact));
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.resolveString(22195));
        // Success and failure each become a reducer that replaces the state: a ContactLoadedState
        // holding the result, or an ErrorState holding the throwable.
        Disposable disposable = RxExtensions.observeOnMain(RxExtensions.subscribeOnIo(single)).subscribe(new Consumer(){

            private static final ContactState loadedState(ContactInfoWithBitmap contactInfo, ContactState unused) {
                Intrinsics.checkNotNull(contactInfo);
                return new ContactLoadedState(contactInfo);
            }

            @Override
            public void accept(Object object) {
                this.onLoaded((ContactInfoWithBitmap)object);
            }

            public final void onLoaded(ContactInfoWithBitmap contactInfo) {
                Intrinsics.checkNotNullParameter(contactInfo, StringLookup.resolveString(13304));
                ContactLoader.dispatchState(ContactLoader.this, state -> loadedState(contactInfo, (ContactState) state));
            }
        }, new Consumer(){

            private static final ContactState errorState(Throwable e, ContactState unused) {
                return new ErrorState(e);
            }

            @Override
            public void accept(Object object) {
                this.onError((Throwable)object);
            }

            public final void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, StringLookup.resolveString(13235));
                ContactLoader.dispatchState(ContactLoader.this, state -> errorState(e, (ContactState) state));
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(22196));
        // The subscription is registered with the inherited holder; this class keeps no reference
        // to it.
        this.bindDisposable(disposable);
    }

    /**
     * Reducer for the path where hasImageUrl is false; it returns EmptyState whatever the previous
     * state was.
     */
    private static final ContactState idleState(ContactState unused) {
        return EmptyState.INSTANCE;
    }

    /**
     * Reducer for the path where resolvePlace is false; it returns IdleState whatever the previous
     * state was.
     */
    private static final ContactState doneState(ContactState unused) {
        return IdleState.INSTANCE;
    }
}
