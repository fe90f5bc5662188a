// Stand-in for compose-foundation's lazy grid on this host: R8's name for the grid's cells
// (`E.a_2`, GridCells). Items are drawn as rows here, so it carries nothing.
package E

class a_2
