/*
 * Holds two untyped values; the Context form pairs the context with a new JNIHandler and loads the
 * native library.
 */
package io.seon.androidsdk.service;

import android.content.Context;

import me.NativeLibraryLoader;

import java.io.Serializable;

public final class ObjectPair {
    public Object first;
    public Object second;

    public ObjectPair() {
    }

    public ObjectPair(Serializable first, Serializable second) {
        this.first = first;
        this.second = second;
    }

    public ObjectPair(Context context) {
        this.second = new JNIHandler();
        this.first = context;
        // The native library is loaded only once per process
        if (context != null && !JNIHandler.libraryLoaded) {
            (new NativeLibraryLoader()).loadLibrary(context, "seon");
            // Set only after loading returns, so a load that throws is attempted again by the next
            // instance.
            JNIHandler.libraryLoaded = true;
        }

    }
}
