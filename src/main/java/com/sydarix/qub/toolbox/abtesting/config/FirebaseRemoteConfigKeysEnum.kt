/*
 * Enumerates remote config keys, each paired with its string value; one entry exists.
 */
package com.sydarix.qub.toolbox.abtesting.config

enum class FirebaseRemoteConfigKeysEnum(val value: String) {
    UNIT_TEST_CONFIG_KEY("unit_test_config_key")
}
