/*
 * Marker type: RxFlowable passes subscribers of this type straight through, without wrapping them
 * in a StrictSubscriber.
 */
package app.rx2;

import streams.StreamSubscriber;

public interface FlowableSubscriber extends StreamSubscriber {
}
