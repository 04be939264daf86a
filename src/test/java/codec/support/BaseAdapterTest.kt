/*
 * Tests one adapter class whose constructor overloads fill a holder field with different objects,
 * such as an extras holder, codec capabilities, a record list, a lock or a latest-value box. Each
 * test builds an adapter with one constructor, calls the methods meant for that holder, and casts
 * holder to the type that constructor is expected to store. Robolectric supplies the Bundle,
 * MediaFormat and codec info types used.
 */
package codec.support

import android.media.MediaFormat
import android.os.Bundle
import app.config.ExtrasHolder
import app.error.CodecException
import app.record.Record
import app.source.Sentinel
import app.source.SourceInfo
import app.source.SourceLeaf
import app.tagged.Asn1Integer
import app.tagged.Asn1Sequence
import app.tagged.Asn1Single
import app.tagged.Asn1Tagged
import app.tagged.Asn1Value
import app.tagged.Asn1Wrapper
import com.google.ads.mediation.admob.AdMobAdapter
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.MediaCodecInfoBuilder

@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest {
    /**
     * Device id that the adapter built with 5 blocks by default.
     */
    private val testDevice = "B3EEABB8EE11C2BE770B684D95219ECB"

    @Test
    fun adsExtrasKeepTheTestDeviceUnlessLiveAdsAreAsked() {
        // addAdapterExtras returns the adapter itself. A bundle with _emulatorLiveAds set to true
        // is stored under the adapter class's name and removes the device from the blocked ids.
        val adapter = StoreAdapter(5)
        val extras = adapter.holder as ExtrasHolder
        assertSame(adapter, adapter.addAdapterExtras(null, String::class.java))
        assertTrue(testDevice in extras.blockedIds)
        val live = Bundle().apply { putBoolean("_emulatorLiveAds", true) }
        adapter.addAdapterExtras(live, AdMobAdapter::class.java)
        assertSame(live, extras.extras.getBundle(AdMobAdapter::class.java.name))
        assertFalse(testDevice in extras.blockedIds)
    }

    @Test
    fun codecCapabilitiesForAMimeOrAWrappedFailure() {
        // Robolectric codec info with one encoder format. Asking for any other mime makes the
        // constructor throw CodecException naming that mime.
        val info = MediaCodecInfoBuilder.newBuilder().setName("c2.test.aac.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)).build()).build()
        assertEquals("audio/mp4a-latm", (StoreAdapter(info, "audio/mp4a-latm").holder as android.media.MediaCodecInfo.CodecCapabilities).mimeType)
        val e = assertThrows(CodecException::class.java) { StoreAdapter(info, "audio/opus") }
        assertEquals("Unable to get CodecCapabilities for mime: audio/opus", e.message)
    }

    @Test
    fun sourceSearchRecordsEachEnclosingLevel() {
        val leaf = SourceLeaf()
        val adapter = StoreAdapter(2)
        // The leaf sits inside inner, the second child of root, and the search must record one
        // Record per level from the innermost outwards.
        val inner = SourceInfo(listOf(leaf))
        val root = SourceInfo(listOf(SourceLeaf(), inner))
        assertTrue(adapter.searchSource(7, root, leaf))
        assertEquals(listOf(Record(0, inner, leaf), Record(0, root, inner)), adapter.holder)
        // A source with a null child list still returns true and records 7. addIfMatch records 9
        // for "filled" but nothing for Sentinel.ABSENT, so only 7 and 9 follow the first two
        // records.
        assertTrue(adapter.searchSource(7, SourceInfo(null), leaf))
        adapter.addIfMatch(9, "filled", null, null)
        adapter.addIfMatch(9, Sentinel.ABSENT, null, null)
        assertEquals(listOf(7, 9), (adapter.holder as List<*>).drop(2).map { (it as Record).record })
        // A child that is neither a leaf nor a source makes the search throw.
        assertThrows(IllegalStateException::class.java) { adapter.searchSource(0, SourceInfo(listOf("x")), leaf) }
    }

    @Test
    fun readsContextTaggedValuesAsTheExpectedType() {
        // Parses DER bytes into a tagged object and reads it as the expected class.
        fun read(expected: Class<out Asn1Value>, der: IntArray) =
            StoreAdapter(expected, 0).readTagged(Asn1Value.read(ByteArray(der.size) { der[it].toByte() }) as Asn1Tagged)
        // [4] IMPLICIT INTEGER 5
        assertEquals(5, (read(Asn1Integer::class.java, intArrayOf(0x84, 0x01, 0x05)) as Asn1Integer).getValue().toInt())
        // [1] over one INTEGER, read as an implicit SEQUENCE (DL)
        val seq = read(Asn1Sequence::class.java, intArrayOf(0xA1, 0x03, 0x02, 0x01, 0x07)) as Asn1Wrapper
        assertEquals(7, (seq[0] as Asn1Integer).getValue().toInt())
        assertEquals(-1, seq.length)
        // With explicitness set to 3, reading this context tag as a sequence returns an
        // Asn1Single.
        val der = Asn1Tagged(0x80, 1, Asn1Integer(byteArrayOf(7))).apply { explicitness = 3 }
        assertTrue(StoreAdapter(Asn1Sequence::class.java, 0).readTagged(der) is Asn1Single)
        // Tag 0xA1 read as INTEGER fails because its content is a wrapper. Tag 0x41 has the
        // APPLICATION class, not CONTEXT, so it is rejected too.
        val wrongClass = assertThrows(IllegalStateException::class.java) { read(Asn1Integer::class.java, intArrayOf(0xA1, 0x03, 0x02, 0x01, 0x07)) }
        assertEquals("unexpected object: app.tagged.Asn1Wrapper", wrongClass.message)
        val app = assertThrows(IllegalStateException::class.java) { read(Asn1Integer::class.java, intArrayOf(0x41, 0x01, 0x05)) }
        assertEquals("Expected CONTEXT tag but found APPLICATION", app.message)
        // A tagged object built without setting explicitness is rejected when an implicit read is
        // expected.
        val declared = assertThrows(IllegalStateException::class.java) { StoreAdapter(Asn1Integer::class.java, 0).readTagged(Asn1Tagged(0x80, 1, Asn1Integer(byteArrayOf(1)))) }
        assertEquals("object explicit - implicit expected.", declared.message)
    }

    @Test
    fun identitySetCallsBackOnFirstAddAndLastRemove() {
        val events = ArrayList<String>()
        val adapter = StoreAdapter(0).apply { onFirstAdd = Runnable { events.add("first") }; onLastRemove = Runnable { events.add("last") } }
        // The two strings are equal but distinct, so the set tracks identity: removing a twice
        // leaves b, and the last-remove callback fires only after b is gone.
        val a = String(charArrayOf('k'))
        val b = String(charArrayOf('k'))
        adapter.updateSet(a, true)
        adapter.updateSet(b, true)
        adapter.updateSet(a, false)
        assertEquals(listOf("first"), events)
        adapter.updateSet(a, false)
        adapter.updateSet(b, false)
        assertEquals(listOf("first", "last"), events)
    }

    @Test
    fun lockPipelineAndHolders() {
        // unlockWrite must release a write lock that the test thread holds on the adapter built
        // with 1.
        val locked = StoreAdapter(1)
        (locked.holder as ReentrantReadWriteLock).writeLock().lock()
        locked.unlockWrite()
        assertFalse((locked.holder as ReentrantReadWriteLock).isWriteLocked)
        val piped = StoreAdapter(7)
        // createResponse builds a response whose pipeline points back to the same adapter.
        assertSame(piped, piped.createResponse().pipeline.adapter)
        // Adapters built with 8 compare by identity: two separate ones are unequal, and one equals
        // itself.
        assertNotEquals(StoreAdapter(8), StoreAdapter(8))
        val eight = StoreAdapter(8)
        assertEquals(eight, eight)
        // The adapter built with 6 holds a latest-value box that starts at false.
        assertEquals(false, (StoreAdapter(6).holder as app.source.Latest<*>).value)
    }
}
