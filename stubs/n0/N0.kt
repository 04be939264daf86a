/* Stands in for a Compose state owner (shrunk n0.m_2): its flags h (g: disposed, h: invalidated). */
package n0

class StateFlags {
    @JvmField var g = false
    @JvmField var h = false
}

class m_2(@JvmField val h: StateFlags)
