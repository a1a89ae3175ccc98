/*
 * Reactive data operations: two Completables that signal only completion or error, and one Single.
 */
package app.repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface ItemRepository {
   Completable loadSummary();

   Single loadDetails();

   Completable loadByIds(List ids);
}
