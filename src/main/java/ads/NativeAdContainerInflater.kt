/*
 * Inflates a fixed layout resource, passes the resulting view or views to
 * androidx.databinding.c_2.a, and casts the result to NativeAdContainerBinding.
 */
package ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pony.tothemoon.core.ad.databinding.NativeAdContainerBinding

object NativeAdContainerInflater : (LayoutInflater, ViewGroup?, Boolean) -> NativeAdContainerBinding {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean): NativeAdContainerBinding {
        val defaultMapper = androidx.databinding.c_2.a
        val attach = group != null && attachToRoot
        // Child count before inflation, so the views that inflation adds can be found afterwards.
        val childCount = if (attach) group!!.getChildCount() else 0
        val view = inflater.inflate(2131493018, group, attachToRoot)
        val mapper = androidx.databinding.c_2.a
        val binding: androidx.databinding.i =
            if (attach) {
                val newChildCount = group!!.getChildCount()
                // E.g. 3 children before and 5 after gives added = 2, and children 3 and 4 are
                // collected. With added = 1, only the last child is passed.
                val added = newChildCount - childCount
                if (added == 1) {
                    mapper.b(group.getChildAt(newChildCount - 1))
                } else {
                    val views = arrayOfNulls<View>(added)
                    for (index in 0..<added) {
                        views[index] = group.getChildAt(index + childCount)
                    }
                    mapper.c(views)
                }
            } else {
                mapper.b(view)
            }
        return binding as NativeAdContainerBinding
    }
}
