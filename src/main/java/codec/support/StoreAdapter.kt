package codec.support

import android.media.MediaCodecInfo
import app.events.Event
import app.options.Options
import app.tagged.Asn1Bytes
import app.tagged.Asn1Enumerated
import app.tagged.Asn1Integer
import app.tagged.Asn1Sequence
import app.tagged.Asn1Text
import app.tagged.Asn1Value

/**
 * The adapter the program's kinds are made as. [onFirstAdd] and [onLastRemove] run when the identity set
 * (the default kinds) gets its first item and loses its last. For the ASN.1 reader the holder is the class
 * expected: implicitly tagged content octets become that class. The hooks no kind gives a use to throw.
 */
class StoreAdapter : BaseAdapter {
    @JvmField var onFirstAdd: Runnable? = null
    @JvmField var onLastRemove: Runnable? = null

    constructor(holder: Any?, kind: Int) : super(holder, kind)
    constructor(kind: Int) : super(kind)
    constructor(info: MediaCodecInfo, mime: String) : super(info, mime)
    constructor(options: Options) : super(options)

    override fun copyHolder(): BaseAdapter = this

    override fun onFirstAdded() {
        onFirstAdd?.run()
    }

    override fun onLastRemoved() {
        onLastRemove?.run()
    }

    override fun decodeConstructed(sequence: Asn1Sequence): Asn1Value = sequence

    override fun decodePrimitive(bytes: Asn1Bytes): Asn1Value = when (holder) {
        Asn1Integer::class.java -> Asn1Integer(bytes.bytes)
        Asn1Enumerated::class.java -> Asn1Enumerated(bytes.bytes)
        Asn1Text::class.java -> Asn1Text(bytes.bytes)
        else -> bytes
    }

    override fun release() = unused("release")
    override fun setLimit(limit: Int, value: Long) = unused("setLimit")
    override fun handleEvent(event: Event) = unused("handleEvent")
    override fun take(): Any? = unused("take")
    override fun peek(): Any? = unused("peek")
    override fun accept(record: Any?) = unused("accept")
    override fun finish() = unused("finish")

    private fun unused(name: String): Nothing = throw UnsupportedOperationException("$name has no use for kind $kind")
}
