/*
 * Immutable holder whose constructor copies three values out of a RetentionConfigBuilder through
 * its static getters; the getters return those stored references.
 */
package app.bridge;

public final class BatchRequest {
    private final EventEnvelope request;
    private final Integer code;
    private final ScheduleInfo scheduleInfo;

    /**
     * Package-private, so only code in app.bridge can create one.
     */
    BatchRequest(RetentionConfigBuilder builder, BatchOptions options) {
        request = RetentionConfigBuilder.getPolicy(builder);
        code = RetentionConfigBuilder.getMaxSize(builder);
        scheduleInfo = RetentionConfigBuilder.getRetention(builder);
    }

    public final EventEnvelope getRequest() { return request; }
    public final ScheduleInfo getScheduleInfo() { return scheduleInfo; }
    public final Integer getCode() { return code; }
}
