/*
 * Stand-in for a class of the protection library (belnora) that the tree lacks and no registry
 * serves. Its reporter would send the guard's findings; here there is nothing to report.
 */
package belnora;

public final class ReportManager {
    private ReportManager() {
    }

    public static void startReporter() {
    }
}
