// The ASN.1 value model the attestation code reads:
// DER values parsed from bytes by Asn1Value.read.
package app.tagged

import java.math.BigInteger

open class Asn1Value {
    companion object {
        /** Parses the DER-encoded value at the start of [der]. */
        @JvmStatic
        fun read(der: ByteArray): Asn1Value = DerInput(der).next()
    }
}

/** A primitive value: its content octets. */
open class Asn1Bytes(@JvmField val bytes: ByteArray) : Asn1Value()

class Asn1Integer(bytes: ByteArray) : Asn1Bytes(bytes) {
    fun getValue(): BigInteger = BigInteger(bytes)
}

class Asn1Enumerated(bytes: ByteArray) : Asn1Bytes(bytes)

/** An OCTET STRING. */
class Asn1Text(bytes: ByteArray) : Asn1Bytes(bytes) {
    companion object {
        @JvmStatic
        fun from(value: Any?): Asn1Text =
            value as? Asn1Text ?: throw IllegalArgumentException("not an octet string: $value")
    }
}

/** A SEQUENCE or SET. */
class Asn1Sequence(private val items: List<Asn1Value>) : Asn1Value() {
    fun size(): Int = items.size
    operator fun get(index: Int): Asn1Value = items[index]
}

/** An explicitly tagged value such as [702] in an AuthorizationList. */
class Asn1Tagged(@JvmField val tagClass: Int, @JvmField val tagNumber: Int, @JvmField val value: Asn1Value) : Asn1Value()

private class DerInput(private val der: ByteArray) {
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
            return if (tagClass == 0) Asn1Sequence(items) else Asn1Tagged(tagClass, number, items.single())
        }
        val content = der.copyOfRange(pos, end)
        pos = end
        return when {
            tagClass != 0 -> Asn1Tagged(tagClass, number, Asn1Bytes(content))
            number == 2 -> Asn1Integer(content)
            number == 4 -> Asn1Text(content)
            number == 10 -> Asn1Enumerated(content)
            else -> Asn1Bytes(content)
        }
    }
}
