/*
 * Consumer that passes each received List to the given BehaviorSubject through onNext, so a
 * stream's emissions become the subject's latest value.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

final class SubjectForwarder implements Consumer {
    final BehaviorSubject subject;

    SubjectForwarder(BehaviorSubject subject) {
        this.subject = subject;
    }

    public final void forward(List list) {
        this.subject.onNext(list);
    }

    @Override
    public void accept(Object obj) {
        forward((List) obj);
    }
}
