/*
 * Callback that receives a result together with the key of its request.
 */
package callback;

import result.ResultData;

public interface ResultListener {
    void notifyResult(String requestKey, ResultData result);
}
