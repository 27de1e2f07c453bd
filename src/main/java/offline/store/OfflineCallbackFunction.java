/*
 * A single object that can serve as an RxJava function or as a SQLiteEventStore database function;
 * its mode decides what the stored string is used for.
 */
package offline.store;

import android.database.sqlite.SQLiteDatabase;

import com.brightcove.player.data.Optional;
import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class OfflineCallbackFunction implements io.reactivex.functions.Function,SQLiteEventStore.Function {
    public final int mode;

    public final String value;

    public OfflineCallbackFunction(String str, int i) {
        this.mode = i;
        this.value = str;
    }

    @Override
    public final Object apply(Object obj) {
        // Mode 0 passes the string and an Optional to AbstractOfflineCatalog.h. Any other mode
        // expects a SQLiteDatabase.
        switch (this.mode) {
            case 0:
                return AbstractOfflineCatalog.h(this.value, (Optional) obj);
            default:
                String str = this.value;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Encoding encoding = SQLiteEventStore.S1;
                // The stored string is compiled and run as SQL first, so the purge below sees its
                // effects: any rows it brings to 16 or more attempts are deleted in the same call.
                // The function then returns null.
                sQLiteDatabase.compileStatement(str).execute();
                sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
        }
    }
}
