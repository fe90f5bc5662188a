// Stand-in for material3's SwitchTokens under R8's name (`U.m_2.a`): its values are not read here.
package U

object m_2 {
    @JvmField val a: Any = Unit
}
