// Stand-in for compose-foundation's lazy grid on this host: R8's name for LazyGridInterval (`E.g_2`):
// the key, span and content-type lambdas of an interval and its item content.
package E

class g_2(val key: Any?, val span: Any?, val type: Any?, val item: Any?)
