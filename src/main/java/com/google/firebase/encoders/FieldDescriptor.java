/*
 * Holds a field name and a map of properties that describe one field for an encoder. Equality and
 * hashing use both the name and the map, so two descriptors with the same name but different
 * properties are unequal.
 */
package com.google.firebase.encoders;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor b(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    /**
     * Starts a d_2 builder in mode 0, whose property map stays null until c stores a protobuf
     * value.
     */
    public static d_2 a(String name) {
        return new d_2(name, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares: 31 times the name's hash, plus the
        // map's hash.
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FieldDescriptor{name=");
        sb.append(this.name);
        sb.append(", properties=");
        // Only the property values are printed, not their keys.
        sb.append(this.properties.values());
        sb.append("}");
        return sb.toString();
    }
}
