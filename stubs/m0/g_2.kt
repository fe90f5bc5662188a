// Stand-in for compose-ui's FocusManager (`m0.g_2`): nothing holds focus here, so clearing it does nothing.
package m0

class g_2 {
    fun clearFocus(force: Boolean) {}
}
