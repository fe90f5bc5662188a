// Stand-in for compose-ui's painterResource under an invented name: the drawable's entry name,
// which a clickable icon shows as its button text.
package resources

object PainterResources {
    @JvmStatic fun load(id: Int, composer: runtime.UiComposer, changed: Int): u0.g_2 =
        u0.g_2(try { composer.host.resources.getResourceEntryName(id) } catch (e: android.content.res.Resources.NotFoundException) { "icon" })
}
