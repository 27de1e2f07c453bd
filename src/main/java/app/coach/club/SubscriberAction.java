/*
 * Bridges an RxJava Action1 callback to a SingleSubscriber, with an integer kind fixed at
 * construction. Depending on the kind, the callback forwards its argument as an error, signals an
 * error with null, or completes the Single with a null success.
 */
package app.coach.club;

import velrato.android.common.data.api.errorhandling.HttpError;

import rx.SingleSubscriber;
import rx.functions.Action1;

public final class SubscriberAction<T> implements Action1<T> {
    // 0 forwards the HTTP error, 1 and 2 signal an empty error, any other value succeeds with null
    public final int kind;
    public final SingleSubscriber subscriber;

    public SubscriberAction(SingleSubscriber singleSubscriber, int i) {
        this.kind = i;
        // All three branches store the same subscriber; the kind only matters later, in call.
        if (i != 1) {
            if (i != 2) {
                this.subscriber = singleSubscriber;
            } else {
                this.subscriber = singleSubscriber;
            }
        } else {
            this.subscriber = singleSubscriber;
        }
    }

    @Override
    public final void call(T obj) {
        switch (this.kind) {
            case 0:
                // The argument must be an HttpError or null, otherwise this cast throws
                // ClassCastException.
                this.subscriber.onError((HttpError) obj);
                return;
            case 1:
                this.subscriber.onError(null);
                return;
            case 2:
                this.subscriber.onError(null);
                return;
            default:
                this.subscriber.onSuccess(null);
                return;
        }
    }
}
