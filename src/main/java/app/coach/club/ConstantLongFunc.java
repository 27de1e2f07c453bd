/*
 * Maps each input to the fixed long given at construction; a non-Number input throws
 * ClassCastException at the cast.
 */
package app.coach.club;

import rx.functions.Func1;

public final class ConstantLongFunc implements Func1 {
    public final long value;

    public ConstantLongFunc(long j) {
        this.value = j;
    }

    @Override
    public final Object call(Object obj) {
        long j = this.value;
        Number number = (Number) obj;
        return Long.valueOf(j);
    }
}
