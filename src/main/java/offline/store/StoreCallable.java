/*
 * Delays one static OfflineStoreManager call, given a requery BlockingEntityStore and a Long id,
 * until call() runs. Mode 0 calls h and any other mode calls b, and call() returns that result
 * unchanged.
 */
package offline.store;

import com.brightcove.player.edge.OfflineStoreManager;

import io.requery.BlockingEntityStore;

import java.util.concurrent.Callable;

public final class StoreCallable implements Callable {
    public final int mode;

    public final BlockingEntityStore entityStore;
    public final Long id;

    public StoreCallable(BlockingEntityStore blockingEntityStore, Long l, int i) {
        this.mode = i;
        this.entityStore=blockingEntityStore;
        this.id=l;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return OfflineStoreManager.h(this.entityStore, this.id);
            default:
                return OfflineStoreManager.b(this.entityStore, this.id);
        }
    }
}
