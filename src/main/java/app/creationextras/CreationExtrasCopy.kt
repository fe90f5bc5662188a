/*
 * Starts a new l0_2 with every entry copied from another instance's b map.
 */
package app.creationextras

import A8.l0_2

class CreationExtrasCopy : l0_2 {
    constructor(initialExtras: l0_2) : super(3) {
        this.b.putAll(initialExtras.b)
    }

    constructor(i: Int) : this(EmptyExtras.instance)
}
