/*
 * Reads a strong binder from the parcel, converts it to an IObjectWrapper, then recycles the
 * parcel, so callers must not use the parcel afterwards.
 */
package app.parcel;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ParcelWrapper {
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
