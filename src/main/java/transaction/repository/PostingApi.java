package transaction.repository;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.transaction.common.model.PostingRequest;

/**
 * Source of posting queries built from a PostingRequest.
 */
public interface PostingApi {
    Single fetchPostings(PostingRequest fetchPostingRequest);
}
