/*
 * Writes single boolean or string values, each call returning an i_2 so that calls can be chained.
 */
package com.google.firebase.encoders;

import java.io.IOException;

public interface i_2 {
    i_2 f(boolean value) throws IOException;

    i_2 d(String value) throws IOException;
}
