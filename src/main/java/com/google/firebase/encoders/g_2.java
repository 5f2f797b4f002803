/*
 * Writes named fields of an object, one boolean, int, long or object value per call, each keyed by
 * a FieldDescriptor and returning a g_2 for chaining.
 */
package com.google.firebase.encoders;

import java.io.IOException;

public interface g_2 {
    g_2 a(FieldDescriptor descriptor, boolean value) throws IOException;

    g_2 c(FieldDescriptor descriptor, int value) throws IOException;

    g_2 b(FieldDescriptor descriptor, long value) throws IOException;

    g_2 e(FieldDescriptor descriptor, Object value) throws IOException;
}
