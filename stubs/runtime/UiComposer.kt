// Stand-in for the Compose runtime/UI on this host (androidx.compose.runtime.Composer and the
// ui node tree). The app's compiler-form composables call it; it keeps remembered values per group
// key and call order, recomposes the whole content when snapshot state it read changes, runs
// effects once per key, and lays emitted nodes out as plain views: a vertical LinearLayout per
// layout node, a TextView per text, a Button per clickable. No styling or drawing of its own.
// Minified and invented names for it (V.p_2, app.compose.state2.ComposeContext) are subclasses.
package runtime

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** What endRestartGroup hands back; the whole content is recomposed, so the block is kept only. */
open class RestartScope {
    @JvmField var block: Any? = null
    fun updateScope(block: Any?) { this.block = block }
    /** The restart block under the invented name the SharedUtils composables set. */
    var onRecompose: Any? by ::block
}

/** An emitted node: a layout (children), a text, or either with a click handler; or a view the code builds. */
class UiNode(val text: String? = null, val view: ((android.content.Context) -> android.view.View)? = null) {
    val children = ArrayList<UiNode>()
    var onClick: (() -> Any?)? = null
    fun allText(): String = text ?: children.joinToString(" ") { it.allText() }.trim()
}

open class UiComposer(val host: ViewGroup) {
    private class Group(val key: Int) {
        val slots = ArrayList<Any?>()
        val children = HashMap<Pair<Int, Int>, Group>()
        val seen = HashMap<Int, Int>()
        val visited = HashSet<Group>()
        var cursor = 0
        var inserting = true
        var kept = false
    }

    private val root = Group(0)
    private val stack = ArrayList<Group>()
    private val nodes = ArrayList<UiNode>()
    private val reads = HashSet<Any>()
    private var content: ((UiComposer) -> Unit)? = null
    private var scheduled = false
    private var composing = false
    val effectScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val applyHandle = Snapshot.registerApplyObserver { changed, _ ->
        if (changed.any { it in reads }) scheduleRecompose()
    }

    val inserting: Boolean get() = stack.last().inserting
    val compoundKeyHash: Int get() = stack.fold(0) { h, g -> Integer.rotateLeft(h, 3) xor g.key }
    val skipping: Boolean get() = false
    fun isSkipping(): Boolean = false
    fun skipToGroupEnd() {}

    /** Sets the content and composes it into the host. */
    fun setContent(block: (UiComposer) -> Unit) {
        content = block
        recompose()
    }

    fun recompose() {
        val block = content ?: return
        scheduled = false
        composing = true
        reads.clear()
        nodes.clear()
        val top = UiNode()
        nodes.add(top)
        stack.clear()
        stack.add(root)
        begin(root)
        try {
            Snapshot.observe({ reads.add(it) }, null) { block(this) }
            // As a Recomposer applying its snapshot: state made in this pass counts as initialised,
            // so later writes to it reach the apply observers.
            Snapshot.notifyObjectsInitialized()
        } finally {
            finish(root)
            composing = false
        }
        host.removeAllViews()
        for (child in top.children) host.addView(viewOf(child))
    }

    private fun scheduleRecompose() {
        if (scheduled || content == null) return
        scheduled = true
        // The main looper's queue, not the host's: a host not attached to a window runs no posts.
        android.os.Handler(android.os.Looper.getMainLooper()).post { if (scheduled) recompose() }
    }

    fun dispose() {
        applyHandle.dispose()
        forget(root)
        effectScope.cancel()
    }

    // Groups: a child is found by its key and how many siblings with that key came before it.
    private fun begin(g: Group) {
        g.cursor = 0
        g.seen.clear()
        g.visited.clear()
    }

    private fun finish(g: Group) {
        val gone = g.children.entries.filter { it.value !in g.visited }
        for (e in gone) {
            g.children.remove(e.key)
            forget(e.value)
        }
        g.inserting = false
        sync()
    }

    private fun forget(g: Group) {
        for (v in g.slots) if (v is RememberObserver) v.onForgotten()
        g.children.values.forEach { forget(it) }
    }

    fun startGroup(key: Int) {
        val parent = stack.last()
        val n = parent.seen.getOrDefault(key, 0)
        parent.seen[key] = n + 1
        val g = parent.children.getOrPut(key to n) { Group(key) }
        parent.visited.add(g)
        g.kept = false
        begin(g)
        stack.add(g)
        sync()
    }

    /**
     * Keeps the group [key] of the current group with its remembered values though it is not composed in this
     * pass (as a NavHost keeps a back-stack entry's saved state): its effects stop, and start again when it is
     * composed again.
     */
    fun keepGroup(key: Int) {
        val parent = stack.last()
        val g = parent.children[key to 0] ?: return
        parent.visited.add(g)
        if (!g.kept) stopEffects(g)
        g.kept = true
    }

    private fun stopEffects(g: Group) {
        for (i in g.slots.indices) (g.slots[i] as? Effect)?.let { it.onForgotten(); g.slots[i] = Slots.EMPTY }
        g.children.values.forEach { stopEffects(it) }
    }

    fun endGroup() {
        finish(stack.removeAt(stack.size - 1))
    }

    fun startReplaceGroup(key: Int) = startGroup(key)
    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun endReplaceableGroup() = endGroup()
    /** Defaults groups hold nothing of their own here. */
    fun startDefaults() {}
    fun endDefaults() {}
    val defaultsInvalid: Boolean get() = false
    fun startRestartGroup(key: Int): UiComposer { startGroup(key); return this }
    fun endRestartGroup(): RestartScope? { endGroup(); return newScope() }
    protected open fun newScope(): RestartScope = RestartScope()

