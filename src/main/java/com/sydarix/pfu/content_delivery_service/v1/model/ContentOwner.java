/*
 * Fixed set of ten content owner codes, exchanged in JSON as their exact constant names.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ContentOwner {
	
	TVA("TVA"),
	VRAI("VRAI"),
	RADIO("RADIO"),
	INFO("INFO"),
	LIVRE("LIVRE"),
	JDM("JDM"),
	JDQ("JDQ"),
	TVAN("TVAN"),
	TVAPLUS("TVAPLUS"),
	TVAS("TVAS");

    private String value;

    ContentOwner(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Scans the constants in declaration order. An exact match such as "JDQ" returns JDQ, while
     * "jdq", an unlisted code or null returns null rather than throwing.
     */
    @JsonCreator
    public static ContentOwner fromValue(String text) {
        for (ContentOwner b : ContentOwner.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
    
    @JsonValue
    public String getValue() { return value; };

}
