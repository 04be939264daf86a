/*
 * Holds one untyped target together with an integer kind, and implements many unrelated callback,
 * parser and writer interfaces over that single field: camera feature resolution, layout node
 * sets, image picker preferences, scroll flinging, binder calls, future and HTTP streaming
 * callbacks, ASN.1-style byte encoding, WebVTT-in-MP4 parsing and batched document type updates.
 * The companion factories and secondary constructors choose the target and the kind. Every member
 * then casts target to the one type it needs, so calling a member on a holder built for another
 * purpose fails with a ClassCastException. Within this class, kind is read only by accept, to pick
 * one of its two binder paths, and by toString. The encoding members all append to the same target
 * ByteArrayOutputStream in call order, so an identifier, then a length, then contents must be
 * written in that sequence.
 */
package app.tagged

import adloader.BannerAdLoader
import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.core.view.ViewConfigurationCompat
import androidx.core.widget.NestedScrollView
import callable.CallableException
import callable.ErrorCode
import callable.StreamListener
import camerainfo.CameraInfoInternal
import camerainfo.LensFacingFilter
import cameracompat.CharacteristicsCompat
import checks.ArgumentChecks
import com.dexterous.flutterlocalnotifications.h
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.common.api.internal.m_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.Qv
import com.google.android.gms.internal.ads.v2_2
import com.google.android.gms.internal.play_billing.p0
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.FutureCallback
import completer.Completer
import concurrent.ListenableFuture
import cues.Cue
import cues.CueBuilder
import dynamicrange.DefaultDynamicRanges
import dynamicrange.DynamicRangesApi33
import errors.Errors
import events.EventBuffer
import featureconfig.FeatureGroupConfig
import features.Feature
import featuretypes.FeatureCombination
import featuretypes.UseCaseType
import featurevalidation.FeatureGroupValidator
import firebase.DocumentTypeValue
import firebase.ReadTimeKey
import firebase.Serializer
import firebase.SqlitePersistence
import firebase.StatusCodes
import firebase.TaggedPair
import futures.AsyncTransform
import futures.Futures
import gmscommon.ParcelableRequest
import gmsparcel.ParcelWriter
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.InterruptedIOException
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import layout.DepthComparator
import layout.LayoutNode
import layout.NodeSet
import logging.Logger
import media.ParsableBytes
import media.ResultConsumer
import messaging.BinaryMessenger
import messaging.EventChannel
import messaging.MethodResult
import modifiers.ModifierNode
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import quirks.Quirks
import remoteservice.ServiceClient
import remoteservice.ServiceProxy
import resolution.MissingUseCase
import resolution.ResolutionResult
import resolution.Resolved
import resolution.Unresolved
import scrolling.FlingTarget
import subtitles.CuesWithTiming
import subtitles.OutputOptions
import subtitles.SubtitleParser
import text.Strings
import usecases.CaptureUseCase
import usecases.PreviewUseCase
import usecases.UseCase
import usecaseutils.UnsupportedConfigurationException
import usecaseutils.UseCaseChecks
import vectors.ObjectVector
import videoplayer.VideoEventHandler
import videoplayer.VideoPlayerCodec
import walletrequest.ReadyToPayRequest
import webvtt.CueParser
import wrapper.ModuleWrapper

