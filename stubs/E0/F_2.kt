// Stand-in for androidx.compose.ui.layout on this host: R8's name for MeasurePolicy (`F_2`); layout is not measured here.
package E0

class F_2
