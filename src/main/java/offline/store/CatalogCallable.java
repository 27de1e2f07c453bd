/*
 * Wraps one call to a static AbstractOfflineCatalog helper as a Callable, so the call runs when
 * call() is invoked rather than at construction. The call receives the catalog and a string
 * argument, the mode fixed in the constructor picks the helper, and call() returns whatever that
 * helper returns.
 */
package offline.store;

import com.brightcove.player.edge.AbstractOfflineCatalog;

import java.util.concurrent.Callable;

public final class CatalogCallable implements Callable {
    public final int mode;
    public final AbstractOfflineCatalog catalog;

    public final String value;

    public CatalogCallable(AbstractOfflineCatalog abstractOfflineCatalog, String str, int i) {
        this.mode = i;
        switch (i) {
        }
        this.catalog=abstractOfflineCatalog;
        this.value=str;
    }

    @Override
    public final Object call() {
        // Modes 0 to 5 call e, m, i, l, j and d in that order; 6 or any other value, including
        // negative ones, falls through to k.
        switch (this.mode) {
            case 0:
                return AbstractOfflineCatalog.e(this.catalog, this.value);
            case 1:
                return AbstractOfflineCatalog.m(this.catalog, this.value);
            case 2:
                return AbstractOfflineCatalog.i(this.catalog, this.value);
            case 3:
                return AbstractOfflineCatalog.l(this.catalog, this.value);
            case 4:
                return AbstractOfflineCatalog.j(this.catalog, this.value);
            case 5:
                return AbstractOfflineCatalog.d(this.catalog, this.value);
            default:
                return AbstractOfflineCatalog.k(this.catalog, this.value);
        }
    }
}
