/*
 * Declares the single asynchronous call that fetches account postings for a request, delivered
 * once as an RxJava Single.
 */
package transaction.repository;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.transaction.common.model.PostingRequest;
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingResponse;

public interface PostingApi {
    Single<PostingResponse> fetchPostings(PostingRequest fetchPostingRequest);
}