open class TaggedHolder(@JvmField var target: Any?, @JvmField val kind: Int) : h, Qv, Callback, m_2,
    AsyncTransform, SubtitleParser, FlingTarget, FutureCallback<Any?> {

    companion object {

        /**
         * Every top-level box and every child atom starts with a four-byte size and a four-byte
         * type, and the size counts these header bytes.
         */
        private const val ATOM_HEADER_SIZE = 8
        /**
         * Box and atom type codes, compared with the int read right after each size; any other
         * top-level type is skipped and any other child type is ignored.
         */
        private const val TYPE_vttc = 1987343459
        private const val TYPE_sttg = 1937011815
        private const val TYPE_payl = 1885436268

        /**
         * Returns a kind 4 holder around DynamicRangesApi33 only on API 33 and up when the
         * characteristic is present; on older releases, or when the profiles value is null, it
         * returns DefaultDynamicRanges.INSTANCE.
         */
        @JvmStatic
        fun fromCameraCharacteristics(characteristics: CharacteristicsCompat): TaggedHolder {
            return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?)?.let {
                    ArgumentChecks.checkArgument(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    )
                    TaggedHolder(DynamicRangesApi33(it), 4)
                }
            } else {
                null
            }) ?: DefaultDynamicRanges.INSTANCE
        }

        // Returns the use case the feature needs when none of the given use cases provides it.
        @JvmStatic
        fun findMissingUseCase(feature: Feature, useCases: List<UseCase>): MissingUseCase? {
            val hasCapture = useCases.any { it is CaptureUseCase }
            val hasPreviewOrVideo = useCases.any { it is PreviewUseCase || UseCaseChecks.isVideoCapture(it) }
            // Only the ordinal of the feature kind matters: ordinals 0 to 2 need a preview or
            // video capture use case and ordinal 3 needs image capture. For example, useCases
            // holding only a CaptureUseCase give a MissingUseCase for an ordinal 1 feature but
            // null for an ordinal 3 feature. Any other ordinal throws.
            val required: String? = when (feature.kind().ordinal) {
                0, 1, 2 -> if (hasPreviewOrVideo) null else "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE}"
                3 -> if (hasCapture) null else UseCaseType.IMAGE_CAPTURE.toString()
                else -> throw NoWhenBranchMatchedException()
            }
            return if (required != null) MissingUseCase(required, feature) else null
        }

        /**
         * Kind 15 holder around a platform CollectionItemInfo. The heading flag is always false,
         * and selected, the first parameter here, is passed last to obtain.
         */
        @JvmStatic
        fun obtainCollectionItemInfo(
            selected: Boolean,
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int
        ): TaggedHolder {
            return TaggedHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex,
                    rowSpan,
                    columnIndex,
                    columnSpan,
                    false,
                    selected
                ), 15
            )
        }

        @JvmStatic
        fun formatPairKey(first: String, second: String): String {
            return Strings.concat(first, "|T|", second, "|*")
        }

        // Encoded size: optional identifier octet, length octets and contents.
        @JvmStatic
        fun computeEncodedSize(length: Int, withTag: Boolean): Int {
            var size: Int
            // Lengths of 128 or more take a count octet plus one octet per significant byte. 200
            // gives 2 and 300 gives 3 (0x82 0x01 0x2C), so computeEncodedSize(300, true) is 304.
            if (length >= 128) {
                size = 2
                var remaining = length
                while (true) {
                    remaining = remaining ushr 8
                    if (remaining == 0) {
                        break
                    }
                    size++
                }
            } else {
                size = 1
            }
            // The identifier octet is added only when withTag is true; for example,
            // computeEncodedSize(200, false) is 2 + 200 = 202.
            return size + (if (withTag) 1 else 0) + length
        }

        @JvmStatic
        fun createVideoEventChannel(messenger: BinaryMessenger, instanceName: String): TaggedHolder {
            // The same buffer goes to the forwarder and becomes the target of the returned kind 21
            // holder, so that holder sees the buffer the forwarder is given.
            val eventBuffer = EventBuffer(12)
            val forwarder = com.google.android.material.datepicker.j_2(eventBuffer)
            // A non-empty name is joined after a trailing dot, so "abc" gives the channel
            // "…videoEvents.abc"; an empty name gives the bare base name, because appending ""
            // changes nothing.
            val channelName = (if (instanceName.isNotEmpty())
                "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents."
            else
                "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents") + instanceName

            val handler = VideoEventHandler(forwarder)

            EventChannel(messenger, channelName, VideoPlayerCodec.INSTANCE).setStreamHandler(handler)

            return TaggedHolder(eventBuffer, 21)
        }
    }

    constructor(wrapper: ModuleWrapper) : this(wrapper, 1) {
        Preconditions.checkNotNull(wrapper)
    }

    /**
     * Builds an empty target suited to the kind: 5 gets an ObjectVector of 16 null slots, 9 the
     * LinkedHashSet that addLensFacing fills, 12 the NodeSet with DepthComparator used by addNode
     * and removeNode, 18 the ParsableBytes reused by parseWebvttSamples, and 14 no target at all.
     * Every other kind gets a ConcurrentHashMap.
     */
    constructor(kind: Int) : this(
        when (kind) {
            5 -> ObjectVector(arrayOfNulls<ModifierNode>(16))
            9 -> LinkedHashSet<Any>()
            12 -> NodeSet(DepthComparator.INSTANCE)
            14 -> null
            18 -> ParsableBytes()
            else -> ConcurrentHashMap<Any, Any>()
        }, kind
    )

    /**
     * Kind 6 holder whose target is whatever quirks.get returns for
     * CaptureSessionOnClosedNotCalledQuirk.
     */
    constructor(quirks: Quirks) : this(quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java), 6)

    constructor(context: Context) : this(
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE),
        23
    ) {
        val sharedPreferences = target as SharedPreferences
        // The marker file lives in noBackupFilesDir, which Android backup does not restore. A
        // missing marker alongside non-empty preferences therefore means the preferences came back
        // from a restore, and they are cleared. Because the marker is created first, later
        // constructions find it and skip this check.
        val noBackupDir = context.noBackupFilesDir
        val file = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file appeared in the meantime, and then
                // nothing is cleared.
                if (file.createNewFile()) {
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            // commit writes synchronously, so the cleared state is stored before
                            // the constructor returns.
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // A failure to create the marker leaves the preferences as they are and is only
                // logged at debug level.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * Searches the subsets of the optional features in list, from index on, depth first and
     * including each feature before excluding it. Earlier entries therefore take priority: for [A,
     * B] the order tried is {A, B}, {A}, {B}, {}. The first combination that passes both the
     * support checks and the validator is returned; if none passes, Unresolved is returned. The
     * cost grows as 2 to the power of the remaining entries.
     */
    fun resolveFeatureListByPriority(
        config: FeatureGroupConfig,
        list: ArrayList<*>,
        index: Int,
        selected: List<*>
    ): ResolutionResult {
        if (index >= list.size) {
            // The required features come first and the selected ones after them, and an optional
            // feature that is also required appears only once in the set.
            val set = (config.requiredFeatures as Set<Any?>) + selected
            Logger.debug(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = " + set + ", useCases = " + (config.useCases as List<*>)
            )
            val cameraInfo = target as CameraInfoInternal
            val combination = FeatureCombination(set)
            // A single unsupported feature rejects the whole combination before the validator
            // runs.
            for (item in set) {
                val feature = item as Feature
                if (!feature.isSupported(config, cameraInfo)) {
                    Logger.debug("CameraInfoInternal", "$feature is not supported.")
                    return Unresolved.INSTANCE
                }
            }
            // Both exception types mean that this camera cannot run the combination, so both are
            // turned into Unresolved and the search goes on to the next subset.
            try {
                FeatureGroupValidator.validate(cameraInfo, config, combination)
            } catch (e: IllegalArgumentException) {
                Logger.warn("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return Unresolved.INSTANCE
            } catch (e: UnsupportedConfigurationException) {
                Logger.warn("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return Unresolved.INSTANCE
            }
            return Resolved(FeatureCombination(set))
        }
        val next = index + 1
        // This branch includes list[index]; its result wins whenever it resolves.
        val result = resolveFeatureListByPriority(config, list, next, selected + list[index])
        if (result is Resolved) {
            return result
        }
        // This branch excludes list[index] and is tried only after every subset that contains it
        // has failed.
        return resolveFeatureListByPriority(config, list, next, selected)
    }

    /**
     * Only attached nodes may enter or leave the set. An unattached node is passed to
     * Errors.throwIllegalState before the set is touched; otherwise the result of NodeSet.remove
     * is returned.
     */
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached()) {
            Errors.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }

        return (target as NodeSet).remove(node)
    }

    /**
     * Only -1 is rejected. Every other value becomes a LensFacingFilter, and the LinkedHashSet
     * keeps the filters in the order they were added.
     */
    fun addLensFacing(lensFacing: Int) {
        ArgumentChecks.checkArgument("The specified lens facing is invalid.", lensFacing != -1)
        (target as LinkedHashSet<Any>).add(LensFacingFilter(lensFacing))
    }


    /**
     * Each argument is stored only when it is non-null, so a null leaves any value saved by an
     * earlier call in place; clearImagePickerPrefs removes all of them. apply saves
     * asynchronously.
     */
    fun saveImagePickerResult(
        errorCode: String?,
        errorMessage: String?,
        imagePaths: ArrayList<String>?,
    ) {
        val editor: SharedPreferences.Editor =
            (target as Context).getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE)
                .edit()

        if (imagePaths != null) {
            // Stored as a set, so the order and duplicates of imagePaths are lost.
            editor.putStringSet("flutter_image_picker_image_path", HashSet(imagePaths))
        }

        if (errorCode != null) {
            editor.putString("flutter_image_picker_error_code", errorCode)
        }

        if (errorMessage != null) {
            editor.putString("flutter_image_picker_error_message", errorMessage)
        }

        editor.apply()
    }

    /**
     * A zero velocity returns false and leaves a running fling alone. Any other velocity first
     * stops the running fling, then flings at the velocity truncated toward zero (1234.9f flings
     * at 1234), and returns true. A velocity such as 0.5f truncates to 0, so it only stops the
     * fling but still reports true.
     */
    override fun fling(velocity: Float): Boolean {

        val consumed = if (velocity != 0f) {
            stopFling()
            (target as NestedScrollView).fling(velocity.toInt())
            true
        } else {
            false
        }
        return consumed
    }

    /**
     * Starts a binder call whose outcome completes the TaskCompletionSource passed as o1. Kind 11
     * sends target as a ReadyToPayRequest along with a callbacks binder; every other kind sends
     * target as a ParcelableRequest in a one-way transaction.
     */
    override fun accept(o: Any?, o1: Any?) {
        val source = o1 as TaskCompletionSource<Any?>
        when (kind) {
            11 -> {
                val client = o as com.google.android.gms.wallet.internal.a_2
                val request = target as ReadyToPayRequest
                val callbacks = com.google.android.gms.wallet.internal.c_2(source)
                try {
                    val service = client.n() as com.google.android.gms.wallet.internal.b_2
                    val bundle = client.z()
                    val parcel = Parcel.obtain()

                    // A Parcel is read back by position, so the token, request, bundle and
                    // callbacks binder must stay in this order.
                    parcel.writeInterfaceToken(service.c)

                    ParcelWriter.writeParcelable(parcel, request)
                    ParcelWriter.writeParcelable(parcel, bundle)
                    ParcelWriter.writeBinder(parcel, callbacks)

                    service.c3(parcel, 14)

                } catch (e: RemoteException) {
                    // A failed call completes the callbacks' task with RESULT_INTERNAL_ERROR
                    // through TaskUtil instead of throwing to the caller.
                    Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e)
                    TaskUtil.setResultOrApiException(Status.RESULT_INTERNAL_ERROR, false, callbacks.a)
                }
            }
            else -> {
                val service = (o as ServiceClient).n() as ServiceProxy
                val request = target as ParcelableRequest
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.c)
                // The 1 goes in front of the request's fields, which is the form AIDL uses for a
                // non-null Parcelable argument.
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                try {
                    // A one-way call passes no reply parcel, and the result is set as soon as the
                    // call is sent.
                    service.b.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
                } finally {
                    // The parcel is recycled even when transact throws.
                    parcel.recycle()
                }
                // This line runs only when transact returns. If transact throws, the exception
                // reaches the caller and source is left incomplete.
                source.setResult(null)
            }
        }
    }

    /**
     * The function runs synchronously on the calling thread. Its value is wrapped in an already
     * completed future, and an exception thrown by the function reaches the caller instead of
     * producing a failed future.
     */
    override fun apply(o: Any?): ListenableFuture {
        return Futures.immediateFuture((target as Function<Any?, Any?>).apply(o))
    }

    override fun getVerticalScrollFactor(): Float {
        val view = target as NestedScrollView
        // The scaled factor for this view's context is negated before it is returned.
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(view.context), view.context)
    }

    override fun stopFling() {
        // A zero-velocity fling replaces the running one and ends at once.
        (target as NestedScrollView).fling(0)
    }

    /**
     * Only a TimeoutException fails the completer; every other failure completes it with an empty
     * list.
     */
    override fun onFailure(e: Throwable) {
        val completer = target as Completer
        if (e is TimeoutException) {
            completer.setException(e)
        } else {
            completer.set(Collections.EMPTY_LIST)
        }
    }

    /**
     * Both writer factories wrap the same target stream, so bytes from the writers and from the
     * write methods here end up in call order.
     */
    fun createStreamWriter(): StreamWriter {
        return StreamWriter(target as ByteArrayOutputStream, 0)
    }

    override fun onFailure(call: Call, e: IOException) {
        val listener = target as StreamListener
        // SocketTimeoutException extends InterruptedIOException, so a timeout is reported as
        // DEADLINE_EXCEEDED; any other I/O failure is reported as INTERNAL.
        val code = if (e is InterruptedIOException) ErrorCode.DEADLINE_EXCEEDED else ErrorCode.INTERNAL
        listener.onError(CallableException(code.name, code, e))
    }

    fun createCodedWriter(): CodedWriter {
        return CodedWriter(target as ByteArrayOutputStream, 0)
    }

    // Short form below 128, otherwise a count octet followed by the big-endian length.
    @Throws(IOException::class)
    fun writeLength(length: Int) {
        var remaining = length
        val output: OutputStream = target as ByteArrayOutputStream
        if (remaining < 128) {
            // The short form is a single octet holding the length itself, so 127 is written as
            // 0x7F.
            output.write(remaining)
            return
        }
        // The five bytes hold the count octet and up to four length bytes, filled from the end.
        // For 300 the loop writes 0x01 0x2C into slots 3 and 4 and stops with pos at 3. The count
        // octet 0x82 goes into slot 2, and three bytes are written. A length of 128 comes out as
        // 0x81 0x80.
        val buffer = ByteArray(5)
        var pos = buffer.size
        do {
            buffer[--pos] = remaining.toByte()
            remaining = remaining ushr 8
        } while (remaining != 0)
        buffer[pos - 1] = ((buffer.size - pos) or 0x80).toByte()
        output.write(buffer, pos - 1, buffer.size - pos + 1)
    }

    @Throws(IOException::class)
    fun writeTag(flags: Int, tagNumber: Int) {
        var number = tagNumber
        val output: OutputStream = target as ByteArrayOutputStream
        if (number < 31) {
            output.write(flags or number) // The tag number fits in the identifier octet.
            return
        }
        // Room for the identifier octet and up to five seven-bit groups of a 32-bit tag number.
        // For tagNumber 200 the octets written are the identifier, 0x81 and 0x48.
        val buffer = ByteArray(6)
        // The buffer is filled backwards, so the write starts at pos + 1 and covers the rest of
        // the buffer: three bytes for tag number 200, and all six for the largest tag numbers.
        var pos = buffer.size - 1

        // Lowest seven bits of the tag number go last.
        buffer[pos--] = (number and 127).toByte()
        while (number > 127) {
            // Next seven bits, with the continuation bit set.
            number = number ushr 7
            buffer[pos--] = (number and 127 or 128).toByte()
        }
        buffer[pos--] = (flags or 0x1f).toByte() // Identifier octet of the high tag number form.
        output.write(
            buffer,
            pos + 1,
            buffer.size - pos - 1
        )
    }


    /**
     * Writes identifier as a single octet only when present is true. Callers pass false
     * to emit contents without it.
     */
    @Throws(IOException::class)
    fun writeOptionalByte(identifier: Int, present: Boolean) {
        if (present) {
            (target as ByteArrayOutputStream).write(identifier)
        }
    }


    /**
     * The optional identifier, then the definite length, then the contents. Three content bytes
     * with the identifier give 1 + 1 + 3 = 5 bytes, which matches computeEncodedSize(3, true).
     */
    @Throws(IOException::class)
    fun writeByteArray(identifier: Int, withIdentifier: Boolean, contents: ByteArray) {
        writeOptionalByte(identifier, withIdentifier)
        writeLength(contents.size)
        (target as ByteArrayOutputStream).write(contents, 0, contents.size)
    }

    /**
     * The indefinite-length form means the encoded size of the elements does not have to be known
     * before they are written; the two zero octets close it.
     */
    @Throws(IOException::class)
    fun writeArrayField(withIdentifier: Boolean, identifier: Int, elements: Array<Encodable>) {
        writeOptionalByte(identifier, withIdentifier)
        val output: OutputStream = target as ByteArrayOutputStream
        // Indefinite length marker.
        output.write(128)
        // Each element is encoded with its own identifier octet.
        writeElements(elements)
        // End-of-contents octets.
        output.write(0)
        output.write(0)
    }

    @Throws(IOException::class)
    fun writeElements(elements: Array<Encodable>) {
        // Elements are written in array order, and each one is converted to a Primitive that
        // writes into this same holder with its identifier.
        for (element in elements) {
            element.toPrimitive().encode(this, true)
        }
    }

    @Throws(IOException::class)
    fun writeChildren(children: Array<Primitive>) {
        // Children are written in array order, each with its identifier, into this same holder.
        for (child in children) {
            child.encode(this, true)
        }
    }

    /**
     * Answers the pending method call with the permissionRequestInProgress error and no details.
     */
    override fun m() {
        (target as MethodResult).error(
            "permissionRequestInProgress", "Another permission request is already in progress", null
        )
    }

    /**
     * Walks the top-level boxes of one sample. Each vttc box becomes one cue, built from its
     * settings atom and its text atom, and every other box is skipped. All cues are handed to
     * output together in a single CuesWithTiming. The ParsableBytes target is reused across calls
     * and is reset at the start of each call.
     */
    override fun parseWebvttSamples(
        data: ByteArray,
        offset: Int,
        length: Int,
        outputOptions: OutputOptions,
        output: ResultConsumer,
    ) {
        val bytes = target as ParsableBytes

        // The limit is offset + length, so reading stops at the end of this sample even when data
        // is longer.
        bytes.reset(data, offset + length)
        bytes.setPosition(offset)

        val cues = ArrayList<Cue>()

        while (bytes.bytesLeft() > 0) {

            val incompleteBoxLog = "Incomplete Mp4Webvtt Top Level box header found."
            var hasHeader = bytes.bytesLeft() >= ATOM_HEADER_SIZE
            p0.w(incompleteBoxLog, hasHeader)

            // The size includes the eight header bytes. For example, a vttc box holding one payl
            // atom with 5 text bytes has a size of 8 + 8 + 5 = 21.
            var boxSize = bytes.readInt()
            val boxType = bytes.readInt()

            p0.w(
                incompleteBoxLog,
                boxSize >= ATOM_HEADER_SIZE && boxSize - ATOM_HEADER_SIZE <= bytes.bytesLeft()
            )

            // For the 21-byte example, boxSize drops to 13. The child atom then reads 13, leaves 5
            // in boxSize and 5 as payloadSize, and after the text is consumed boxSize reaches 0,
            // which ends the loop.
            if (boxType == TYPE_vttc) {
                boxSize = boxSize - ATOM_HEADER_SIZE

                var cueTextString: CharSequence? = null
                var builder: CueBuilder? = null

                while (boxSize > 0) {

                    val incompleteCueLog = "Incomplete vtt cue box header found."
                    hasHeader = boxSize >= ATOM_HEADER_SIZE
                    p0.w(incompleteCueLog, hasHeader)


                    val childAtomSize = bytes.readInt()
                    val childAtomType = bytes.readInt()

                    boxSize = boxSize - ATOM_HEADER_SIZE
                    val payloadSize = childAtomSize - ATOM_HEADER_SIZE

                    p0.w(
                        incompleteCueLog,
                        childAtomSize >= ATOM_HEADER_SIZE &&
                            payloadSize <= boxSize &&
                            payloadSize <= bytes.bytesLeft()
                    )


                    // The text is decoded straight from the backing array at the current position,
                    // and then skipped so that the next atom header lines up.
                    val payload = String(bytes.data, bytes.position, payloadSize, StandardCharsets.UTF_8)
                    bytes.skipBytes(payloadSize)
                    boxSize = boxSize - payloadSize


                    // When a box repeats the settings atom or the text atom, the last one read
                    // wins. Atoms of any other type are consumed but otherwise ignored.
                    if (childAtomType == TYPE_sttg) {
                        val settings = v2_2()
                        CueParser.parseCueSettings(
                            payload,
                            settings
                        )
                        builder = settings.a()
                    } else if (childAtomType == TYPE_payl) {
                        // Leading and trailing characters at or below a space are removed before
                        // the cue text is parsed.
                        cueTextString = CueParser.parseCueText(
                            null,
                            payload.trim { it <= ' ' },
                            Collections.emptyList()
                        )
                    }
                }
                // A vttc box without a text atom still yields a cue, with empty text.
                if (cueTextString == null) {
                    cueTextString = ""
                }

                val cue: Cue
                // A box that had settings uses their builder. The bitmap is cleared so the cue
                // carries only text, and a box without settings gets a builder with default
                // settings.
                if (builder != null) {
                    builder.text = cueTextString
                    builder.bitmap = null
                    cue = builder.build()
                } else {
                    val info = v2_2()
                    info.c = cueTextString
                    cue = info.a().build()
                }

                cues.add(cue)
            } else {
                // Any other box is skipped by its size minus the header that has already been
                // read.
                boxSize = boxSize - ATOM_HEADER_SIZE
                bytes.skipBytes(boxSize)
            }
        }
        // Both times passed to CuesWithTiming are the same constant, so every cue in the sample
        // shares one timing.
        output.accept(CuesWithTiming(-9223372036854775807L, -9223372036854775807L, cues))
    }


    /**
     * Passes the grant result as the pending call's success value.
     */
    override fun o(granted: Boolean) {
        (target as MethodResult).success(granted)
    }

    override fun onSuccess(o: Any?) {
        val results = o as List<*>
        // The results are copied, so later changes to the incoming list do not reach the
        // completer.
        val list = ArrayList<Any?>(results)
        val completer = target as Completer
        completer.set(list)
    }

    /**
     * The value is the constant 2 for every holder, whatever its kind.
     */
    override fun getType(): Int = 2

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // A failed response produces exactly one onError and its body is never streamed. A
        // successful response has its body read line by line as event-stream messages, and each
        // message goes to onMessage.
        val listener = target as StreamListener
        val responseCode = response.code
        val responseBody: ResponseBody? = response.body

        // An error response is reported once, from its body, and its body is not read as a stream.
        if (!response.isSuccessful) {
            var reported = false

            // First check if this is a 404 and serves HTML
            if (responseCode == 404) {
                // A missing Content-Type header is parsed as "", which gives no media type, so the
                // 404 then goes to the JSON path.
                val contentType = response.header("Content-Type")
                val mediaType = (contentType ?: "").toMediaTypeOrNull()
                val subtype: String? = mediaType?.subtype

                if (subtype == "html") {
                    // The body is read here and the error is marked reported, so the JSON path
                    // below never reads the body a second time.
                    val errorMessage = "URL not found. Raw response: ${responseBody?.string()}".trimIndent()
                    val statusCode = StatusCodes.fromHttpStatus(responseCode)

                    listener.onError(
                        CallableException(
                            errorMessage,
                            statusCode,
                            null
                        )
                    )
                    reported = true
                }
            }

            if (!reported) {
                // A null body becomes "". JSONObject then fails on it, so the caller gets an
                // INTERNAL error whose message ends with "Unexpected Response:" followed by the
                // body, for example "… Unexpected Response:\noops " for a body of oops.
                val responseBodyString = responseBody?.string() ?: ""
                var errorDetails: Any? = null
                var parsed = false

                // Try to parse the body as JSON, if possible.
                try {
                    val jsonResponse = JSONObject(responseBodyString)
                    val error = jsonResponse.opt("error")
                    errorDetails = Serializer.decode(error)
                    parsed = true

                } catch (e: Throwable) {
                    val errorMessage = e.message + " Unexpected Response:\n" + responseBodyString + " "
                    val code = ErrorCode.INTERNAL
                    listener.onError(CallableException(errorMessage, code, e))
                }

                if (parsed) {
                    // The message is the string form of whatever Serializer.decode returned for
                    // the "error" member, and that decoded value also goes along as the error
                    // details.
                    val errorMessage = errorDetails.toString()

                    val code = ErrorCode.INTERNAL
                    listener.onError(CallableException(errorMessage, code, errorDetails))
                }
            }
            return
        }

        val inputStream: InputStream? = responseBody?.byteStream()
        if (inputStream != null) {
            val reader = BufferedReader(InputStreamReader(inputStream))
            try {
                val dataBuffer = StringBuilder()

                // Lines with the data: or result: prefix are trimmed and buffered, each followed
                // by a newline. For example, "data: a", "data: b" and then a blank line deliver
                // "a\nb\n" as one message.
                for (line in reader.lineSequence()) {
                    // A blank line flushes the buffer even when it is empty, so two blank lines in
                    // a row deliver an empty second message.
                    if (line.isBlank()) {
                        // An empty line indicates the end of a message.
                        listener.onMessage(dataBuffer.toString())
                        dataBuffer.setLength(0) // Clear the buffer
                    } else if (line.startsWith("data:")) {
                        val dataContent = line.removePrefix("data:").trim()
                        dataBuffer.append(dataContent).append("\n")
                    } else if (line.startsWith("result:")) {
                        val resultContent = line.removePrefix("result:").trim()
                        dataBuffer.append(resultContent).append("\n")
                    }
                    // Ignore lines that don't match expected prefixes
                }

                // Process any remaining data in the buffer
                if (dataBuffer.isNotEmpty()) {
                    listener.onMessage(dataBuffer.toString())
                }

            } catch (e: Exception) {
                val errorMessage = e.message ?: "Error reading stream"
                val code = ErrorCode.INTERNAL
                listener.onError(
                    CallableException(
                        errorMessage,
                        code,
                        e // Pass the exception as errorDetails
                    )
                )
            } finally {
                // Closing the reader also closes the body's byte stream, including after an error.
                reader.close()
            }
        } else {
            // A successful response without a body is reported as INTERNAL, with no exception
            // attached.
            val errorMessage = "Response body is null"
            val code = ErrorCode.INTERNAL
            listener.onError(
                CallableException(
                    errorMessage,
                    code,
                    null // No exception for this error
                )
            )
        }
    }

    /**
     * Only attached nodes may be added. An unattached node is passed to Errors.throwIllegalState
     * before the set is touched.
     */
    fun addNode(node: LayoutNode) {
        if (!node.isAttached()) {
            Errors.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }

        (target as NodeSet).add(node)
    }


    override fun zza_8(): ListenableFuture {
        val loader = target as BannerAdLoader
        // Requests a banner using the loader's own adConfig and an empty Bundle, with the
        // remaining arguments null, and returns the future taken from that request's result.
        return loader.requestAd(loader.adConfig, null, "BANNER", null, null, Bundle()).b.zzb()
    }

    /**
     * Drains the pending map in batches, issuing one UPDATE per batch. Each batch sets
     * document_type through a CASE on the path and read time and limits the WHERE clause to
     * exactly those rows. The loop stops once a pass finds nothing left to write.
     */
    fun flushRemoteDocumentUpdates(persistence: SqlitePersistence) {
        val pendingTypes = (target as MutableMap<ReadTimeKey, DocumentTypeValue>)

        while (true) {
            var nextBatch: TaggedPair? = null

            if (pendingTypes.isNotEmpty()) {
                val args = mutableListOf<Any>()
                val whenClause = StringBuilder()
                val whereClause = StringBuilder()
                val keys = pendingTypes.keys.iterator()

                var numRows = 0
                // The cap is checked before each row adds its four arguments, so one statement
                // holds at most 225 rows (900 arguments). The next pass of the outer loop takes
                // whatever remains.
                while (keys.hasNext() && args.size < 900) {

                    val key = keys.next()
                    // Removing each key as it is batched is what shrinks the map from pass to
                    // pass. A key whose removal yields null is skipped without using any parameter
                    // numbers.
                    val documentType = pendingTypes.remove(key) ?: continue

                    // Each row uses four consecutive parameters: the first row binds ?1 path, ?2
                    // seconds, ?3 nanos and ?4 type, and the second row binds ?5 to ?8.
                    var index = args.size + 1

                    whenClause.append(" WHEN path=?").append(index++)
                    args.add(key.path)

                    whenClause.append(" AND read_time_seconds=?").append(index++)
                    args.add(key.seconds)

                    whenClause.append(" AND read_time_nanos=?").append(index)
                    args.add(key.nanos)

                    whenClause.append(" THEN ?").append(index + 1)
                    args.add(documentType.type)

                    if (whereClause.isNotEmpty()) {
                        whereClause.append(" OR")
                    }

                    // The WHERE clause reuses the row's first three parameter numbers instead of
                    // adding new arguments; for the first row these are ?1, ?2 and ?3.
                    whereClause.append(" (path=?").append(index - 2)
                    whereClause.append(" AND read_time_seconds=?").append(index - 1)
                    whereClause.append(" AND read_time_nanos=?").append(index)
                    whereClause.append(')')

                    numRows++
                }

                // When no row made it into the batch, nextBatch stays null and the method returns.
                if (numRows != 0) {
                    val sql: String =
                        "UPDATE remote_documents SET document_type = CASE" +
                                whenClause +
                                " ELSE NULL END" +
                                " WHERE" +
                                whereClause

                    nextBatch = TaggedPair(3, sql, args.toTypedArray())
                }
            }

            if (nextBatch == null) {
                return
            }

            // The statement and its arguments are taken back out of the pair in the order they
            // were stored.
            persistence.execute(nextBatch.first as String, (nextBatch.second as Array<Any?>))
        }
    }

    override fun toString(): String {
        // Only kind 12 prints its NodeSet; every other kind uses the default Object text.
        return when (kind) {
            12 -> (target as NodeSet).toString()
            else -> super.toString()
        }
    }

    /**
     * Removes every key in the image picker preferences, including those stored by
     * saveImagePickerResult, and applies the change asynchronously.
     */
    fun clearImagePickerPrefs() {
        (target as Context)
            .getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }
}
