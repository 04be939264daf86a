// Stands in for the Play-services Ads checksum listener: keeps the checksums the package manager reports.
package com.google.android.gms.internal.ads

import android.content.pm.ApkChecksum
import android.content.pm.PackageManager

open class n5 : PackageManager.OnChecksumsReadyListener {
    @JvmField var checksums: List<ApkChecksum>? = null

    override fun onChecksumsReady(checksums: List<ApkChecksum>) {
        this.checksums = checksums
    }
}
