/*
 * Interface for any object that hands out an AsyncResult through getSource.
 */
package app.di;

import async.AsyncResult;

public interface ResultSource {
    AsyncResult getSource();
}
