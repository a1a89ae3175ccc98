package transaction.repository;

import T8.o_2;

import dk.weldabex.android.mb1.feature.transaction.common.model.PostingRequest;

/**
 * Source of posting queries built from a PostingRequest.
 */
public interface PostingApi {
    o_2 fetchPostings(PostingRequest fetchPostingRequest);
}
