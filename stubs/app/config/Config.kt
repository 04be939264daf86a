/*
 * Stands in for Google Mobile Ads' request-builder data (network extras by adapter class name, test device ids)
 * and the builder payload that carries an adapter to the Ads response builder.
 */
package app.config

import android.os.Bundle
import codec.support.BaseAdapter

class ExtrasHolder(@JvmField val kind: Int) {
    @JvmField val blockedIds: MutableCollection<String> = HashSet()
    @JvmField val extras = Bundle()
}

class Pipeline(@JvmField val adapter: BaseAdapter, @JvmField val kind: Int)
