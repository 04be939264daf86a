// Stands in for the shrunk Ads async callable: gives a future.
package com.google.android.gms.internal.ads

import concurrent.ListenableFuture

interface Qv {
    fun zza_8(): ListenableFuture
}
