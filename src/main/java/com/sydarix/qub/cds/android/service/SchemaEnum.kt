/*
 * Three schema kinds, each carrying its own name as its string value.
 */
package com.sydarix.qub.cds.android.service

enum class SchemaEnum(val value: String) {
    PRESENTATION("PRESENTATION"),
    ENTITY("ENTITY"),
    REFERENCE("REFERENCE")
}