    /** Ends a group; `true` also ends the node the group holds. */
    fun endGroup(isNode: Boolean) {
        endGroup()
        if (isNode) endNode()
    }
    fun end(isNode: Boolean) = endGroup(isNode)

    // Remembered values, in call order within the group.
    fun rememberedValue(): Any? {
        val g = stack.last()
        if (g.inserting) return Slots.EMPTY
        return if (g.cursor < g.slots.size) g.slots[g.cursor++] else { g.cursor++; Slots.EMPTY }
    }

    fun updateRememberedValue(value: Any?) {
        val g = stack.last()
        val i = if (g.inserting) g.cursor++ else g.cursor - 1
        while (g.slots.size <= i) g.slots.add(Slots.EMPTY)
        val old = g.slots[i]
        if (old is RememberObserver && old !== value) old.onForgotten()
        g.slots[i] = value
        if (value is RememberObserver) value.onRemembered()
    }

    /** remember(keys) { init }: the value kept in the group [groupKey], made again when a key changes. */
    @Suppress("UNCHECKED_CAST")
    fun <T> remember(groupKey: Int, vararg keys: Any?, init: () -> T): T {
        startReplaceGroup(groupKey)
        var dirty = false
        for (key in keys) dirty = changed(key) or dirty
        var value = rememberedValue()
        if (dirty || value === Slots.EMPTY) {
            value = init()
            updateRememberedValue(value)
        }
        endGroup()
        return value as T
    }

    fun changed(value: Any?): Boolean {
        val prev = rememberedValue()
        if (prev == value) return false
        updateRememberedValue(value)
        return true
    }
    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changedValue(value: Any?): Boolean = changed(value)
    fun changedFlag(value: Boolean): Boolean = changed(value)
    fun changedInstance(value: Any?): Boolean {
        val prev = rememberedValue()
        if (prev === value) return false
        updateRememberedValue(value)
        return true
    }

    // Nodes: every node is a layout node; the modifier it is given may make it clickable.
    fun startReusableNode() = startGroup(125)
    fun createNode(factory: Any?) = startNode()
    fun useNode() = startNode()
    private fun startNode() {
        val node = UiNode()
        nodes.last().children.add(node)
        nodes.add(node)
    }
    fun endNode() {
        nodes.removeAt(nodes.size - 1)
    }

    /** Node setters: only the modifier matters here (a click handler). */
    fun <T> apply(value: T, setter: Any?) {
        if (value is ui.UiModifier) value.onClick?.let { nodes.last().onClick = it }
    }

    fun currentLocals(): Any = Locals
    val currentLocalMap: Any get() = Locals

    /** Values providers (the theme) stored under their CompositionLocal. */
    val provided = HashMap<Any?, Any?>()

    /** CompositionLocal reads: the host's context, configuration and lifecycle owner. */
    fun consume(local: Any?): Any? = when (local) {
        androidx.compose.ui.platform.LocalContext -> host.context
        androidx.compose.ui.platform.LocalConfiguration -> host.resources.configuration
        androidx.compose.ui.platform.LocalFocusManager -> m0.g_2()
        androidx.lifecycle.compose.LocalLifecycleOwner -> host.context
        else -> provided[local]
    }

    /** A text as the code's Text composables emit it; a clickable modifier makes it a button. */
    fun emitText(text: String, modifier: ui.UiModifier?) {
        val node = UiNode(text)
        node.onClick = modifier?.onClick
        nodes.last().children.add(node)
    }

    /** AndroidView: a view the code's factory builds, made anew on each pass. */
    fun emitView(factory: (android.content.Context) -> android.view.View) {
        nodes.last().children.add(UiNode(view = factory))
    }

    /** LaunchedEffect: runs [block] once per key; a new key cancels the old run. */
    fun launchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) {
        startGroup(-1371986847)
        val keyChanged = changed(key)
        if (rememberedValue() === Slots.EMPTY || keyChanged) {
            updateRememberedValue(Effect(start = { effectScope.launch(block = block) }))
        }
        endGroup()
    }

    /** DisposableEffect: [effect] runs once per key and returns what runs when it leaves. */
    fun disposableEffect(key: Any?, effect: () -> (() -> Unit)) {
        startGroup(-1239538271)
        val keyChanged = changed(key)
        if (rememberedValue() === Slots.EMPTY || keyChanged) {
            var onDispose: (() -> Unit)? = null
            updateRememberedValue(Effect({ onDispose = effect(); null }, { onDispose?.invoke() }))
        }
        endGroup()
    }

    private class Effect(val start: () -> Job?, val stop: () -> Unit = {}) : RememberObserver {
        var job: Job? = null
        override fun onRemembered() { job = start() }
        override fun onForgotten() { job?.cancel(); stop() }
        override fun onAbandoned() {}
    }

    /** A hook for the subclasses that mirror state into fields. */
    protected open fun sync() {}

    private fun viewOf(node: UiNode): android.view.View {
        val context = host.context
        node.view?.let { return it(context) }
        val click = node.onClick
        if (click != null) return Button(context).apply {
            text = node.allText()
            setOnClickListener { click() }
        }
        if (node.text != null) return TextView(context).apply { text = node.text }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            for (child in node.children) addView(viewOf(child))
        }
    }

    private object Locals

    companion object {
        /** Composer.Empty, for code that names it on the composer's type. */
        val Empty: Any get() = Slots.EMPTY

        init {
            // Writes outside a snapshot reach apply observers only when notifications are sent.
            Snapshot.registerGlobalWriteObserver {
                android.os.Handler(android.os.Looper.getMainLooper()).post { Snapshot.sendApplyNotifications() }
            }
        }
    }
}

/** The "no value yet" marker of remembered slots (Composer.Empty). */
object Slots {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Companion.Empty
}
