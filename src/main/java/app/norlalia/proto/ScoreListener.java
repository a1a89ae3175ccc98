/*
 * Two callbacks: one maps a string to an int, the other receives an int.
 */
package app.norlalia.proto;

public interface ScoreListener {

    int indexOf(String str);

    void onScore(int i);
}
