/*
 * Holds a fixed kind tag and three reusable slots, primary, number and secondary, whose meaning is
 * set by the constructor or factory that built the instance. Many separate jobs share that shape:
 * RTSP requests, lifecycle callbacks, item intervals, ASN.1 reading, a tree of packed longs,
 * transport stream seeking, a handler thread, native library recovery, gradient and color
 * inflation, image tinting, status lines and array-backed maps. Each method casts the slots to the
 * types its own constructor stored, so it fails at the cast on an instance built for another job.
 * Some jobs need an order: start before execute, sendRequest before retryLastRequest, and insert
 * before the other tree methods.
 */
package app.color

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.n0_2
import androidx.appcompat.widget.r_2
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import arrays.ArrayCopies
import asn1.Asn1Convertible
import asn1.Asn1Exception
import asn1.BerBitStringParser
import asn1.BerTaggedParser
import asn1.ConstructedParser
import asn1.DefiniteLengthInput
import asn1.DlBitStringParser
import asn1.DlTaggedParser
import asn1.InMemoryRepresentable
import asn1.IndefiniteLengthInput
import asn1.LimitedInput
import asn1.OctetStringParser
import asn1.StreamUtil
import bits.NodeMasks
import bridge.CallbackRunnable
import bridge.ChannelHandler
import bridge.ResultCallback
import checks.Failures
import collect.ArrayBackedMap
import collect.Capacity
import collect.CollectionChecks
import collect.DuplicateKey
import collect.ImmutableSetView
import com.facebook.soloader.w_2
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.internal.ads.Uq
import com.google.android.gms.internal.firebase_auth_api.A3_2
import com.google.android.gms.internal.firebase_auth_api.A4_2
import com.google.android.gms.internal.firebase_auth_api.G4_2
import com.google.android.gms.internal.firebase_auth_api.H8_2
import com.google.android.gms.internal.firebase_auth_api.W7_2
import com.google.android.gms.internal.firebase_auth_api.e3
import com.google.android.gms.internal.firebase_auth_api.o1_2
import com.google.android.gms.internal.play_billing.p0
import okhttp3.Protocol
import common.TintInfo
import config.ResolvedSettings
import descriptors.Descriptor
import descriptors.StructureKinds
import device.DeviceIdentity
import events.EventSource
import functions.BoundsConsumer
import functions.IndexFunction
import handlers.LooperHandler
import headers.HeaderBuilder
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.ProtocolException
import java.util.Collections
import java.util.regex.Pattern
import jsonpath.PathMarkers
import lazylist.DefaultKey
import lazylist.Interval
import lazylist.IntervalSearch
import lazystate.IntervalHolder
import maps.ObjectIntMap
import maps.ObjectIntMaps
import media.Bytes
import media.ParsableBytes
import media.PtsAdjuster
import model.SourceItem
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import parsing.MalformedDataException
import plugin.PluginBinding
import kotlin.ranges.IntRange as IndexRange
import resources.AttrHelper
import resources.ColorListInflater
import resources.GradientStops
import rtsp.RtspClient
import rtsp.RtspHeaders
import rtsp.RtspMessages
import rtsp.RtspRequest
import seeking.SeekInput
import seeking.TimestampSearchResult
import seeking.TimestampSeeker
import soloading.RecoveryStrategy
import store.EntryStore
import support.ContextTracker
import support.ObjectVector
import tasks.Task
import tasks.TaskRunner
import text.StringConcat
import tracking.TrackedState
import ts.TsPackets
import vectors.GrowableArray
import viewcompat.ViewAttributes
import content.ItemContent

/**
 * kind is fixed at construction, and within this class only toString reads it. The three mutable
 * slots are public JVM fields, so other code can read or replace them between calls, and every
 * method here relies on them still holding the types its constructor stored.
 */
class MultiStateHolder : RecoveryStrategy, TimestampSeeker, TaskRunner {
    @JvmField
    val kind: Int

    /**
     * Main object of the current job, for example the callback map, the node LongArray, the
     * interval GrowableArray, the last sent RtspRequest, the input stream, the HandlerThread or
     * the key/value array. It stays null until a constructor or method sets it.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Integer state whose meaning depends on the job: the used long count of the node tree, the
     * next CSeq, the total item count of the intervals, a SparseArray cursor, a stored tracker
     * version, a view ID, a status code, an entry count or a read limit.
     */
    @JvmField
    var number = 0

    /**
     * Second object of the job, such as the RtspClient, a Handler, a traversal stack, the last
     * looked-up Interval, a pending DuplicateKey, a saved Bundle or a ColorStateList.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The marker argument only selects this overload and is not stored; primary and secondary stay
     * null and number stays 0 until a method fills them.
     */
    constructor(kind: Int, marker: Short) {
        this.kind = kind
    }

    /**
     * Stores the four values as given. readTagged uses it with kind 12 for nested ASN.1 parsers
     * (input, length limit, shared buffers), and parseStatusLine uses it with kind 1 (protocol,
     * status code, reason phrase).
     */
    constructor(value: Any?, number: Int, detail: Serializable?, kind: Int) {
        this.kind = kind
        primary = value
        this.number = number
        secondary = detail
    }

    /**
     * Kind 18 starts an empty interval list of capacity 16 for addInterval and getInterval. Any
     * other kind gets a synchronized tag-to-callback map, with number 0 meaning onCreate has not
     * run yet, which addCallback checks.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
        if (kind == 18) {
            primary = GrowableArray(arrayOfNulls<Interval>(16))
        } else {
            primary = Collections.synchronizedMap(ArrayMap<String, LifecycleCallback>(0))
            number = 0
        }
    }

    /**
     * Kind 8 keeps the application context of the given context, which build passes to
     * DeviceIdentity.idFor. It also keeps an empty ID list in primary that build searches.
     */
    constructor(context: Context) {
        kind = 8
        primary = ArrayList<Any?>()
        number = 0
        secondary = context.applicationContext
    }

    /**
     * Kind 16 keeps the split strategy in secondary for splitToList; number starts at
     * Int.MAX_VALUE.
     */
    constructor(strategy: H8_2) {
        kind = 16
        val trimmer = A3_2.X
        secondary = strategy
        primary = trimmer
        number = Int.MAX_VALUE
    }

    /**
     * Kind 13. The fields are assigned before the emptiness check, so an empty list still throws
     * IllegalArgumentException and no instance is returned.
     */
    constructor(changes: ArrayList<*>, number: Int, event: MotionEvent) {
        kind = 13
        primary = changes
        this.number = number
        secondary = event
        if (changes.isEmpty()) throw IllegalArgumentException("changes cannot be empty")
    }

    /**
     * Kind 21 snapshots tracker.version under the tracker's own lock; recover compares this
     * snapshot with the current version to detect an update made in the meantime.
     */
    constructor(context: Context, tracker: ContextTracker) {
        kind = 21
        primary = context
        secondary = tracker
        number = synchronized(tracker) { tracker.version }
    }

    /**
     * Kind 4 gradient stops: the arrays must match in length, be non-empty and have strictly
     * increasing start points. For example, [0, 0.5, 1] passes, while [0, 0.5, 0.5] fails at i = 2
     * because 0.5 is not greater than 0.5.
     */
    constructor(colors: IntArray, startPoints: FloatArray, number: Int) {
        kind = 4
        primary = colors
        secondary = startPoints
        this.number = number
        require(colors.size == startPoints.size) { "colors and startPoints should be same length" }
        require(colors.isNotEmpty()) { "No colors have been defined" }
        val stopsCount = startPoints.size
        for (i in 1 until stopsCount) {
            val stops = secondary as FloatArray
            require(stops[i] > stops[i - 1]) { "startPoints should be in increasing order" }
        }
    }

