package app.repository;

import streams.Completable;
import streams.Single;

import java.util.List;

/**
 * Loading operations that return reactive results and run only when subscribed.
 */
public interface ItemRepository {
   Completable loadSummary();

   Single loadDetails();

   Completable loadByIds(List ids);
}
