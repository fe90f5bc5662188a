// R8's name for compose-foundation's PaddingValues (`C.T_2`): an alias.
package C

typealias T_2 = androidx.compose.foundation.layout.PaddingValues
