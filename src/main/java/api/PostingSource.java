package api;

import java.math.BigDecimal;
import java.time.LocalDate;

import dk.weldabex.android.mb1.feature.transaction.common.model.PostingResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * An account's booked postings, page by page (offset and number of records), narrowed by dates,
 * amounts, text and type; the repository calls the static bridge, whose mask leaves arguments out
 * (bit i for argument i).
 */
public interface PostingSource {

    @GET("mobilbank/konto/posteringer")
    Single<PostingResponse> fetchPostings(@Query("accountUuid") String accountUuid, @Query("offset") String offset,
            @Query("noOfRecords") Integer noOfRecords, @Query("startDate") LocalDate startDate,
            @Query("endDate") LocalDate endDate, @Query("amountMin") BigDecimal amountMin,
            @Query("amountMax") BigDecimal amountMax, @Query("postingDescription") String postingDescription,
            @Query("fetchReconcileData") Boolean fetchReconcileData, @Query("onlyReconciled") boolean onlyReconciled,
            @Query("postingType") String postingType);

    static Single fetchPostings(PostingSource source, String accountUuid, String offset, Integer noOfRecords,
            LocalDate startDate, LocalDate endDate, BigDecimal amountMin, BigDecimal amountMax, String postingDescription,
            Boolean fetchReconcileData, boolean onlyReconciled, String postingType, int mask, Object marker) {
        if ((mask & 512) != 0) {
            onlyReconciled = false;
        }
        // Delivered on the main thread: the search result's view model sets its LiveData directly.
        return source.fetchPostings(accountUuid, offset, noOfRecords, startDate, endDate, amountMin, amountMax,
                postingDescription, fetchReconcileData, onlyReconciled, postingType)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }
}
