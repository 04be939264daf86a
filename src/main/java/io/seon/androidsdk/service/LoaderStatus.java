package io.seon.androidsdk.service;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * How many times LibraryLoader has run in this process.
 */
final class LoaderStatus {
    static final AtomicInteger counter = new AtomicInteger();
}
