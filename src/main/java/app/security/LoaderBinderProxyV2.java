/*
 * Follows the same request pattern as LoaderBinderProxy, but both calls also write a
 * nativeLibraryPath wrapper after the int and use transaction codes 2 and 3.
 */
package app.security;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import ipc.BaseProxy;
import parcels.ParcelUtils;
import util.ReplyReader;
import wrapper.ModuleWrapper;

/**
 * Binder proxy for the second module loader interface.
 */
public final class LoaderBinderProxyV2 extends BaseProxy {
    public LoaderBinderProxyV2(IBinder binder, String version, int build) {
        super(binder, version, build);
    }

    public final ModuleWrapper loadModule(IObjectWrapper context, String encryptedModuleName, int loadingFlag, IObjectWrapper nativeLibraryPath)
            throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeInterface(parcel, context);
        parcel.writeString(encryptedModuleName);
        parcel.writeInt(loadingFlag);
        // Written last, after the flag, matching the remote read order.
        ParcelUtils.writeInterface(parcel, nativeLibraryPath);
        return ReplyReader.toModuleWrapper(transactAndReply(parcel, 2));
    }

    public final ModuleWrapper loadModuleFallback(IObjectWrapper context, String encryptedModuleName, int loadingFlag, IObjectWrapper nativeLibraryPath)
            throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeInterface(parcel, context);
        parcel.writeString(encryptedModuleName);
        parcel.writeInt(loadingFlag);
        ParcelUtils.writeInterface(parcel, nativeLibraryPath);
        // The parcel matches loadModule's exactly; only code 3 instead of 2 marks this as the
        // fallback load.
        return ReplyReader.toModuleWrapper(transactAndReply(parcel, 3));
    }

}
