// Stand-in for compose-foundation's lazy list on this host: R8's name for LazyItemScope (`D.b_2`),
// the scope each item's content gets. Items are plain rows here, so it carries nothing.
package D

object b_2
