// An invented name for TextAlign (`a1.g_2`): an alias.
package textstyle

typealias TextAlignValue = a1.g_2
