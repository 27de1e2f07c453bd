/*
 * Describes an RxJava 2 running-fold subscriber: ScanSeedSubscriber keeps the current accumulated
 * value in Q1, and each onNext combines the incoming item with it through the BiFunction S1, emits
 * the value held before the combine and stores the new one. The Flowable's own subscribe method
 * does not create that subscriber and instead signals an error at once.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.Objects;

import org.reactivestreams.Subscriber;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    @Override
    public void b(Subscriber<? super R> s) {
        // always fails; the error is passed on to the subscriber
        try {
            // Throwing null raises a NullPointerException; EmptySubscription.error then calls
            // onSubscribe on s before onError, so s gets a subscription first.
            throw null;
        } catch (Throwable t) {
            Exceptions.a(t);
            EmptySubscription.error(t, s);
            return;
        }
    }

    protected FlowableScanSeed() {
        super(null);
    }

    public static final class ScanSeedSubscriber<T, R> extends SinglePostCompleteSubscriber<T, R> {

        /**
         * Called as S1.apply(previous value, item) in onNext, and it must not return null.
         */
        public BiFunction<R, ? super T, R> S1;

        @Override
        public void onComplete() {
            // Hands the final accumulated value in Q1 to the method a.
            a(Q1);
        }

        @Override
        public void onError(Throwable t) {
            // Q1 is cleared before the error is passed to a, so the accumulated value is no longer
            // held.
            Q1 = null;
            a.onError(t);
        }

        @Override
        public void onNext(T t) {
            R v = Q1;

            R u;
            // For example, with Q1 at 0, S1 adding, and items 1 then 2: the first call emits 0 and
            // stores 1, the second emits 1 and stores 3, and onComplete passes 3.
            try {
                u = S1.apply(v, t);
                // A null result becomes a NullPointerException here and takes the same path as an
                // exception thrown by S1.
                Objects.requireNonNull(u, "The accumulator returned a null value");
            } catch (Throwable ex) {
                Exceptions.a(ex);
                // On failure b is cancelled, Q1 is cleared and the error goes to a, and the item
                // is neither emitted nor counted.
                b.cancel();
                Q1 = null;
                a.onError(ex);
                return;
            }

            Q1 = u;
            // R1 rises only after a successful combine.
            R1++;

            a.onNext(v);
        }

        protected ScanSeedSubscriber() {
            super(null);
        }
    }
}
