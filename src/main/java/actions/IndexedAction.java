/*
 * Provides an RxJava 1 Action1 whose behavior is fixed by an integer kind set at construction.
 * Each call switches on kind and casts its argument to the type that kind expects (Long,
 * Throwable, Integer, Number, ApiResponse or List), then returns without further use of the value.
 * Static fields hold prebuilt instances for most kinds.
 */
package actions;

import velrato.android.common.data.api.response.ApiResponse;

import java.util.List;

import rx.functions.Action1;

public final class IndexedAction implements Action1 {
 @Override
    public final void call(Object arg) {
        switch (kind) {
            case 0:
                Long value = (Long) arg;
                break;
            case 1:
                Long value1 = (Long) arg;
                break;
            case 2:
                Throwable value2 = (Throwable) arg;
                break;
            case 3:
                Integer value3 = (Integer) arg;
                break;
            case 4:
                Long value4 = (Long) arg;
                break;
            case 5:
                Long value5 = (Long) arg;
                break;
            // Kinds 6 and 7 accept any argument, including null, because no cast is made.
            case 6:
            case 7:
                break;
            case 8:
                Throwable value8 = (Throwable) arg;
                break;
            case 9:
                Long value9 = (Long) arg;
                break;
            case 10:
                Long value10 = (Long) arg;
                break;
            case 11:
                Number value11 = (Number) arg;
                break;
            case 12:
                Number value12 = (Number) arg;
                break;
            case 13:
                Number value13 = (Number) arg;
                break;
            case 14:
                ApiResponse value14 = (ApiResponse) arg;
                break;
            case 15:
                ApiResponse value15 = (ApiResponse) arg;
                break;
            // Every kind not listed above lands here and expects a List, including 16 used by
            // LIST_HANDLER_16, any negative kind and any kind above 16.
            default:
                List value20 = (List) arg;
                break;
        }

    }

    /**
     * Set once in the constructor and never changed, so every call on an instance takes the same
     * branch.
     */
    public final int kind;

    /**
     * Kinds 4 and 5 have no shared instance, so they are reached only through the public
     * constructor.
     */
    public static final IndexedAction LONG_NOOP_0 = new IndexedAction(0);
    public static final IndexedAction LONG_NOOP_1 = new IndexedAction(1);
    public static final IndexedAction THROWABLE_HANDLER_2 = new IndexedAction(2);
    public static final IndexedAction INTEGER_HANDLER_3 = new IndexedAction(3);
    public static final IndexedAction HANDLER_6 = new IndexedAction(6);
    public static final IndexedAction HANDLER_7 = new IndexedAction(7);
    public static final IndexedAction HANDLER_8 = new IndexedAction(8);
    public static final IndexedAction LONG_HANDLER_9 = new IndexedAction(9);
    public static final IndexedAction LONG_HANDLER_10 = new IndexedAction(10);
    public static final IndexedAction NUMBER_HANDLER_11 = new IndexedAction(11);
    public static final IndexedAction NUMBER_HANDLER_12 = new IndexedAction(12);
    public static final IndexedAction NUMBER_HANDLER_13 = new IndexedAction(13);
    public static final IndexedAction API_RESPONSE_HANDLER_14 = new IndexedAction(14);
    public static final IndexedAction API_RESPONSE_HANDLER_15 = new IndexedAction(15);
    public static final IndexedAction LIST_HANDLER_16 = new IndexedAction(16);

    public IndexedAction(int kind) {
        this.kind = kind;
    }

}
