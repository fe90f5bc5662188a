// Stand-in for compose-ui-graphics-vector on this host: R8's name for ImageVector (`g_2`); it keeps
// only a name, which a clickable icon shows as its button text.
package u0

class g_2(val name: String)
