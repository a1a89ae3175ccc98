package app.messages.cache;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Interface for retrieving and saving inbox message subjects.
 */
public interface MessageSubjectSource {

    /**
     * Persists the list of subjects in a local cache.
     *
     * @param subjects the list of subject strings to be saved
     * @return a Completable indicating completion or error
     */
    Completable saveSubjects(List<String> subjects);

    /**
     * Fetches the latest inbox subjects from the remote source (e.g., via API).
     *
     * @return a Single emitting the fetched list of subjects
     */
    Single<List<String>> fetchSubjects();

    /**
     * Loads previously saved subject strings from a local cache.
     *
     * @return a Single emitting the cached list of subjects
     */
    Single<List<String>> loadCachedSubjects();
}
