/*
 * Encodes values of type T into an i_2 context, with an added two-argument write method.
 */
package com.google.firebase.encoders;

import java.io.IOException;

public interface h_2<T> extends Encoder<T, i_2> {
    void a(Object value, Object context) throws IOException;
}
