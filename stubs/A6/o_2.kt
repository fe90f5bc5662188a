// R8's name for kotlin.NoWhenBranchMatchedException: an alias.
package A6

typealias o_2 = kotlin.NoWhenBranchMatchedException
