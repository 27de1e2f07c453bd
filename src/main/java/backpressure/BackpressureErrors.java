/*
 * Reports a MissingBackpressureException carrying the given message to a Reactive Streams
 * subscriber through its onError.
 */
package backpressure;

import io.reactivex.exceptions.MissingBackpressureException;

import org.reactivestreams.Subscriber;

public final class BackpressureErrors {
    public static void signalBackpressureError(String message, Subscriber subscriber) {
        subscriber.onError(new MissingBackpressureException(message));
    }
}
