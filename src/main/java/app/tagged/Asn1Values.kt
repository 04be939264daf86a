// The ASN.1 value model the attestation code reads and TaggedHolder's writers write:
// DER values parsed from bytes by Asn1Value.read, encoded again through StreamWriter (BER) or CodedWriter (DL).
package app.tagged

import java.io.ByteArrayOutputStream
import java.math.BigInteger

/** An ASN.1 object that gives the primitive form it is written as. */
interface Encodable {
    fun toPrimitive(): Primitive
}

/** A value that writes itself, with or without its identifier octets, through a writer holder. */
interface Primitive : Encodable {
    override fun toPrimitive(): Primitive = this

    fun encode(out: TaggedHolder, withTag: Boolean)

    /** Octets of the whole encoding with its identifier (definite length). */
    fun encodedLength(): Int
}

/** Writes with indefinite lengths for constructed values (BER). */
class StreamWriter(out: ByteArrayOutputStream, kind: Int) : TaggedHolder(out, kind)

/** Writes every value with a definite length (DL). */
class CodedWriter(out: ByteArrayOutputStream, kind: Int) : TaggedHolder(out, kind)

abstract class Asn1Value : Primitive {
    companion object {
        /** Parses the DER-encoded value at the start of [der]. */
        @JvmStatic
        fun read(der: ByteArray): Asn1Value = DerInput(der).next()
    }
}

/** A primitive value: its content octets under a universal tag number (OCTET STRING unless told). */
open class Asn1Bytes @JvmOverloads constructor(@JvmField val bytes: ByteArray, @JvmField val tagNumber: Int = 4) : Asn1Value() {
    override fun encode(out: TaggedHolder, withTag: Boolean) = out.writeByteArray(tagNumber, withTag, bytes)

    override fun encodedLength(): Int = TaggedHolder.computeEncodedSize(bytes.size, true)
}

class Asn1Integer(bytes: ByteArray) : Asn1Bytes(bytes, 2) {
    fun getValue(): BigInteger = BigInteger(bytes)
}

class Asn1Enumerated(bytes: ByteArray) : Asn1Bytes(bytes, 10)

/** An OCTET STRING. */
class Asn1Text(bytes: ByteArray) : Asn1Bytes(bytes) {
    companion object {
        @JvmStatic
        fun from(value: Any?): Asn1Text =
            value as? Asn1Text ?: throw IllegalArgumentException("not an octet string: $value")
    }
}

/** A SEQUENCE or SET. */
open class Asn1Sequence(private val items: List<Asn1Value>) : Asn1Value() {
    fun size(): Int = items.size
    operator fun get(index: Int): Asn1Value = items[index]

    override fun encode(out: TaggedHolder, withTag: Boolean) {
        if (out is StreamWriter) {
            out.writeArrayField(withTag, 0x30, items.toTypedArray<Encodable>())
        } else {
            out.writeOptionalByte(0x30, withTag)
            out.writeLength(items.sumOf { it.encodedLength() })
            out.writeChildren(items.toTypedArray<Primitive>())
        }
    }

    override fun encodedLength(): Int = TaggedHolder.computeEncodedSize(items.sumOf { it.encodedLength() }, true)
}

/** The elements of a tagged object read as explicit, rebuilt as a sequence: BER (kind 0) or DL (kind 1). */
class Asn1Wrapper(value: Asn1Value?, @JvmField val kind: Int) : Asn1Sequence(listOfNotNull(value)) {
    /** The content length once computed; -1 until then. */
    var length: Int = -1
}

/** The same rebuilt as a DER sequence. */
class Asn1Single(value: Asn1Value?) : Asn1Sequence(listOfNotNull(value))

fun interface Asn1Parser {
    fun readObject(): Asn1Value?
}

/** An explicitly tagged value such as [702] in an AuthorizationList. */
class Asn1Tagged(@JvmField val tagClass: Int, @JvmField val tagNumber: Int, @JvmField val value: Asn1Value) : Asn1Value() {
    /**
     * How the tagging is known (BouncyCastle's codes): 1 declared explicit (made in code), 3 parsed explicit
     * (one element under a constructed tag), 4 parsed implicit (a primitive, or several elements).
     */
    @JvmField var explicitness = 1

    /** The encoding the value was made for: 0 BER, 1 DER, 2 DL (parsed). */
    @JvmField var mode = 1

    /** Reads the tagged object's content. */
    @JvmField val parser = Asn1Parser { value }

    override fun encode(out: TaggedHolder, withTag: Boolean) {
        if (withTag) out.writeTag(tagClass or 0x20, tagNumber)
        out.writeLength(value.encodedLength())
        value.encode(out, true)
    }

    // computeEncodedSize counts one identifier octet; tag numbers from 31 on take more.
    override fun encodedLength(): Int {
        var idOctets = 1
        var n = tagNumber
        if (n >= 31) while (n != 0) { idOctets++; n = n ushr 7 }
        return TaggedHolder.computeEncodedSize(value.encodedLength(), false) + idOctets
    }
}

private class DerInput(private val der: ByteArray) {
    private fun Asn1Tagged.parsed(explicitness: Int) = apply { this.explicitness = explicitness; mode = 2 }

    private var pos = 0

    private fun byte(): Int = der[pos++].toInt() and 0xFF

    fun next(): Asn1Value {
        val first = byte()
        var number = first and 0x1F
        if (number == 0x1F) {
            number = 0
            do {
                val b = byte()
                number = (number shl 7) or (b and 0x7F)
            } while (b and 0x80 != 0)
        }
        var length = byte()
        if (length and 0x80 != 0) {
            val count = length and 0x7F
            length = 0
            repeat(count) { length = (length shl 8) or byte() }
        }
        val end = pos + length
        require(end <= der.size) { "DER value runs past the input" }
        val tagClass = first and 0xC0
        if (first and 0x20 != 0) {
            val items = ArrayList<Asn1Value>()
            while (pos < end) items.add(next())
            if (tagClass == 0) return Asn1Sequence(items)
            val single = items.size == 1
            return Asn1Tagged(tagClass, number, if (single) items[0] else Asn1Sequence(items)).parsed(if (single) 3 else 4)
        }
        val content = der.copyOfRange(pos, end)
        pos = end
        return when {
            tagClass != 0 -> Asn1Tagged(tagClass, number, Asn1Bytes(content)).parsed(4)
            number == 2 -> Asn1Integer(content)
            number == 4 -> Asn1Text(content)
            number == 10 -> Asn1Enumerated(content)
            else -> Asn1Bytes(content, number)
        }
    }
}
