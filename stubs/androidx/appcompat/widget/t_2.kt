// Stand-in name for an AndroidX class that R8 named `t_2` (appcompat is not served): its started
// flag `c`, which the last kind of app.main.LifecycleCallbackObserver sets on ON_START and clears on
// ON_STOP; nothing in the app creates one.
package androidx.appcompat.widget

class t_2 {
    @JvmField var c = false
}
