package app.di3

import network.MoshiBuilder
import serialization.DefaultMoshiBuilder
import vw.p_2
import ww.r_2

internal class MoshiBuilderFactory : r_2<MoshiBuilder>(2), p_2<d10.a_2, a10.a_2, MoshiBuilder> {

    override fun W0(scope: d10.a_2, it: a10.a_2): MoshiBuilder {
        // Returns DefaultMoshiBuilder as is; nothing is constructed and scope is never consulted.
        return DefaultMoshiBuilder
    }

    companion object {
        @JvmField
        val INSTANCE = MoshiBuilderFactory()
    }
}
