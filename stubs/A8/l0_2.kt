// R8's name for lifecycle-viewmodel's CreationExtras (`A8.l0_2`): an alias.
package A8

typealias l0_2 = androidx.lifecycle.viewmodel.CreationExtras
