/*
 * Dispatches drag-and-drop callbacks down a tree of these nodes. Each node remembers at most one
 * child as the current target and forwards start, enter, exit and drop to it. A move re-resolves
 * that target: the current child is kept while it still contains the drag point, and otherwise
 * descendants are searched for the first one that does. Enter and exit calls are sent as the
 * target changes, and exit or y0 clears the child so the next move searches afresh.
 */
package app.drag

import android.view.DragEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants
import app.collections.TaggedValueHolder
import geometry.DragUtils

class DragDropNode : Modifier.Node(), TraversableNode, G0.l_2 {
    var child: DragDropNode? = null

    fun onDragStarted(event: TaggedValueHolder): Boolean {
        return child?.onDragStarted(event) ?: false
    }

    fun onDragEntered(event: TaggedValueHolder) {
        child?.onDragEntered(event)
    }

    fun onDragExited(event: TaggedValueHolder) {
        child?.onDragExited(event)
        // Cleared after forwarding, so a later move searches for a new target instead of reusing
        // this one.
        child = null
    }

    // Forwards the move to the descendant under the drag position, entering and exiting children as that target changes.
    fun onDragMoved(event: TaggedValueHolder) {
        var newChild = child?.let {
            val dragEvent = event.value as DragEvent
            if (DragUtils.contains(it, com.facebook.appevents.j_2.h(dragEvent.x, dragEvent.y))) it else null
        } ?: run {
            val found: TraversableNode?
            if (!node.isAttached) {
                found = null
            } else {
                var match: TraversableNode? = null
                traverseDescendants { candidate ->
                    val dragEvent = event.value as DragEvent
                    if (DragUtils.contains(candidate, com.facebook.appevents.j_2.h(dragEvent.x, dragEvent.y))) {
                        match = candidate
                        TraverseDescendantsAction.CancelTraversal
                    } else {
                        TraverseDescendantsAction.ContinueTraversal
                    }
                }
                found = match
            }
            found as DragDropNode?
        }

        if (newChild != null && child == null) {
            newChild.onDragEntered(event)
            newChild.onDragMoved(event)
        } else if (newChild == null && child != null) {
            child?.onDragExited(event)
        } else if (newChild != child) {
            newChild?.onDragEntered(event)
            newChild?.onDragMoved(event)
            child?.onDragExited(event)
        } else {
            newChild?.onDragMoved(event)
        }
        child = newChild
    }

    fun onDrop(event: TaggedValueHolder) {
        child?.onDrop(event)
    }

    /**
     * traverseDescendants only visits nodes that report this same key, and the cast to
     * DragDropNode after the search relies on that.
     */
    override val traverseKey: Any
        get() = ShutdownHelper

    override fun y0() {
        child = null
    }
}
