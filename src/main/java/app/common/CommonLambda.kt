package app.common

import pony.tothemoon.core.model.AppInfo

/** The grid of apps' lambdas: kind 7 an app's key (its package), 8 the footer's span (the default). */
class CommonLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = if (kind == 7) (p1 as AppInfo).packageName else null
}