    /**
     * Kind 7 holds the activity in which setContentSensitivity and getContentSensitivity look up
     * the view with this ID, and it registers itself as the handler's owner before returning.
     */
    constructor(id: Int, activity: FragmentActivity, handler: ChannelHandler) {
        kind = 7
        primary = activity
        number = id
        secondary = handler
        handler.owner = this
    }

    /**
     * Kind 28 keeps a number, the headers and the body text as given.
     */
    constructor(number: Int, headers: RtspHeaders, body: String) {
        kind = 28
        this.number = number
        primary = headers
        secondary = body
    }

    /**
     * Kind 11 wraps an ImageView for loadFromAttributes and applySupportImageTint. The tint slot,
     * secondary, stays null until something assigns it, so applySupportImageTint applies no tint
     * before then.
     */
    constructor(imageView: ImageView) {
        kind = 11
        number = 0
        primary = imageView
    }

    /**
     * Kind 19 builds a key lookup for the item indices in nearestRange, clipped to the total item
     * count. secondary holds the keys by position relative to fromIndex, number holds fromIndex,
     * and primary maps each key back to its index for indexOfKey. Example: range 5..9 over 8 items
     * clips toIndex to 7, giving three keys for indices 5, 6 and 7 at keys[0..2] with number 5.
     */
    constructor(nearestRange: IndexRange, listNode: IntervalHolder) {
        kind = 19
        val intervals = listNode.intervals
        val fromIndex = nearestRange.first
        if (fromIndex < 0) {
            Failures.illegalState("negative nearestRange.first")
        }
        // intervals.number is the running total kept by addInterval, so the last valid index is
        // one below it.
        val toIndex = Math.min(nearestRange.last, intervals.number - 1)
        // An empty clipped range, for example 5..9 over 3 items, yields an empty map and an empty
        // key array.
        if (toIndex < fromIndex) {
            primary = ObjectIntMaps.EMPTY
            secondary = arrayOfNulls<Any?>(0)
            number = 0
        } else {
            val size = toIndex - fromIndex + 1
            val keys = arrayOfNulls<Any?>(size)
            secondary = keys
            number = fromIndex
            val map = ObjectIntMap<Any?>(size)
            val tree = intervals.primary as GrowableArray
            if (fromIndex < 0 || fromIndex >= intervals.number) {
                Failures.indexOutOfBounds(
                    StringConcat.startWith(fromIndex, "Index ", ", size ").append(intervals.number).toString()
                )
            }
            if (toIndex < 0 || toIndex >= intervals.number) {
                Failures.indexOutOfBounds(
                    StringConcat.startWith(toIndex, "Index ", ", size ").append(intervals.number).toString()
                )
            }
            if (toIndex < fromIndex) {
                Failures.illegalArgument(
                    "toIndex (" + toIndex + ") should be not smaller than fromIndex (" + fromIndex + ")"
                )
            }
            // Starts at the interval holding fromIndex and walks forward through consecutive
            // intervals until one starts after toIndex. startPos tracks each interval's start by
            // adding sizes, which assumes the intervals are contiguous, as addInterval creates
            // them.
            var idx = IntervalSearch.binarySearch(fromIndex, tree)
            var startPos = (tree.content[idx] as Interval).startIndex
            while (startPos <= toIndex) {
                val interval = tree.content[idx] as Interval
                val keyFactory = interval.value.keyFactory as IndexFunction?
                val nodeStart = interval.startIndex
                // This is the overlap of the interval with the requested range: an interval
                // starting at 4 with size 3 covers 4..6, so with range 5..7 the loop visits 5 and
                // 6.
                var current = Math.max(fromIndex, nodeStart)
                val endIndex = Math.min(toIndex, interval.size + nodeStart - 1)
                if (current <= endIndex) {
                    while (true) {
                        // The key factory receives the position inside the interval, so index 5 in
                        // an interval starting at 4 asks for key 1. Without a factory, a
                        // DefaultKey of the absolute index is used.
                        val key = keyFactory?.invoke(current - nodeStart) ?: DefaultKey(current)
                        map.put(current, key)
                        keys[current - number] = key
                        if (current == endIndex) {
                            break
                        }
                        current++
                    }
                }
                startPos += interval.size
                idx++
            }
            primary = map
        }
    }

    /**
     * Kind 0 starts the SparseArray cursor at -1, which valueFor turns into 0 on first use.
     */
    constructor(owner: SelectorData) {
        kind = 0
        primary = SparseArray<Any?>()
        secondary = owner
        number = -1
    }

    /**
     * Kind 14 complex color: a shader for gradients or a ColorStateList for selectors, with number
     * holding the default color. inflate builds both forms.
     */
    constructor(shader: Shader?, colors: ColorStateList?, number: Int) {
        kind = 14
        primary = shader
        secondary = colors
        this.number = number
    }

    /**
     * Kind 24 seeker: number is passed to TsPackets.readPcr for each packet, and secondary is the
     * peek buffer that onSeekFinished empties.
     */
    constructor(number: Int, adjuster: PtsAdjuster) {
        kind = 24
        this.number = number
        primary = adjuster
        secondary = ParsableBytes()
    }

    /**
     * Kind 20 keeps the callback in primary and the binding in secondary.
     */
    constructor(binding: PluginBinding, callback: ResultCallback) {
        kind = 20
        secondary = binding
        number = 0
        primary = callback
    }

