/*
 * Chained builder that collects an EventEnvelope, a size and a ScheduleInfo for BatchRequest,
 * which reads them through the static getters.
 */
package app.bridge;

public final class RetentionConfigBuilder {
    private EventEnvelope policy;
    private Integer maxSize;
    private ScheduleInfo retention;

    public RetentionConfigBuilder setMaxSize(Integer num) {
        // Masking the sign bit keeps the stored size non-negative: -1 becomes 2147483647 and 10
        // stays 10. A null argument throws NullPointerException on unboxing.
        this.maxSize = Integer.valueOf(num.intValue() & Integer.MAX_VALUE);
        return this;
    }

    public RetentionConfigBuilder setRetention(ScheduleInfo scheduleInfo) {
        this.retention = scheduleInfo;
        return this;
    }

    public RetentionConfigBuilder setPolicy(EventEnvelope eventEnvelope) {
        this.policy = eventEnvelope;
        return this;
    }

    /**
     * Unset fields reach BatchRequest as null through the getters.
     */
    public BatchRequest build() {
        return new BatchRequest(this, null);
    }

    static EventEnvelope getPolicy(RetentionConfigBuilder retentionConfigBuilder) {
        return retentionConfigBuilder.policy;
    }

    static ScheduleInfo getRetention(RetentionConfigBuilder retentionConfigBuilder) {
        return retentionConfigBuilder.retention;
    }

    static Integer getMaxSize(RetentionConfigBuilder retentionConfigBuilder) {
        return retentionConfigBuilder.maxSize;
    }
}
