// Stands in for an Ads runner that opens a signal, then runs under the monitor's lock.
package concurrency

import com.google.android.gms.internal.ads.cF
import engine.Signal

class GuardedRunner(@JvmField val signal: Signal, @JvmField val monitor: cF)
