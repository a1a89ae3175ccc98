/*
 * Callback interface with one method that receives a ConfigBaseF.
 */
package app.norlalia.proto;

public interface ResultListener {

    void onResult(ConfigBaseF configBaseF);
}
