/*
 * Implements PostingApi by unpacking a PostingRequest into the separate arguments PostingSource
 * takes and wrapping the result through BaseRepository. Instances come from the static factory. It
 * looks the PostingSource up in the ServiceLocator and passes on the caller's context, of which
 * only the application context reaches the base class.
 */
package transaction.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dk.weldabex.android.mb1.feature.transaction.common.model.PostingRequest;

import kotlin.NoWhenBranchMatchedException;

import api.PostingSource;

import belnora.StringLookup;

public final class PostingApiImpl extends BaseRepository implements PostingApi {
    private final PostingSource postingSource;
    public static final PostingApiFactory factory = new PostingApiFactory(null);

    public PostingApiImpl(Context context, PostingSource postingSource, DefaultConstructorMarker defaultConstructorMarker) {
        // This public form, used by the factory, only forwards to the private constructor; the
        // marker argument is ignored.
        this(context, postingSource);
    }

    private PostingApiImpl(Context context, PostingSource postingSource) {
        // The helper is static because it must run before super; the base class receives the
        // application context, so this instance keeps no reference to the context it was given.
        super(requireApplicationContext(context));
        this.postingSource = postingSource;
    }

    private static Context requireApplicationContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringLookup.resolveString(11150));
        return applicationContext;
    }

    private final String postingTypeToCode(PostingRequest.PostingType type) {
        // A null type throws NullPointerException, because Java switches on an enum through its
        // ordinal; an enum constant with no case throws NoWhenBranchMatchedException.
        switch (type) {
            case WITHDRAW:
                return StringLookup.resolveString(11153);
            case DEPOSIT:
                return StringLookup.resolveString(11152);
            case ALL:
                return StringLookup.resolveString(11151);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Single fetchPostings(PostingRequest fetchPostingRequest) {
        Intrinsics.checkNotNullParameter(fetchPostingRequest, StringLookup.resolveString(11154));
        // Mask 512 is 2^9, a bit set only for the tenth value after the source, the literal false.
        // The posting type goes last as the code from postingTypeToCode, and the result is wrapped
        // with the flag false.
        return wrapSingle(PostingSource.fetchPostings(this.postingSource, fetchPostingRequest.getAccountUuid(), fetchPostingRequest.getOffset(), fetchPostingRequest.getNoOfRecords(), fetchPostingRequest.getStartDate(), fetchPostingRequest.getEndDate(), fetchPostingRequest.getAmountMin(), fetchPostingRequest.getAmountMax(), fetchPostingRequest.getPostingDescription(), fetchPostingRequest.getFetchReconcileData(), false, postingTypeToCode(fetchPostingRequest.getPostingType()), 512, null), false);
    }

    public static final class PostingApiFactory {
        public PostingApiFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private PostingApiFactory() {
        }

        public final PostingApi create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(27239));
            PostingSource postingSource = (PostingSource) ServiceLocator.Companion.getInstance().createService(PostingSource.class);
            return new PostingApiImpl(context, postingSource, null);
        }
    }
}
