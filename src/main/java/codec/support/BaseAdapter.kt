/*
 * Provides an abstract base whose kind code, set at construction, decides what the holder object
 * is: a read-write lock, a record list, an extras holder, codec capabilities, options, a registry
 * or an identity set. Each open method casts holder to the type it needs, so it only works for the
 * matching kind. Subclasses supply the copying, the add and remove hooks, the two decoders and the
 * other abstract operations.
 */
package codec.support

import android.media.MediaCodecInfo
import android.os.Bundle
import app.config.ExtrasHolder
import app.config.Pipeline
import app.error.CodecException
import app.events.Event
import app.options.Options
import app.record.Record
import app.response.Response
import app.source.Latest
import app.source.Sentinel
import app.source.SourceInfo
import app.source.SourceLeaf
import app.store.Registry
import app.store.Store
import app.tagged.Asn1Bytes
import app.tagged.Asn1Sequence
import app.tagged.Asn1Single
import app.tagged.Asn1Tagged
import app.tagged.Asn1Value
import app.tagged.Asn1Wrapper
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.vd
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import unnamed.StringUtil

abstract class BaseAdapter : Store {
    /**
     * The runtime type depends on kind, and every cast of it below is unchecked, so calling a
     * method meant for another kind fails at the cast.
     */
    val holder: Any?
    val kind: Int

    constructor(holder: Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
    }
    constructor(kind: Int) {
        this.kind = kind
        holder = createHolder(kind)
    }
    constructor(info: MediaCodecInfo, mime: String) {
        kind = 3
        holder = capabilitiesFor(info, mime)
    }
    constructor(options: Options) {
        kind = 10
        holder = options
    }
    /**
     * Any unlisted kind, such as 4, falls to the else branch and gets a set that compares elements
     * by identity rather than by equals.
     */
    private fun createHolder(kind: Int): Any? = when (kind) {
        1 -> ReentrantReadWriteLock()
        2 -> ArrayList<Any>()
        5 -> ExtrasHolder(0).apply { blockedIds.add("B3EEABB8EE11C2BE770B684D95219ECB") }
        6 -> Latest.of(false)
        7 -> Pipeline(this, 4)
        9 -> Registry()
        else -> Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    private fun capabilitiesFor(info: MediaCodecInfo, mime: String): MediaCodecInfo.CodecCapabilities {
        return try {
            // The !! turns a null result into a NullPointerException, which is a RuntimeException,
            // so it is also wrapped as a CodecException.
            info.getCapabilitiesForType(mime)!!
        } catch (e: RuntimeException) {
            throw CodecException(StringUtil.concat("Unable to get CodecCapabilities for mime: ", mime), e)
        }
    }

    abstract fun release()

    open fun unlockWrite() {
        (holder as ReentrantReadWriteLock).writeLock().unlock()
    }

    abstract fun copyHolder(): BaseAdapter?
    open fun updateSet(item: Any?, add: Boolean) {
        val set = holder as MutableSet<Any?>
        // Size is read before the change so the hooks fire only on transitions: an add to an empty
        // set calls onFirstAdded, and onLastRemoved runs only when a successful remove takes the
        // size from 1 to 0.
        val size = set.size
        if (add) {
            set.add(item)
            if (size == 0) {
                onFirstAdded()
            }
        } else if (set.remove(item)) {
            if (size == 1) {
                onLastRemoved()
            }
        }
    }

    abstract fun onFirstAdded()
    abstract fun onLastRemoved()
    open fun createResponse(): Response = vd.a.c(holder as Pipeline)

    abstract fun setLimit(limit: Int, value: Long)

    // Reads the object under a CONTEXT tag and checks it against the expected class held in holder.
    open fun readTagged(tagged: Asn1Tagged): Asn1Value {
        val cls = holder as Class<out Asn1Value>
        val tagClass = tagged.tagClass
        val explicitness = tagged.explicitness
        // Only tag class 128 passes; the name picked here only shapes the error text, so 64
        // reports APPLICATION and an unlisted value reports UNIVERSAL.
        if (tagClass != 128) {
            val tagClassName = when(tagClass) {
                64 -> "APPLICATION"
                128 -> "CONTEXT"
                192 -> "PRIVATE"
                else -> "UNIVERSAL"
            }
            throw IllegalStateException("Expected CONTEXT tag but found " + tagClassName)
        } else if (1 == explicitness) {
            throw IllegalStateException("object explicit - implicit expected.")
        } else {
            val o = tagged.parser.readObject()
            // Explicitness 3 wraps the object by mode before constructed decoding. Explicitness 4
            // decodes a sequence as constructed and anything else as Asn1Bytes. Any other value
            // keeps the object as it was read.
            val decoded = when(explicitness) {
                3 -> {
                    val wrapper = when(tagged.mode) {
                        0 -> Asn1Wrapper(o, 0).also { it.length = -1 }
                        1 -> Asn1Single(o)
                        else -> Asn1Wrapper(o, 1).also { it.length = -1 }
                    }
                    decodeConstructed(wrapper)
                }
                4 -> {
                    if (o is Asn1Sequence) {
                        decodeConstructed(o)
                    } else {
                        decodePrimitive(o as Asn1Bytes)
                    }
                }
                else -> o
            }
            if (!cls.isInstance(decoded)) {
                throw IllegalStateException("unexpected object: " + decoded!!.javaClass.name)
            } else {
                return decoded!!
            }
        }
    }

    abstract fun decodeConstructed(sequence: Asn1Sequence): Asn1Value?
    abstract fun decodePrimitive(bytes: Asn1Bytes): Asn1Value?
    public override fun equals(other: Any?): Boolean = when (kind) {
        8 -> this === other
        else -> super.equals(other)
    }

    open fun addAdapterExtras(bundle: Bundle?, cls: Class<*>): BaseAdapter? {
        val h = holder as ExtrasHolder
        h.extras.putBundle(cls.name, bundle)
        // The bundle is read only for AdMobAdapter, and then it must be non-null. A true
        // _emulatorLiveAds flag removes the id that createHolder blocked.
        if (cls == AdMobAdapter::class.java && bundle!!.getBoolean("_emulatorLiveAds")) {
            h.blockedIds.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        return copyHolder()
    }

    /**
     * Searches depth first: a source with no children records itself and counts as found. On a
     * hit, each source on the path adds a record with its matching child, innermost first. For
     * example, root→A→leaf T adds (0, A, T) and then (0, root, A).
     */
    open fun searchSource(record: Int, source: SourceInfo?, target: Any?): Boolean {
        val items = source!!.children
        if (items == null) {
            addRecord(record, source, null)
            return true
        }
        val n = items.size
        for (c in 0 until n) {
            val child = items[c]
            if (child is SourceLeaf) {
                if (child == target) {
                    addRecord(0, source, child)
                    return true
                }
            } else if (child is SourceInfo) {
                if (searchSource(record, child, target)) {
                    addRecord(0, source, child)
                    return true
                }
            } else {
                throw IllegalStateException("Unexpected child source info $child")
            }
        }
        return false
    }

    open fun addRecord(record: Int, source: SourceInfo?, child: Any?) {
        (holder as ArrayList<Any?>).add(Record(record, source, child))
    }

    open fun addIfMatch(record: Int, value: Any?, source: SourceInfo?, target: Any?) {
        // Adds a record with no child only when value is the ABSENT sentinel.
        if (value != Sentinel.ABSENT) return
        addRecord(record, source, null)
    }

    abstract fun handleEvent(event: Event)
    abstract fun take(): Any?
    abstract fun peek(): Any?
    abstract fun accept(record: Any?)
    abstract fun finish()
}
