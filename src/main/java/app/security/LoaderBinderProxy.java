/*
 * Sends module-load requests over a Binder. Each method packs the context wrapper, the module name
 * string and an int into a fresh parcel from obtainData, and the versioned call also adds a second
 * wrapper. It then runs the transaction with a fixed code and converts the reply into a
 * ModuleWrapper.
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
 * Binder proxy for the module loader interface.
 */
public final class LoaderBinderProxy extends BaseProxy {
    public LoaderBinderProxy(IBinder binder, String version, int build) {
        super(binder, version, build);
    }

    public final ModuleWrapper loadModule(IObjectWrapper context, String encryptedModuleName, int loadingFlag)
            throws RemoteException {
        Parcel parcel = obtainData();
        // The write order must match the order in which the remote side reads.
        ParcelUtils.writeInterface(parcel, context);
        parcel.writeString(encryptedModuleName);
        parcel.writeInt(loadingFlag);
        // Codes 2, 4 and 8 choose the remote operation. The first two calls send identical
        // parcels, so the code alone separates them.
        return ReplyReader.toModuleWrapper(transactAndReply(parcel, 2));
    }

    public final ModuleWrapper loadModuleFallback(IObjectWrapper context, String encryptedModuleName, int loadingFlag)
            throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeInterface(parcel, context);
        parcel.writeString(encryptedModuleName);
        parcel.writeInt(loadingFlag);
        return ReplyReader.toModuleWrapper(transactAndReply(parcel, 4));
    }

    public final ModuleWrapper loadModuleWithVersion(IObjectWrapper context, String encryptedModuleName, int version, IObjectWrapper loadedCell)
            throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeInterface(parcel, context);
        parcel.writeString(encryptedModuleName);
        parcel.writeInt(version);
        ParcelUtils.writeInterface(parcel, loadedCell);
        return ReplyReader.toModuleWrapper(transactAndReply(parcel, 8));
    }
}
