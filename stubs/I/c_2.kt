// Stand-in for androidx.compose.foundation.shape on this host: R8's names for CornerSize(percent)
// (`c_2`) and RoundedCornerShape of four corners (`d_2`); shapes are not drawn here.
package I

class c_2(val percent: Float)

class d_2(val topStart: c_2, val topEnd: c_2, val bottomEnd: c_2, val bottomStart: c_2)
