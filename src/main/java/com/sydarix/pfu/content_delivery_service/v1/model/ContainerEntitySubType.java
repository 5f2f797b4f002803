/*
 * Closed set of eight container sub types whose JSON form is each constant's own name. getValue
 * writes that name, and fromValue reads it back by exact match.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The container sub type
 *
 */
public enum ContainerEntitySubType {
	
	COMBO("COMBO"),
	CONTAINER_PARENT("CONTAINER_PARENT"),
	HERO("HERO"),
	LIST("LIST"),
	DYNAMIC_LIST("DYNAMIC_LIST"),
    MOSAIC("MOSAIC"),
    STANDARD("STANDARD"),
    REGIONALIZED("REGIONALIZED");

    private String value;

    ContainerEntitySubType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static ContainerEntitySubType fromValue(String text) {
        // Matching is case-sensitive, so "MOSAIC" returns MOSAIC, while "Mosaic", an unknown
        // string or null falls through to null.
        for (ContainerEntitySubType b : ContainerEntitySubType.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        // A null result here leaves ContainerEntity.subType null, which its @NotNull check then
        // rejects.
        return null;
    }
    
    @JsonValue
    public String getValue() { return value; };

}