    /**
     * Kind 10 reserves two slots per expected entry for put, so number 4 gives 8 slots and a count
     * of 0. Kind 29 keeps only the number, and other kinds get an empty set and list with number
     * stored.
     */
    constructor(number: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                primary = arrayOfNulls<Any?>(number * 2)
                this.number = 0
            }
            29 -> this.number = number
            else -> {
                this.number = number
                primary = HashSet<Any?>()
                secondary = ArrayList<Any?>()
            }
        }
    }

    /**
     * Kind 23 creates a fresh TrackedState with its own EntryStore and keeps the event source in
     * primary; number starts at 1.
     */
    constructor(source: EventSource) {
        kind = 23
        val state = TrackedState()
        state.entries = EntryStore(3, false)
        secondary = state
        primary = source
        number = 1
    }

    /**
     * Kind 25 only stores the item.
     */
    constructor(item: SourceItem) {
        kind = 25
        primary = item
    }

    /**
     * Kind 27 RTSP sender: number starts at 0 and becomes the CSeq of the first request built by
     * createRequest.
     */
    constructor(client: RtspClient) {
        kind = 27
        secondary = client
    }

    /**
     * Grows the path stack to twice number. The name array keeps its entries and is padded with
     * null. The index array is rebuilt filled with -1 and receives values copied from the old
     * array through ArrayCopies, so uncopied slots read as -1, which pathString treats as no list
     * index.
     */
    fun resize() {
        val newLength = number * 2
        primary = (primary as Array<Any?>).copyOf(newLength)
        val newEntityIndices = IntArray(newLength)
        for (i in 0 until newLength) {
            newEntityIndices[i] = -1
        }
        ArrayCopies.copyInts(0, 0, 14, secondary as IntArray, newEntityIndices)
        secondary = newEntityIndices
    }

    /**
     * Rebuilds and resends the last request sent by sendRequest; checkNotNull throws
     * IllegalStateException if none was sent yet.
     */
    fun retryLastRequest() {
        val previousRequest = checkNotNull(primary as RtspRequest?)
        val previousHeaders = previousRequest.headers.multimap
        val newHeaders = HashMap<String, String>()
        // The skipped names are produced again by createRequest: the user agent, session ID and a
        // new sequence number go to HeaderBuilder, and Authorization is added there when an
        // authenticator is set.
        for (key in previousHeaders.backingMap.keys as ImmutableSetView<*>) {
            val headerName = key as String
            // Copy every header except the per-request ones.
            if (headerName == "CSeq"
                || headerName == "User-Agent"
                || headerName == "Session"
                || headerName == "Authorization") {
                continue
            }
            // When a header has several values, only the last one is carried over.
            newHeaders[headerName] = CollectionChecks.lastOf(previousHeaders.get(headerName)) as String
        }
        val lastRequest = primary as RtspRequest
        // Reuses the method and URI but takes the client's current session ID. sendRequest stores
        // the new request as the last one, so repeated retries each resend the latest copy.
        sendRequest(createRequest(lastRequest.method, (secondary as RtspClient).sessionId, newHeaders, lastRequest.uri))
    }

    /**
     * Registers the request under its CSeq in the client's pending requests before sending. The
     * CSeq header must exist and parse as an integer, otherwise checkNotNull or toInt throws. The
     * condition passed to p0.J is that no request is already pending under this CSeq.
     */
    fun sendRequest(request: RtspRequest) {
        val cSeqHeaderValue = checkNotNull(request.headers.get("CSeq"))
        val cSeq = cSeqHeaderValue.toInt()
        val client = secondary as RtspClient
        val pendingRequests = client.pendingRequests
        p0.J(pendingRequests.get(cSeq) == null)
        pendingRequests.append(cSeq, request)
        val message = RtspMessages.serializeRequest(request)
        client.sender.send(message)
        // Recorded only after the send call returns, so retryLastRequest replays this request; if
        // send throws, primary keeps the previous one.
        primary = request
    }

    /** Applies the given content sensitivity to the view whose ID is held by this instance. */
    fun setContentSensitivity(contentSensitivity: Int) {
        // Only API level 35 and higher support content sensitivity, so older devices fail with
        // IllegalStateException; a missing view fails with IllegalArgumentException.
        val platformViewId = number
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            throw IllegalStateException(
                "isSupported() should be called before attempting to set content sensitivity as it is not supported on this device."
            )
        }
        val flutterView = (primary as FragmentActivity).findViewById<View?>(platformViewId)
            ?: throw IllegalArgumentException(StringConcat.wrap(platformViewId, "FlutterView with ID ", "not found"))

        // Returning early skips invalidate when nothing changes.
        if (flutterView.contentSensitivity == contentSensitivity) {
            return
        }

        flutterView.contentSensitivity = contentSensitivity
        flutterView.invalidate()
    }

    /** Sets bits 63 and 60 of the node with the given id to [flag]. */
    fun markNode(id: Int, flag: Boolean) {
        // Only the low 25 bits of id take part, matching the id field of the pointer word.
        val nodeId = id and 0x1ffffff
        val nodes = primary as LongArray
        val usedLongs = number
        var currentNode = 0
        // Scans nodes three longs at a time from the start and stops at the first match. Stopping
        // at nodes.size - 2 keeps pointerIndex inside the array, and usedLongs limits the scan to
        // inserted nodes. An unknown id changes nothing.
        while (currentNode < nodes.size - 2 && currentNode < usedLongs) {
            val pointerIndex = currentNode + 2
            val pointer = nodes[pointerIndex]
            if ((pointer.toInt() and 0x1ffffff) == nodeId) {
                val bit = if (flag) 1L else 0L
                // 0x6fffffffffffffff has bits 63 and 60 clear and all others set, so the old
                // values of those two bits are dropped before flag is written into both;
                // 1152921504606846976 is 1 shl 60.
                nodes[pointerIndex] = (bit * Long.MIN_VALUE) or
                    ((0x6fffffffffffffffL and pointer) or (1152921504606846976L * bit))
                return
            }
            currentNode += 3
        }
    }

    /**
     * Walks the subtree described by [stackEntry] (id, first child and child count packed in one
     * long) and adds the two offsets to the packed values of every node in it.
     */
    fun offsetSubtree(stackEntry: Long, dx: Int, dy: Int) {
        // secondary is the traversal stack; insert grows it together with the node array, so it
        // has as many slots as the node array.
        val nodes = primary as LongArray
        val stack = secondary as LongArray
        stack[0] = stackEntry
        var stackSize = 1
        // Traversal is depth-first: the last pushed child is expanded first. Each entry carries
        // the node id in bits 0-24, where to start scanning for its children in bits 25-49, and
        // its child count in bits 50-59.
        while (stackSize > 0) {
            stackSize--
            val entry = stack[stackSize]
            val nodeId = entry.toInt() and 0x1ffffff
            var currentNode = (entry shr 25).toInt() and 0x1ffffff
            val childrenCount = (entry shr 50).toInt() and 0x3ff
            // A count of 1023 is the saturated value written by insert, so the scan then runs to
            // the end of the used longs. Otherwise it covers count nodes; for example, count 2
            // from index 9 scans indices 9 to 14.
            val lastChild = if (childrenCount == 1023) number else childrenCount * 3 + currentNode
            if (currentNode < 0) {
                break
            }
            while (currentNode < nodes.size - 2 && currentNode < lastChild) {
                val pointerIndex = currentNode + 2
                val pointer = nodes[pointerIndex]
                // A node is a child when its parent field, bits 25-49 of its pointer word, equals
                // the id being expanded.
                if (((pointer shr 25).toInt() and 0x1ffffff) == nodeId) {
                    val firstEntry = nodes[currentNode]
                    val secondIndex = currentNode + 1
                    val secondEntry = nodes[secondIndex]
                    // Each long holds two independent 32-bit halves. dy is added to the low half
                    // and dx to the high half, and each half wraps on its own without carrying
                    // into the other. With offsets 3 and 1, the value 0x0000000A_00000005 becomes
                    // 0x0000000B_00000008.
                    nodes[currentNode] = ((firstEntry.toInt() + dy).toLong() and 0xffffffffL) or
                        (((firstEntry shr 32).toInt() + dx).toLong() shl 32)
                    nodes[secondIndex] = ((secondEntry.toInt() + dy).toLong() and 0xffffffffL) or
                        (((secondEntry shr 32).toInt() + dx).toLong() shl 32)
                    // copy bit 63 into bit 60
                    nodes[pointerIndex] = (((pointer shr 63) and 1L) shl 60) or pointer
                    // don't go deeper if node has no children
                    if (((pointer shr 50).toInt() and 0x3ff) > 0) {
                        // The pushed entry keeps the bits of the child's pointer selected by
                        // NodeMasks.STACK_ENTRY_MASK and puts currentNode + 3 in bits 25-49.
                        // insert places a node's descendants after it, so the search for the
                        // child's own children starts right after the child.
                        stack[stackSize] = (NodeMasks.STACK_ENTRY_MASK and pointer) or
                            (((currentNode + 3) and 0x1ffffff).toLong() shl 25)
                        stackSize++
                    }
                }
                currentNode += 3
            }
        }
    }

    /**
     * Finds the first node whose id field matches and passes its four packed halves to consumer in
     * the order insert packed them: left, top, right, bottom. With no match, consumer is not
     * called.
     */
    fun readBounds(id: Int, consumer: BoundsConsumer) {
        val nodeId = id and 0x1ffffff
        val nodes = primary as LongArray
        val usedLongs = number
        var currentNode = 0
        while (currentNode < nodes.size - 2 && currentNode < usedLongs) {
            if ((nodes[currentNode + 2].toInt() and 0x1ffffff) == nodeId) {
                val firstEntry = nodes[currentNode]
                val secondEntry = nodes[currentNode + 1]
                consumer.invoke(
                    (firstEntry shr 32).toInt(),
                    firstEntry.toInt(),
                    (secondEntry shr 32).toInt(),
                    secondEntry.toInt(),
                )
                return
            }
            currentNode += 3
        }
    }

    /**
     * The split strategy in secondary produces an iterator over the pieces of s, which are
     * collected into a list that callers cannot modify.
     */
    fun splitToList(s: String): List<String> {
        val elements = (secondary as H8_2).c(this, s) as W7_2
        val destination = ArrayList<String>()
        while (elements.hasNext()) {
            destination.add(elements.next() as String)
        }
        return Collections.unmodifiableList(destination)
    }

    /**
     * Tags must be unique; a repeated tag throws before the map changes. Once onCreate has set
     * number to 1, a callback added later also gets a CallbackRunnable posted to the main looper,
     * on top of being stored in the map.
     */
    fun addCallback(tag: String, lifecycleCallback: LifecycleCallback) {
        @Suppress("UNCHECKED_CAST")
        val callbacks = primary as MutableMap<String, LifecycleCallback>
        if (callbacks.containsKey(tag)) {
            // The capacity adds 59, the combined length of the two fixed text pieces, to the tag
            // length.
            val message = StringConcat.build(
                StringBuilder(tag.length + 59),
                "LifecycleCallback with tag ",
                tag,
                " already added to this fragment."
            )
            throw IllegalArgumentException(message)
        }
        callbacks[tag] = lifecycleCallback
        if (number > 0) {
            val mainLooper = Looper.getMainLooper()
            LooperHandler(mainLooper, 2).post(CallbackRunnable(this, lifecycleCallback, tag, 13))
        }
    }

    /**
     * Marks the holder as created and keeps the bundle. Each callback gets the sub-bundle stored
     * under its tag, or null when bundle is null or has no such entry.
     */
    fun onCreate(bundle: Bundle?) {
        number = 1
        secondary = bundle
        @Suppress("UNCHECKED_CAST")
        for (entry in (primary as Map<String, LifecycleCallback>).entries) {
            entry.value.onCreate(bundle?.getBundle(entry.key))
        }
    }

    /**
     * Gives each callback its own empty Bundle and stores it under the callback's tag, the same
     * key onCreate reads back; a null bundle saves nothing.
     */
    fun onSaveInstanceState(bundle: Bundle?) {
        if (bundle != null) {
            @Suppress("UNCHECKED_CAST")
            for (entry in (primary as Map<String, LifecycleCallback>).entries) {
                val callbackBundle = Bundle()
                entry.value.onSaveInstanceState(callbackBundle)
                bundle.putBundle(entry.key, callbackBundle)
            }
        }
    }

    /**
     * start must have run, and quit must not have run since, because quit clears the Handler in
     * secondary.
     */
    override fun execute(task: Task) {
        (secondary as Handler).post(task.runnable)
    }

    /**
     * Peeks up to 112800 bytes, 600 packets of 188 bytes, from the current position without
     * consuming them. It then scans whole packets for a PCR timestamp adjusted by the PtsAdjuster
     * in primary.
     */
    override fun searchForTimestamp(input: SeekInput, targetTimestamp: Long): TimestampSearchResult {
        val position = input.position
        val limit = Math.min(112800L, input.length - position).toInt()
        val buffer = secondary as ParsableBytes
        buffer.reset(limit)
        input.peekFully(buffer.data, 0, limit)
        val endOfPacket = buffer.limit

        var startOfLastPacket: Long = -1
        var endOfLastPacket: Long = -1
        // -9223372036854775807 is the value readPcr returns for no timestamp, and here it also
        // marks that no timestamp has been seen yet.
        var lastPts: Long = -9223372036854775807L

        // Example with target 5,000,000: a first timestamp of 4,800,000 is recorded, and a second
        // of 4,950,000 is within 100000 of the target, so the search returns that packet's start.
        // If the first timestamp were 5,200,000 instead, the search would return at once with -1
        // and the window start.
        while (buffer.bytesLeft() >= 188) {
            val data = buffer.data
            var packetStartPosition = buffer.position
            // find the next sync byte
            while (packetStartPosition < endOfPacket && data[packetStartPosition] != 71.toByte()) {
                packetStartPosition++
            }
            val endOfCurrentPacket = packetStartPosition + 188
            // A packet that would run past the peeked data ends the scan.
            if (endOfCurrentPacket > endOfPacket) {
                break
            }
            val pts = TsPackets.readPcr(buffer, packetStartPosition, number)
            if (pts != -9223372036854775807L) {
                val timeUs = (primary as PtsAdjuster).adjust(pts)
                if (timeUs > targetTimestamp) {
                    if (lastPts == -9223372036854775807L) {
                        return TimestampSearchResult(timeUs, -1, position)
                    }
                    // When a timestamp passes the target after an earlier one, the result points
                    // at the start of the last packet that carried a timestamp, held in
                    // endOfLastPacket.
                    return TimestampSearchResult(-9223372036854775807L, 0, position + endOfLastPacket)
                }
                lastPts = timeUs
                if (100000L + lastPts > targetTimestamp) {
                    return TimestampSearchResult(-9223372036854775807L, 0, position + packetStartPosition)
                }
                endOfLastPacket = packetStartPosition.toLong()
            }

            buffer.setPosition(endOfCurrentPacket)
            startOfLastPacket = endOfCurrentPacket.toLong()
        }

        // Every timestamp found was too early, so the result carries -2, the last timestamp and
        // the position just after the last whole packet scanned. With no timestamp at all, the
        // search reports NOT_FOUND.
        if (lastPts != -9223372036854775807L) {
            return TimestampSearchResult(lastPts, -2, position + startOfLastPacket)
        }
        return TimestampSearchResult.NOT_FOUND
    }

    /**
     * Does nothing before start. Otherwise it quits the thread and clears both slots, so a later
     * start creates a fresh thread and handler.
     */
    override fun quit() {
        val thread = primary as HandlerThread?
        if (thread != null) {
            thread.quit()
            primary = null
            secondary = null
        }
    }

    /**
     * Returns true in two cases. The first is when the APK file still exists and the tracker
     * refreshed for it; each seen library of type r_2 is then replaced by the result of its a
     * method. The second is when the tracker's version differs from the one captured at
     * construction.
     */
    override fun recover(ule: UnsatisfiedLinkError, seenLibraries: Array<w_2>): Boolean {
        val tracker = secondary as ContextTracker
        val context = primary as Context
        val apkPath = context.applicationInfo.sourceDir
        if (File(apkPath).exists() && tracker.refreshFor(apkPath)) {
            for (i in seenLibraries.indices) {
                val library = seenLibraries[i]
                if (library is com.facebook.soloader.r_2) {
                    seenLibraries[i] = library.a(context)
                }
            }
            return true
        }
        val savedVersion = number
        // Read under the same lock as the constructor's snapshot.
        val currentVersion = synchronized(tracker) { tracker.version }
        if (savedVersion != currentVersion) {
            Log.w(
                "soloader.recovery.DetectDataAppMove",
                "Context was updated (perhaps by another thread)"
            )
            return true
        }
        return false
    }

    /**
     * Reads elements until the stream reports end of input, and an input already at its end yields
     * an empty vector. Elements that are InMemoryRepresentable are stored as their loaded object,
     * others as their primitive form.
     */
    @Throws(IOException::class)
    fun readVector(): ObjectVector {
        val stream: InputStream = primary as LimitedInput
        var identifier = stream.read()
        if (identifier < 0) {
            return ObjectVector(0)
        }
        val vector = ObjectVector(10)
        do {
            val obj = readTagged(identifier)
            if (obj is InMemoryRepresentable) {
                vector.add(obj.loadedObject())
            } else {
                vector.add(obj.toPrimitive())
            }
            identifier = stream.read()
        } while (identifier >= 0)
        return vector
    }

    /**
     * Reads the tag number and length that follow identifier and returns a parser for the
     * element's contents. The nested parser shares buffers and, for indefinite length, the outer
     * limit.
     */
    @Throws(IOException::class)
    fun readTagged(identifier: Int): Asn1Convertible {
        val buffers = secondary as Array<ByteArray>
        val limit = number
        val inputStream = primary as LimitedInput
        if (inputStream is IndefiniteLengthInput) {
            inputStream.eofOn00 = false
            inputStream.checkForEof()
        }
        val tagNumber = StreamUtil.readTagNumber(inputStream, identifier)
        // These tag numbers are flagged to readLength together with limit when the length is read.
        val isConstructedType = tagNumber == 3 || tagNumber == 4 || tagNumber == 16 || tagNumber == 17 || tagNumber == 8
        val length = StreamUtil.readLength(inputStream, limit, isConstructedType)
        // A negative length means indefinite length, which is allowed only when the constructed
        // bit 0x20 is set.
        if (length < 0) {
            if ((identifier and 0x20) == 0) {
                throw IOException("indefinite-length primitive encoding encountered")
            }
            val indefiniteInput = IndefiniteLengthInput(inputStream, limit)
            val indefiniteParser = MultiStateHolder(indefiniteInput, limit, buffers, 12)
            // Bits 0xc0 hold the tag class; any class other than universal gets a tagged parser
            // whatever the tag number.
            val tagClass = identifier and 0xc0
            if (tagClass != 0) {
                return BerTaggedParser(tagClass, tagNumber, indefiniteParser)
            }
            return when (tagNumber) {
                3 -> BerBitStringParser(indefiniteParser)
                4 -> OctetStringParser(indefiniteParser, 1)
                8 -> ConstructedParser(indefiniteParser, 3)
                16 -> ConstructedParser(indefiniteParser, 0)
                17 -> ConstructedParser(indefiniteParser, 1)
                else -> throw Asn1Exception("unknown BER object encountered: 0x" + Integer.toHexString(tagNumber))
            }
        }
        val definiteInput = DefiniteLengthInput(inputStream, length, limit)
        // When bits 0xe0 are zero, the element is universal and primitive: its contents are read
        // directly, and tags 8, 16 and 17, which must be constructed, are rejected.
        if ((identifier and 0xe0) == 0) {
            return when (tagNumber) {
                3 -> DlBitStringParser(definiteInput)
                4 -> OctetStringParser(definiteInput, 0)
                8 -> throw Asn1Exception("externals must use constructed encoding (see X.690 8.18)")
                16 -> throw Asn1Exception("sets must use constructed encoding (see X.690 8.11.1/8.12.1)")
                17 -> throw Asn1Exception("sequences must use constructed encoding (see X.690 8.9.1/8.10.1)")
                else -> try {
                    StreamUtil.createPrimitive(tagNumber, definiteInput, buffers)
                } catch (e: IllegalArgumentException) {
                    throw Asn1Exception(e, "corrupted stream detected")
                }
            }
        }
        // The nested parser's limit is the element's remaining length, so reads inside it cannot
        // run past the element.
        val definiteParser = MultiStateHolder(definiteInput, definiteInput.remaining, buffers, 12)
        val tagClass = identifier and 0xc0
        if (tagClass != 0) {
            return DlTaggedParser(tagClass, tagNumber, (identifier and 0x20) != 0, definiteParser)
        }
        return when (tagNumber) {
            3 -> BerBitStringParser(definiteParser)
            4 -> OctetStringParser(definiteParser, 1)
            8 -> ConstructedParser(definiteParser, 3)
            16 -> ConstructedParser(definiteParser, 2)
            17 -> ConstructedParser(definiteParser, 4)
            else -> throw Asn1Exception("unknown DL object encountered: 0x" + Integer.toHexString(tagNumber))
        }
    }

    /**
     * Appends an interval starting at the current total, and number becomes the new total. Zero
     * sizes add nothing and negative sizes fail, so sizes 3, 0 and 5 give intervals at 0 and 3
     * with a total of 8.
     */
    fun addInterval(size: Int, content: ItemContent) {
        if (size < 0) {
            Failures.illegalArgument("size should be >=0")
        }
        if (size == 0) {
            return
        }
        val interval = Interval(number, size, content)
        number += size
        (primary as GrowableArray).add(interval)
    }

    /**
     * Does nothing without a drawable. With one, the drawable is passed to n0_2.a, and then the
     * tint from secondary, if any, is applied using the view's current drawable state.
     */
    fun applySupportImageTint() {
        val viewToTint = primary as ImageView
        val originalDrawable: Drawable? = viewToTint.drawable
        if (originalDrawable != null) {
            n0_2.a(originalDrawable)
        }
        if (originalDrawable != null) {
            val tint = secondary as TintInfo?
            if (tint != null) {
                r_2.e(originalDrawable, tint, viewToTint.drawableState)
            }
        }
    }

    /**
     * Enabled when DeviceIdentity reports forced mode or the ID list contains this device's ID;
     * the holder itself is passed along with the result.
     */
    fun build(): ResolvedSettings {
        val enabled = DeviceIdentity.isForced() ||
            (primary as ArrayList<*>).contains(DeviceIdentity.idFor(secondary as Context))
        return ResolvedSettings(enabled, this)
    }

    /**
     * With throwOnDuplicate, a DuplicateKey found in secondary is thrown both before and after
     * create, which receives this holder. Without it, the map is returned whether or not a
     * duplicate was recorded.
     */
    fun buildMap(throwOnDuplicate: Boolean): ArrayBackedMap {
        if (throwOnDuplicate) {
            val duplicate = secondary as DuplicateKey?
            if (duplicate != null) {
                throw duplicate.toException()
            }
        }
        val result = ArrayBackedMap.create(number, primary as Array<Any?>, this)
        if (throwOnDuplicate) {
            val duplicate = secondary as DuplicateKey?
            if (duplicate != null) {
                throw duplicate.toException()
            }
        }
        return result
    }

    /**
     * Fails for indexes outside 0 until the total. The last found interval is cached in secondary
     * and reused when it covers index; for example, one starting at 3 with size 5 answers 3 to 7.
     * Repeated lookups within one interval therefore skip the binary search.
     */
    fun getInterval(index: Int): Interval {
        if (index < 0 || index >= number) {
            Failures.indexOutOfBounds(StringConcat.startWith(index, "Index ", ", size ").append(number).toString())
        }
        val lastInterval = secondary as Interval?
        if (lastInterval != null) {
            val start = lastInterval.startIndex
            if (index < lastInterval.size + start && start <= index) {
                return lastInterval
            }
        }
        val tree = primary as GrowableArray
        val intervalIndex = IntervalSearch.binarySearch(index, tree)
        val interval = tree.content[intervalIndex] as Interval
        secondary = interval
        return interval
    }

    /**
     * Cursor search: number moves back while key is below the current key and forward while the
     * next key is at most key. The result is the value of the greatest key not above key, or of
     * the first entry when key is below all keys. With keys 0, 10 and 20, key 15 stops at 10. At
     * least one entry is required, since valueAt is read even when the cursor does not move.
     */
    fun valueFor(key: Int): Any? {
        val sparseArray = primary as SparseArray<*>
        if (number == -1) {
            number = 0
        }
        while (number > 0 && key < sparseArray.keyAt(number)) {
            number--
        }
        while (number < sparseArray.size() - 1 && key >= sparseArray.keyAt(number + 1)) {
            number++
        }
        return sparseArray.valueAt(number)
    }

    /**
     * Below API level 35 this reports not sensitive without touching the view; otherwise the view
     * must exist.
     */
    fun getContentSensitivity(): Int {
        val platformViewId = number
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val flutterView = (primary as FragmentActivity).findViewById<View?>(platformViewId)
                ?: throw IllegalArgumentException(StringConcat.wrap(platformViewId, "FlutterView with ID ", "not found"))
            return flutterView.contentSensitivity
        }
        // not sensitive
        return 2
    }

    /**
     * Returns the item index stored for key, or -1 when key was not in the range the constructor
     * indexed.
     */
    fun indexOfKey(key: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val map = primary as ObjectIntMap<Any?>
        val slot = map.findKeyIndex(key)
        if (slot >= 0) {
            return map.values[slot]
        }
        return -1
    }

    /**
     * Drops the peeked data by pointing the buffer at an empty array.
     */
    override fun onSeekFinished() {
        val buffer = secondary as ParsableBytes
        val empty = Bytes.EMPTY
        buffer.replaceData(empty, empty.size)
    }

    /**
     * Builds a path from stack entries 0 to number. List descriptors add [index] unless the index
     * is -1, other descriptors add .name when the index is not negative, tombstones add nothing,
     * and any other object adds ['key']. A map key a followed by list index 2 gives $['a'][2].
     */
    fun pathString(): String {
        val sb = StringBuilder("$")
        val stackSize = number + 1
        for (i in 0 until stackSize) {
            val nameObj = (primary as Array<Any?>)[i]
            if (nameObj is Descriptor) {
                if (nameObj.kind() == StructureKinds.LIST) {
                    if ((secondary as IntArray)[i] != -1) {
                        sb.append("[")
                        sb.append((secondary as IntArray)[i])
                        sb.append("]")
                    }
                } else {
                    val index = (secondary as IntArray)[i]
                    if (index >= 0) {
                        sb.append(".")
                        sb.append(nameObj.elementName(index))
                    }
                }
            } else if (nameObj !== PathMarkers.TOMBSTONE) {
                sb.append("['")
                sb.append(nameObj)
                sb.append("']")
            }
        }
        return sb.toString()
    }

    /**
     * Each call uses the current number as the CSeq and then increments it, so the first request
     * gets 0 and each later one the next integer.
     */
    fun createRequest(method: Int, sessionId: String?, requestHeaders: Map<String, String>, uri: Uri): RtspRequest {
        val client = secondary as RtspClient
        val requestHeadersBuilder = HeaderBuilder(client.userAgent, sessionId, number++)
        // With an authenticator, credentials must be set. A MalformedDataException while building
        // the header is dispatched to the client as a RequestError, and the request is still
        // returned without Authorization.
        if (client.authenticator != null) {
            checkNotNull(client.credentials)
            try {
                requestHeadersBuilder.add(
                    "Authorization",
                    client.authenticator!!.buildHeader(client.credentials, uri, method)
                )
            } catch (e: MalformedDataException) {
                RtspClient.dispatchError(client, RequestError(e))
            }
        }
        for (entry in requestHeaders.entries) {
            requestHeadersBuilder.add(entry.key, entry.value)
        }
        // Caller headers are added after the generated ones, and the body is always empty.
        return RtspRequest(uri, method, RtspHeaders(requestHeadersBuilder), "")
    }

    /**
     * number is the thread priority. The Handler is bound to the thread's looper only after start,
     * since getLooper waits for the started thread to prepare it.
     */
    override fun start() {
        val thread: Thread = HandlerThread("Sqflite", number)
        primary = thread
        thread.start()
        secondary = Handler((primary as HandlerThread).looper)
    }

    /**
     * Appends a node of three longs: two packed value pairs and a pointer word holding
     * flags (bits 60-63), child count (bits 50-59), parent id (bits 25-49) and id (bits 0-24).
     */
    fun insert(
        id: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        parentId: Int,
        refCountable: Boolean,
        scalar: Boolean,
        capture: Boolean,
        searchStart: Int,
    ) {
        val oldNodes = primary as LongArray
        val usedLongs = number
        // number counts used longs, three per node, so the new node occupies indices
        // usedLongs to usedLongs + 2.
        val newCount = usedLongs + 3
        // number grows before the arrays do, so the size check below compares against the new
        // count.
        number = newCount

        // ensure we have enough space for the new node
        val size = oldNodes.size
        // Growth at least doubles, and the stack in secondary grows to the same size so
        // offsetSubtree can push as many entries as there are longs.
        if (size <= newCount) {
            val newSize = Math.max(size * 2, newCount)
            primary = oldNodes.copyOf(newSize)
            secondary = (secondary as LongArray).copyOf(newSize)
        }

        val nodes = primary as LongArray
        nodes[usedLongs] = (left.toLong() shl 32) or (top.toLong() and 0xffffffffL)
        nodes[usedLongs + 1] = (right.toLong() shl 32) or (bottom.toLong() and 0xffffffffL)
        // Bits 61 to 63 take refCountable, scalar and capture. Bit 60 is always set on a new node,
        // and the child count starts at 0, since Math.min(0, 1023) is 0.
        val flags = ((if (capture) 1L else 0L) shl 63) or
            ((if (scalar) 1L else 0L) shl 62) or
            ((if (refCountable) 1L else 0L) shl 61) or
            (1L shl 60) or
            (Math.min(0, 1023).toLong() shl 50)
        // A negative parentId means no parent and skips the count update below.
        val maskedParentId = parentId and 0x1ffffff
        nodes[usedLongs + 2] = flags or (maskedParentId.toLong() shl 25) or (id and 0x1ffffff).toLong()

        if (parentId >= 0) {
            // increase parent children count
            var currentNode = if (searchStart == -1) usedLongs - 3 else searchStart
            // Searches backwards from searchStart, or from the previous node when it is -1, for
            // the first node with the parent's id; with no such node, nothing is updated.
            while (currentNode >= 0) {
                val parentPointerIndex = currentNode + 2
                val parentPointer = nodes[parentPointerIndex]
                if ((parentPointer.toInt() and 0x1ffffff) == maskedParentId) {
                    // The parent's count becomes the number of nodes stored after it, which
                    // includes the new node and any nodes inserted in between. For example, a
                    // parent at 6 with the new node at 15 gets (15 - 6) / 3 = 3. Values above 1023
                    // are stored as 1023.
                    val childrenCount = (usedLongs - currentNode) / 3
                    nodes[parentPointerIndex] = (parentPointer and NodeMasks.CHILD_COUNT_CLEAR) or
                        (Math.min(childrenCount, 1023).toLong() shl 50)
                    return
                }
                currentNode -= 3
            }
        }
    }

    /**
     * Kind 1 renders a status line such as HTTP/1.1 200 OK, adding the phrase only when present.
     * Every protocol other than HTTP_1_0 prints as HTTP/1.1, so a parsed ICY 200 OK renders as
     * HTTP/1.0 200 OK. Kind 2 renders the path, and other kinds use the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            1 -> {
                val phrase = secondary as String?
                val sb = StringBuilder()
                sb.append(if ((primary as Protocol?) === Protocol.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
                sb.append(' ')
                sb.append(number)
                if (phrase != null) {
                    sb.append(' ')
                    sb.append(phrase)
                }
                return sb.toString()
            }
            2 -> {
                return pathString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Only a color list can be stateful; a holder with a shader reports false.
     */
    fun isStateful(): Boolean {
        if ((primary as Shader?) == null) {
            val colors = secondary as ColorStateList?
            if (colors != null && colors.isStateful) {
                return true
            }
        }
        return false
    }

    /**
     * Reads the AppCompatImageView attributes for the wrapped view. The drawable resource is
     * loaded only when the view has no drawable yet, and tint list and tint mode are set only when
     * present. tintArray.H runs in finally, also when reading fails.
     */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val view = primary as ImageView
        val context = view.context
        val attrIds = androidx.appcompat.R.styleable.AppCompatImageView
        val tintArray: Uq = Uq.F(context, attrs, attrIds, defStyleAttr)
        val typedArray = tintArray.c as TypedArray

        ViewAttributes.saveAttributeData(
            view,
            view.context,
            attrIds,
            attrs,
            tintArray.c as TypedArray,
            defStyleAttr
        )
        try {
            var imageDrawable: Drawable? = view.drawable
            if (imageDrawable == null) {
                // -1 stands for a missing resource, in which case no drawable is loaded.
                val resourceId = typedArray.getResourceId(1, -1)
                if (resourceId != -1) {
                    imageDrawable = p0.Z(view.context, resourceId)
                    if (imageDrawable != null) {
                        view.setImageDrawable(imageDrawable)
                    }
                }
            }
            if (imageDrawable != null) {
                n0_2.a(imageDrawable)
            }
            if (typedArray.hasValue(2)) {
                view.imageTintList = tintArray.n(2)
            }
            if (typedArray.hasValue(3)) {
                view.imageTintMode = n0_2.c(
                    typedArray.getInt(3, -1),
                    null
                )
            }
        } finally {
            tintArray.H()
        }
    }

    /**
     * Appends key and value at slots 2 * count and 2 * count + 1, growing first through
     * Capacity.expand when needed. For example, with 3 entries in a 6-slot array, (3 + 1) * 2 = 8
     * slots are needed. Null keys or values fail in checkEntryNotNull after any growth and before
     * the count changes.
     */
    fun put(k: Any?, v: Any?) {
        val newSize = (number + 1) * 2
        val entries = primary as Array<Any?>
        if (newSize > entries.size) {
            primary = entries.copyOf(Capacity.expand(entries.size, newSize))
        }
        CollectionChecks.checkEntryNotNull(k, v)
        val current = primary as Array<Any?>
        val count = number
        current[count * 2] = k
        current[count * 2 + 1] = v
        number = count + 1
    }

    /**
     * Grows once for the whole batch before adding, then adds each entry with put, which still
     * checks each one for nulls.
     */
    fun putAll(entries: Set<Map.Entry<*, *>>) {
        if (entries is Collection<*>) {
            val newSize = (entries.size + number) * 2
            val current = primary as Array<Any?>
            if (newSize > current.size) {
                primary = current.copyOf(Capacity.expand(current.size, newSize))
            }
        }
        for (entry in entries) {
            put(entry.key, entry.value)
        }
    }

    companion object {
        /**
         * Builds a splitter on '.' or '-'. A pattern that matches the empty string is rejected,
         * which the one-character class here cannot do.
         */
        @JvmStatic
        fun splitOnDotOrDash(): MultiStateHolder {
            val pattern = Pattern.compile("[.-]")
            val patternMatcher = A4_2(pattern)
            if (pattern.matcher("").matches()) {
                throw IllegalArgumentException(G4_2.q("The pattern may not match the empty string: %s", patternMatcher))
            }
            val strategy = o1_2(16, false)
            strategy.b = patternMatcher
            return MultiStateHolder(strategy)
        }

        @JvmStatic
        fun splitOnChar(c: Char): MultiStateHolder {
            val separatorMatcher = e3(c)
            val strategy = o1_2(17, false)
            strategy.b = separatorMatcher
            return MultiStateHolder(strategy)
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflate(
            r: Resources,
            resId: Int,
            theme: Resources.Theme?
        ): MultiStateHolder {
            // Skips to the first start tag and dispatches on its name: gradient builds a shader
            // and selector a color state list. Anything else, or a document without a start tag,
            // throws XmlPullParserException.
            val parser: XmlPullParser = r.getXml(resId)
            val attrs = Xml.asAttributeSet(parser)
            var type: Int
            do {
                type = parser.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val name = parser.name
            if (name == "gradient") {
                val name1 = parser.name
                if (name1 != "gradient") {
                    throw XmlPullParserException(
                        parser.positionDescription
                                + ": invalid gradient color tag "
                                + name1
                    )
                }
                val a: TypedArray = AttrHelper.obtain(r, theme, attrs, androidx.core.R.styleable.GradientColor)
                var startX = 0f
                var startY = 0f
                var endX = 0f
                var endY = 0f
                var centerX = 0f
                var centerY = 0f
                var gradientType = 0
                var startColor = 0
                var hasCenterColor = false
                var centerColor = 0
                var endColor = 0
                var tileMode = 0
                var gradientRadius = 0f
                // Each attribute is read from the typed array only when the android: attribute is
                // written on the tag; missing ones keep the defaults set above, so positions and
                // colors default to 0.
                val hasStartX: Boolean = parser.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "startX"
                ) != null
                if (hasStartX) startX = a.getFloat(8, 0f)
                val hasStartY: Boolean = parser.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "startY"
                ) != null
                if (hasStartY) startY = a.getFloat(9, 0f)
                val hasEndX: Boolean = parser.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "endX"
                ) != null
                if (hasEndX) endX = a.getFloat(10, 0f)
                val hasEndY: Boolean = parser.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "endY"
                ) != null
                if (hasEndY) endY = a.getFloat(11, 0f)
                val hasCenterX: Boolean = parser.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "centerX"
                ) != null
                if (hasCenterX) centerX = a.getFloat(3, 0f)
                val hasCenterY: Boolean = parser.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "centerY"
                ) != null
                if (hasCenterY) centerY = a.getFloat(4, 0f)
                val hasType: Boolean = parser.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "type"
                ) != null
                if (hasType) gradientType = a.getInt(2, 0)
                val hasStartColor: Boolean = parser.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "startColor"
                ) != null
                if (hasStartColor) startColor = a.getColor(0, 0)
                hasCenterColor =
                    parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
                if (hasCenterColor) centerColor = a.getColor(7, 0)
                val hasEndColor: Boolean = parser.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "endColor"
                ) != null
                if (hasEndColor) endColor = a.getColor(1, 0)
                val hasTileMode: Boolean = parser.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "tileMode"
                ) != null
                if (hasTileMode) tileMode = a.getInt(6, 0)
                val hasGradientRadius: Boolean = parser.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "gradientRadius"
                ) != null
                if (hasGradientRadius) gradientRadius = a.getFloat(5, 0f)
                a.recycle()
                // Only item tags directly under the gradient tag count; deeper tags and other
                // names are skipped. The loop ends at the gradient's closing tag or at the end of
                // the document.
                val innerDepth = parser.depth + 1
                // Saved color and position for the gradientBuilder.
                val offsets: MutableList<Float> = ArrayList<Float>(20)
                val colors: MutableList<Int> = ArrayList<Int>(20)

                // parse gradientData <item> tags
                do {
                    val nextEvent = parser.next()
                    if (nextEvent == XmlPullParser.END_DOCUMENT) {
                        break
                    }
                    val depth = parser.depth
                    if (depth < innerDepth && nextEvent == XmlPullParser.END_TAG) {
                        break
                    }
                    if (nextEvent != XmlPullParser.START_TAG) continue
                    if (depth > innerDepth || parser.name != "item") continue

                    val itemAttrs: TypedArray = AttrHelper.obtain(r, theme, attrs, androidx.core.R.styleable.GradientColorItem)
                    val hasColor = itemAttrs.hasValue(0)
                    val hasOffset = itemAttrs.hasValue(1)

                    // Every item needs both color and offset, otherwise parsing stops with an
                    // exception.
                    if (hasColor && hasOffset) {
                        val color = itemAttrs.getColor(0, 0)
                        val offset = itemAttrs.getFloat(1, 0f)
                        itemAttrs.recycle()

                        // Add a stop for current item.
                        colors.add(color)
                        offsets.add(offset)
                    } else {
                        throw XmlPullParserException(
                            parser.positionDescription
                                    + ": <item> tag requires a 'color' attribute and a 'offset' "
                                    + "attribute!"
                        )
                    }
                } while (true)

                // Items, when any are present, override startColor, centerColor and endColor.
                // Otherwise two or three stops are built, depending on whether centerColor was
                // written.
                var gradientBuilder: GradientStops? = null
                if (colors.size > 0) {
                    gradientBuilder = GradientStops(
                        colors,
                        offsets
                    )
                }

                // Default gradient setup
                // Prefer `gradientBuilder` over `startColor`, `centerColor` and `endColor` if set.
                if (gradientBuilder == null) {
                    if (hasCenterColor) {
                        gradientBuilder = GradientStops(
                            startColor,
                            centerColor,
                            endColor
                        )
                    } else {
                        gradientBuilder = GradientStops(
                            startColor,
                            endColor
                        )
                    }
                }
                // tileMode 1 repeats, 2 mirrors, and any other value clamps.
                val tileModeEnum = if (tileMode == 1) Shader.TileMode.REPEAT else if (tileMode == 2) Shader.TileMode.MIRROR else Shader.TileMode.CLAMP
                // Type 1 is radial and needs a positive radius, type 2 is sweep and ignores
                // tileMode, and anything else is linear.
                val gradient = if (gradientType == 1) {
                    if (gradientRadius <= 0f) {
                        throw XmlPullParserException("<gradient> tag requires 'gradientRadius' "
                                + "attribute with radial type")
                    } else {
                        RadialGradient(
                            centerX, centerY, gradientRadius, gradientBuilder.colors, gradientBuilder.offsets,
                            tileModeEnum
                        )
                    }
                } else if (gradientType == 2) {
                    SweepGradient(centerX, centerY, gradientBuilder.colors, gradientBuilder.offsets)
                } else {
                    /* Linear gradient (default) */LinearGradient(startX, startY, endX, endY, gradientBuilder.colors, gradientBuilder.offsets, tileModeEnum)
                }

                // A gradient holder carries the shader with no color list and 0 as number.
                return MultiStateHolder(gradient, null, 0)

            } else if (name == "selector") {
                val colorData = ColorListInflater.inflate(r, parser, attrs, theme)
                // A selector holder carries the color list and its default color, with no shader.
                return MultiStateHolder(null, colorData, colorData.defaultColor)
            }
            throw XmlPullParserException(
                parser.positionDescription
                        + ": unsupported complex color tag "
                        + name
            )
        }

        /**
         * incrRefCount, setDepth and markCapture go to refCountable, scalar and capture, which
         * become bits 61, 62 and 63 of the new pointer word.
         */
        @JvmStatic
        fun insertWithMask(
            tree: MultiStateHolder,
            id: Int,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            parentId: Int,
            incrRefCount: Boolean,
            setDepth: Boolean,
            markCapture: Boolean,
            mask: Int
        ) {
            // When bit 0x20 of mask is set, -1 is passed as parentId, so the node gets no parent
            // and no count is updated. The final -1 makes the parent search start from the
            // previous node.
            tree.insert(
                id,
                left,
                top,
                right,
                bottom,
                if (mask and 0x20 != 0) -1 else parentId,
                incrRefCount,
                setDepth,
                markCapture,
                -1
            )
        }

        /** Parses an HTTP or ICY status line into protocol, status code and message. */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(
            statusLine: String
        ): MultiStateHolder {
            // 9 is where the code starts after the HTTP/1.x prefix and a space; ICY lines start it
            // at 4.
            var statusCodeStartIndex = 9
            val protocol: Protocol = if (statusLine.startsWith("HTTP/1.")) {
                // The space must follow the version digit, as in HTTP/1.1 200 OK.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // The version digit at index 7 selects HTTP/1.0 or HTTP/1.1; any other digit
                // fails.
                when (statusLine[7].code - '0'.code) {
                    0 -> Protocol.HTTP_1_0
                    1 -> Protocol.HTTP_1_1
                    else -> throw ProtocolException(
                        "Unexpected status line: $statusLine"
                    )
                }
            } else if (statusLine.startsWith("ICY ")) {
                statusCodeStartIndex = 4
                Protocol.HTTP_1_0
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Three characters for the code must follow.
            if (statusLine.length < statusCodeStartIndex + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val responseCode: Int
            try {
                // A non-numeric code fails as a ProtocolException.
                responseCode = statusLine.substring(
                    statusCodeStartIndex, statusCodeStartIndex + 3
                ).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            val message: String
            // Text after the code must start with a space. HTTP/1.1 404 Not Found yields the
            // message Not Found, HTTP/1.1 200 yields an empty message, and HTTP/1.1 2000 fails.
            if (statusLine.length > statusCodeStartIndex + 3) {
                if (statusLine[statusCodeStartIndex + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(statusCodeStartIndex + 4)
            } else {
                message = ""
            }
            // Kind 1 makes toString print the line back.
            return MultiStateHolder(protocol, responseCode, message, 1)
        }
    }
}
