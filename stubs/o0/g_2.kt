// Stand-in for compose-ui-graphics' ImageBitmap (`o0.g_2`, asImageBitmap): it holds the bitmap.
package o0

class g_2(val bitmap: android.graphics.Bitmap)
