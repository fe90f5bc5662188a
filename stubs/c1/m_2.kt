// Stand-in for compose-ui-unit on this host: R8's name for the TextUnit value class (`m_2`).
package c1

class m_2(val packed: Long)
