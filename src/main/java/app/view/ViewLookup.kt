package app.view

import android.view.View

// kind 0 returns the parent view, any other kind the ViewTag stored on the view
class ViewLookup(val kind: Int) : (View) -> Any? {

    companion object {
        val PARENT: ViewLookup = ViewLookup(0)
        val TAG: ViewLookup = ViewLookup(1)
    }

    override fun invoke(source: View): Any? =
        when (kind) {
            // A parent that is not a View, or a missing tag, yields null.
            0 -> source.parent as? View
            else -> source.getTag(2131296933) as? ViewTag
        }
}
