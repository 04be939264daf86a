package io.seon.androidsdk.service;

/**
 * Loads the native library that PageSizeUtil calls into, once per process, with PageSizeUtil's
 * context.
 */
final class LibraryLoader implements Runnable {
    @Override
    public void run() {
        LoaderStatus.counter.incrementAndGet();
        new ObjectPair(PageSizeUtil.context);
        PageSizeUtil.loaded = JNIHandler.libraryLoaded;
    }
}
