// Stand-in for compose-foundation's lazy list on this host: R8's name for LazyListInterval (`D.e_2`):
// the key and content-type lambdas of an interval and its item content (scope, index, composer, changed).
package D

class e_2(val key: Any?, val type: Any?, val item: Any?)
