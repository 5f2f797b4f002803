package com.longtailvideo.jwplayer.modules;

/**
 * Stand-in for the JW Player SDK's IMA module marker (not served here): the app bundles the IMA
 * plug-in's code (ads/ima*, ads2), and OptionalModule.IMA finds the module by this class.
 */
public final class ImaModuleIndicator {
    private ImaModuleIndicator() {
    }
}
