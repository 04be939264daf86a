/*
 * Tests TaggedHolder, a single class whose constructor arguments and kind choose among many
 * unrelated roles. These include ASN.1 writers, a streaming callable response handler, a document
 * type backfill, a token store, camera dynamic ranges, feature groups, lens filters, quirks and
 * collection item info, future adapters, a depth-sorted node set, a fling target, remote call
 * tasks, plugin results and prefs, a WebVTT sample parser and a banner loader. Each role keeps its
 * state in target or in its own members. Each test builds the holder as that role needs and checks
 * only that role's output. Recorder gathers stream messages, errors and method results in one list
 * so their order shows.
 */
package app.tagged

import adloader.BannerAdLoader
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.text.Layout
import android.widget.FrameLayout
import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.core.widget.NestedScrollView
import callable.CallableException
import callable.ErrorCode
import callable.StreamListener
import camerainfo.CameraInfoInternal
import camerainfo.LensFacingFilter
import cameracompat.CharacteristicsCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.wallet.internal.a_2
import com.google.android.gms.wallet.internal.b_2
import completer.Completer
import cues.Cue
import dynamicrange.DefaultDynamicRanges
import dynamicrange.DynamicRangesApi33
import featureconfig.FeatureGroupConfig
import features.Feature
import featuretypes.FeatureCombination
import firebase.DocumentTypeValue
import firebase.ReadTimeKey
import firebase.SqlitePersistence
import gmscommon.ParcelableRequest
import layout.LayoutNode
import media.ParsableBytes
import messaging.BinaryMessenger
import messaging.MethodResult
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.buffer
import okio.source
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.DERTaggedObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import quirks.Quirks
import remoteservice.ServiceClient
import remoteservice.ServiceProxy
import resolution.Resolved
import subtitles.CuesWithTiming
import subtitles.OutputOptions
import usecases.CaptureUseCase
import usecases.PreviewUseCase
import videoplayer.VideoEventHandler
import walletrequest.ReadyToPayRequest
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.SocketTimeoutException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Upper-case, two digits per byte. A negative byte prints as its unsigned value, so -1 gives
     * FF.
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }

    @Test
    fun asn1WritersEncodeIdentifierLengthAndChildren() {
        // A 300-byte body needs the long length form, one count byte and two length bytes, plus
        // one identifier byte: 300 + 1 + 3 = 304.
        assertEquals(304, TaggedHolder.computeEncodedSize(300, true))
        val out = ByteArrayOutputStream()
        // Tag 200 exceeds what fits in one identifier byte and takes the multi-byte tag form,
        // while tag 5 fits in one byte.
        TaggedHolder(out, 0).run { writeLength(300); writeTag(0x80, 200); writeTag(0x80, 5) }
        assertEquals("82012C9F814885", hex(out.toByteArray()))

        val seq = Asn1Sequence(listOf(Asn1Integer(byteArrayOf(5)), Asn1Tagged(0x80, 702, Asn1Text(byteArrayOf(1, 2)))))
        val dl = ByteArrayOutputStream()
        seq.encode(TaggedHolder(dl, 0).createCodedWriter(), true)
        val expected = DERSequence(arrayOf(ASN1Integer(5), DERTaggedObject(true, 702, DEROctetString(byteArrayOf(1, 2))))).encoded
        // The coded writer must match Bouncy Castle's DER for the same tree, with tag 702 explicit
        // in the context class.
        assertEquals(hex(expected), hex(dl.toByteArray()))

        val ber = ByteArrayOutputStream()
        // The stream writer's output is compared with fixed bytes, not with the DER encoder.
        TaggedHolder(ber, 0).createStreamWriter().writeElements(arrayOf(Asn1Sequence(listOf(Asn1Integer(byteArrayOf(5))))))
        assertEquals("30800201050000", hex(ber.toByteArray()))
    }

    /**
     * Errors are stored as code:message and method errors as their code alone, in arrival order,
     * so one list shows a whole exchange.
     */
    private class Recorder : StreamListener, MethodResult {
        val seen = ArrayList<Any?>()
        override fun onMessage(message: String) { seen.add(message) }
        override fun onError(error: CallableException) { seen.add("${error.code}:${error.message}") }
        override fun success(result: Any?) { seen.add(result) }
        override fun error(code: String, message: String?, details: Any?) { seen.add(code) }
    }

    private fun response(code: Int, type: String, body: String): Response = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/fn").build()).protocol(Protocol.HTTP_1_1)
        .code(code).message("m").header("Content-Type", type).body(body.toResponseBody()).build()

    @Test
    fun callableStreamSendsMessagesAndMapsErrors() {
        val listener = Recorder()
        val holder = TaggedHolder(listener, 0)
        val call = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1/fn").build())
        // The two data lines join into one message, a\nb\n, at the blank line. The result line
        // then arrives on its own as r\n.
        holder.onResponse(call, response(200, "text/event-stream", "data: a\ndata: b\n\nresult: r\n"))
        // A 404 HTML page maps to NOT_FOUND, with the raw body in the message.
        holder.onResponse(call, response(404, "text/html", "<p>no</p>"))
        // A 500 JSON error gives INTERNAL, and its message is the error object read as a map.
        holder.onResponse(call, response(500, "application/json", "{\"error\":{\"message\":\"boom\"}}"))
        // A socket timeout maps to DEADLINE_EXCEEDED, with that code as its message too.
        holder.onFailure(call, SocketTimeoutException())
        assertEquals(listOf("a\nb\n", "r\n", "NOT_FOUND:URL not found. Raw response: <p>no</p>",
            "INTERNAL:{message=boom}", "DEADLINE_EXCEEDED:DEADLINE_EXCEEDED"), listener.seen)
        // A network body cannot be read again once the error branch has read it.
        listener.seen.clear()
        // The body is a one-shot stream. x must still be taken from the string error field after a
        // single read.
        holder.onResponse(call, response(500, "application/json", "").newBuilder()
            .body("{\"error\":\"x\"}".byteInputStream().source().buffer().asResponseBody()).build())
        assertEquals(listOf("INTERNAL:x"), listener.seen)
    }

    @Test
    fun documentTypeBackfillUpdatesEachRowInOneStatement() {
        // A null path gives an in-memory database.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE remote_documents (path TEXT, read_time_seconds INTEGER, read_time_nanos INTEGER, document_type INTEGER)")
        for (p in listOf("a/b", "c/d", "e/f")) db.execSQL("INSERT INTO remote_documents VALUES (?, 1, 2, NULL)", arrayOf(p))
        val holder = TaggedHolder(0)
        // Only a/b and c/d have pending types. e/f has none, so its type must stay NULL.
        @Suppress("UNCHECKED_CAST")
        (holder.target as MutableMap<Any, Any>).putAll(mapOf(ReadTimeKey("a/b", 1, 2) to DocumentTypeValue(7), ReadTimeKey("c/d", 1, 2) to DocumentTypeValue(8)))
        // After the flush, the matching rows carry their types and the pending map is empty.
        holder.flushRemoteDocumentUpdates(SqlitePersistence(db))
        val rows = db.rawQuery("SELECT path, document_type FROM remote_documents ORDER BY path", null)
            .use { c -> generateSequence { if (c.moveToNext()) "${c.getString(0)}=${c.getString(1)}" else null }.toList() }
        assertEquals(listOf("a/b=7", "c/d=8", "e/f=null"), rows)
        assertTrue((holder.target as Map<*, *>).isEmpty())
    }

    @Test
    fun tokenStoreClearsRestoredPrefsOnceAndKeysPairs() {
        val prefs = context.getSharedPreferences("com.google.android.gms.appid", 0)
        prefs.edit().putString("k", "v").commit()
        // The first construction clears prefs found before the no-backup file exists, then creates
        // that file.
        TaggedHolder(context)
        assertTrue(prefs.all.isEmpty())
        assertTrue(File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup").exists())
        prefs.edit().putString("k", "v").commit()
        // With the file in place, the prefs are kept and the holder takes kind 23.
        assertEquals(23, TaggedHolder(context).kind)
        assertEquals("v", prefs.getString("k", null))
        // The pair key for s and * is built with a fixed T between pipes.
        assertEquals("s|T|*|*", TaggedHolder.formatPairKey("s", "*"))
    }

    @Test
    fun dynamicRangesComeFromTheProfilesOrTheDefault() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // Without the profiles key, the shared default set is returned.
        assertSame(DefaultDynamicRanges.INSTANCE, TaggedHolder.fromCameraCharacteristics(CharacteristicsCompat(characteristics)))
        val profiles = DynamicRangeProfiles(longArrayOf(DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0))
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles)
        val holder = TaggedHolder.fromCameraCharacteristics(CharacteristicsCompat(characteristics))
        // With profiles set, the holder takes kind 4 and wraps the very same profiles object.
        assertEquals(4, holder.kind)
        assertSame(profiles, (holder.target as DynamicRangesApi33).profiles)
    }

    @Test
    fun featureGroupsResolveByPriorityAndNeedTheirUseCases() {
        val hdr = Feature("HDR", Feature.Type.DYNAMIC_RANGE)
        val fps = Feature("FPS60", Feature.Type.FPS_RANGE)
        val jpegR = Feature("JPEG_R", Feature.Type.IMAGE_FORMAT)
        val config = FeatureGroupConfig(emptySet(), listOf(PreviewUseCase()))
        // The camera takes only one of the two at once, so the first listed wins.
        val holder = TaggedHolder(CameraInfoInternal(setOf(hdr, fps), 1), 0)
        // JPEG_R is left out, and fps comes before hdr in the list, so the combination holds fps
        // alone.
        assertEquals(Resolved(FeatureCombination(setOf(fps))), holder.resolveFeatureListByPriority(config, arrayListOf(jpegR, fps, hdr), 0, emptyList<Any>()))
        // JPEG_R needs image capture. HDR needs preview or video capture, which a capture use case
        // alone does not give. null means nothing is missing.
        assertEquals("IMAGE_CAPTURE", TaggedHolder.findMissingUseCase(jpegR, listOf(PreviewUseCase()))!!.useCase)
        assertEquals("PREVIEW or VIDEO_CAPTURE", TaggedHolder.findMissingUseCase(hdr, listOf(CaptureUseCase()))!!.useCase)
        assertNull(TaggedHolder.findMissingUseCase(hdr, listOf(PreviewUseCase())))
    }

    @Test
    fun cameraFiltersQuirksAndItemInfoHolders() {
        val filters = TaggedHolder(9)
        filters.addLensFacing(1)
        assertEquals(setOf(LensFacingFilter(1)), filters.target)
        // Kind 9 collects lens facing filters and rejects -1 with this message.
        assertEquals("The specified lens facing is invalid.", runCatching { filters.addLensFacing(-1) }.exceptionOrNull()!!.message)
        val quirk = CaptureSessionOnClosedNotCalledQuirk()
        // The quirk holder finds the quirk of its type in the list, or null if there is none.
        assertSame(quirk, TaggedHolder(Quirks(listOf(Any(), quirk))).target)
        assertNull(TaggedHolder(Quirks(emptyList())).target)
        val info = TaggedHolder.obtainCollectionItemInfo(true, 2, 1, 3, 1).target as android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo
        // Of the arguments, true becomes isSelected, 2 the row index and 3 the column index, and
        // heading stays false.
        assertEquals(listOf(2, 3, true, false), listOf(info.rowIndex, info.columnIndex, info.isSelected, info.isHeading))
        assertEquals(16, (TaggedHolder(5).target as vectors.ObjectVector<*>).content.size)
        // Kind 5 starts with a 16-slot vector. A module wrapper gives kind 1.
        assertEquals(1, TaggedHolder(wrapper.ModuleWrapper(Binder())).kind)
    }

    @Test
    fun futureAdaptersCompleteFromFunctionsAndCallbacks() {
        // apply runs the function on 3 and gives a future of 6.
        assertEquals(6, TaggedHolder(Function<Any?, Any?> { (it as Int) * 2 }, 0).apply(3).get())
        val list = arrayListOf<Any?>(1)
        val ok = Completer()
        TaggedHolder(ok, 0).onSuccess(list)
        list.add(2)
        // onSuccess copies the list, so adding 2 afterwards leaves the future at [1].
        assertEquals(listOf(1), ok.future.get())
        val other = Completer()
        TaggedHolder(other, 0).onFailure(IllegalStateException())
        // A general failure completes with an empty list.
        assertEquals(emptyList<Any>(), other.future.get())
        val timeout = Completer()
        TaggedHolder(timeout, 0).onFailure(TimeoutException())
        // A timeout fails the future, which get reports as an ExecutionException.
        assertTrue(runCatching { timeout.future.get() }.exceptionOrNull() is ExecutionException)
    }

    @Test
    fun depthSortedSetOrdersByDepthAndTakesAttachedNodesOnly() {
        val set = TaggedHolder(12)
        val deep = LayoutNode(3)
        set.addNode(deep)
        set.addNode(LayoutNode(1))
        // Kind 12 orders by depth, not insertion: depth 3, added first, still prints after depth
        // 1.
        assertEquals("[LayoutNode(depth=1), LayoutNode(depth=3)]", set.toString())
        assertTrue(set.removeNode(deep))
        // Removing the same node twice gives true, then false.
        assertFalse(set.removeNode(deep))
        // A node built with false is refused with IllegalStateException.
        assertTrue(runCatching { set.addNode(LayoutNode(2, false)) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun flingTargetFlingsTheScrollView() {
        val view = NestedScrollView(context)
        view.addView(FrameLayout(context), FrameLayout.LayoutParams(100, 5000))
        view.measure(100, 200)
        view.layout(0, 0, 100, 200)
        val target = TaggedHolder(view, 0)
        // The 5000 px child in a 200 px view leaves room to scroll. Zero velocity returns false,
        // while 3000 flings and returns true.
        assertFalse(target.fling(0f))
        assertTrue(target.fling(3000f))
        assertTrue(target.getVerticalScrollFactor() < 0)
    }

    @Test
    fun walletAndOneWayRemoteCallsCompleteTheirTasks() {
        val ready = TaskCompletionSource<Any?>()
        TaggedHolder(ReadyToPayRequest(listOf("CARD")), 11).accept(a_2(b_2(setOf("CARD")), Bundle()), ready)
        // The request's CARD is among the allowed methods, so the task completes with true.
        assertEquals(true, ready.task.result)
        val notReady = TaskCompletionSource<Any?>()
        TaggedHolder(ReadyToPayRequest(listOf("PAYPAL")), 11).accept(a_2(b_2(setOf("CARD")), Bundle()), notReady)
        // PAYPAL is not allowed, so the task completes with false.
        assertEquals(false, notReady.task.result)
        val unbound = TaskCompletionSource<Any?>()
        TaggedHolder(ReadyToPayRequest(listOf("CARD")), 11).accept(a_2(b_2(setOf("CARD"), false), Bundle()), unbound)
        // With the second flag false, the task fails with ApiException status 8.
        assertEquals(8, (unbound.task.exception as ApiException).statusCode)

        val received = ArrayList<String>()
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("svc")
                received.add("$code/${data.readInt()}/${data.readString()}/$flags")
                return true
            }
        }
        val sent = TaskCompletionSource<Any?>()
        TaggedHolder(ParcelableRequest("hello"), 0).accept(ServiceClient(ServiceProxy(service, "svc")), sent)
        // Code 1 with flags 1, FLAG_ONEWAY, marks a one-way call, and the task succeeds without a
        // reply.
        assertEquals(listOf("1/1/hello/1"), received)
        assertTrue(sent.task.isSuccessful)
    }

    @Test
    fun flutterPluginResultsPrefsAndEventChannel() {
        val result = Recorder()
        TaggedHolder(result, 0).run { m(); o(true) }
        // The result receives the code permissionRequestInProgress, then true.
        assertEquals(listOf("permissionRequestInProgress", true), result.seen)

        val picker = TaggedHolder(context, 0)
        picker.saveImagePickerResult(null, "denied", arrayListOf("/a.jpg", "/a.jpg"))
        val prefs = context.getSharedPreferences("flutter_image_picker_shared_preference", 0)
        // The duplicate path is stored once in a string set, and the error message is saved beside
        // it.
        assertEquals(setOf("/a.jpg"), prefs.getStringSet("flutter_image_picker_image_path", null))
        assertEquals("denied", prefs.getString("flutter_image_picker_error_message", null))
        picker.clearImagePickerPrefs()
        // Clearing removes every key the picker wrote.
        assertTrue(prefs.all.isEmpty())

        val messenger = BinaryMessenger()
        TaggedHolder.createVideoEventChannel(messenger, "")
        val holder = TaggedHolder.createVideoEventChannel(messenger, "p1")
        assertEquals(listOf("dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents",
            "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.p1"), messenger.handlers.keys.toList())
        (messenger.handlers.values.last() as VideoEventHandler).onEvent("buffering")
        // An event sent to the last handler lands in the holder's buffer.
        assertEquals(listOf("buffering"), (holder.target as events.EventBuffer).events)
    }

    /**
     * Builds a box: a big-endian 4-byte size that counts the 8-byte header, the 4-character type,
     * then the payload.
     */
    private fun box(type: String, payload: ByteArray): ByteArray =
        java.nio.ByteBuffer.allocate(8 + payload.size).putInt(8 + payload.size).put(type.toByteArray()).put(payload).array()

    @Test
    fun mp4WebvttSamplesBecomeOneCuePerVttcBox() {
        // Two vttc cue boxes with an empty vtte box between them. The first has settings and a
        // payload with tags, an entity and padding.
        val sample = box("vttc", box("sttg", "align:start line:10%".toByteArray()) + box("payl", " <b>Hi</b> &amp; bye ".toByteArray())) +
            box("vtte", ByteArray(0)) + box("vttc", box("payl", "two".toByteArray()))
        val out = ArrayList<CuesWithTiming>()
        val parser = TaggedHolder(18)
        // Offset 1 skips the leading 9, so the parser must honour the offset. The whole sample
        // gives one timing entry with two cues.
        parser.parseWebvttSamples(byteArrayOf(9) + sample, 1, sample.size, OutputOptions.ALL) { out.add(it) }
        val cues: List<Cue> = out.single().cues
        // Tags are removed, &amp; is unescaped and the surrounding spaces are trimmed.
        assertEquals(listOf("Hi & bye", "two"), cues.map { it.text.toString() })
        assertEquals(Layout.Alignment.ALIGN_NORMAL, cues[0].textAlignment)
        // align:start gives ALIGN_NORMAL and line:10% gives 0.1.
        assertEquals(0.1f, cues[0].line, 0f)
        assertEquals(2, parser.getType())
        // A length of 6 cuts the first box short, so parsing fails.
        assertTrue(runCatching { parser.parseWebvttSamples(sample, 0, 6, OutputOptions.ALL) {} }.isFailure)
        assertTrue(parser.target is ParsableBytes)
    }

    @Test
    fun bannerLoadGivesTheAdFuture() {
        val future = TaggedHolder(BannerAdLoader("unit-1"), 0).zza_8()
        // The banner load's future gives the format BANNER and the ad unit as config.
        assertEquals(mapOf("format" to "BANNER", "config" to "unit-1"), future.get())
    }
}
