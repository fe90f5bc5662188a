package app.model.serial

import ba.A_2
import ba.X_2
import ba.i0_2
import da.v_2
import pony.tothemoon.core.model.AppInfo

object AppInfoSerializer : A_2<AppInfo> {
    /**
     * Element indices 0 and 1 follow this order and must match those used in b, a and c.
     */
    private val descriptor: Z9.g_2 = X_2("pony.tothemoon.core.model.AppInfo", this, 2).apply {
        k("name", false)
        k("packageName", false)
    }

    override fun b(encoder: v_2, value: AppInfo) {
        val output = encoder.a(descriptor)
        output.t(descriptor, 0, value.name)
        output.t(descriptor, 1, value.packageName)
        output.u(descriptor)
    }

    override fun a(decoder: aa.b_2): AppInfo {
        val input = decoder.c(descriptor)
        var name: String? = null
        var packageName: String? = null
        // Bit 0 marks name and bit 1 packageName, so both read gives 3; the mask goes to the
        // constructor.
        var seen = 0
        var decoding = true

        while (decoding) {
            // -1 ends the structure; any index outside the descriptor throws.
            when (val index = input.e(descriptor)) {
                0 -> {
                    name = input.u(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    packageName = input.u(descriptor, 1)
                    seen = seen or 2
                }
                -1 -> decoding = false
                else -> throw X9.i(index)
            }
        }

        input.r(descriptor)
        return AppInfo(name, seen, packageName)
    }

    override fun c(): Array<X9.a_2<*>> = arrayOf(
        i0_2.a,
        i0_2.a,
    )

    override fun d(): Z9.g_2 = descriptor
}
