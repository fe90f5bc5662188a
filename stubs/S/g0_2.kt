// Stand-in for material3's SwitchColors under R8's name (`S.g0_2`): the sixteen colours are kept,
// nothing draws them.
package S

class g0_2(vararg val colors: Long)
