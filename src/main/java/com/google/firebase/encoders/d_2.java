/*
 * Builds a FieldDescriptor from a name plus optional properties. Mode 1 creates the property map
 * up front, and any other mode leaves it null. In that null case, c creates the map when it stores
 * a protobuf annotation under the Protobuf class key, and b then turns the current state into a
 * descriptor.
 */
package com.google.firebase.encoders;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.Collections;
import java.util.HashMap;

public class d_2 {
    public final String a;
    public HashMap b;

    public d_2(String name, int mode) {
        if (mode != 1) {
            this.b = null;
            this.a = name;
            return;
        }
        this.a = name;
        this.b = new HashMap<>();
    }

    /**
     * Requires a non-null map, which means mode 1 or an earlier call to c.
     */
    public final void a(String key, String value) {
        this.b.put(key, value);
    }

    public final FieldDescriptor b() {
        // Copies the map before wrapping it, so later puts on this builder do not reach
        // descriptors already built. A null map becomes an empty map.
        return new FieldDescriptor(this.a, this.b == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.b)));
    }

    public final void c(com.google.firebase.encoders.proto.a_2 protobuf) {
        if (this.b == null) {
            this.b = new HashMap<>();
        }
        this.b.put(Protobuf.class, protobuf);
    }
}
