/*
 * Shares three JsonMapper instances with kinds 25 to 27 and offers a null check that throws
 * NullPointerException carrying the given message.
 */
package io.reactivex.internal.functions;

import ads.vast.JsonMapper;

public abstract class b_2
{

    public static final JsonMapper a = new JsonMapper(25);
    public static final JsonMapper b = new JsonMapper(26);
    public static final JsonMapper c = new JsonMapper(27);

    public static void a(Object obj, String msg) {
        if (obj != null) {
            return;
        }
        throw new NullPointerException(msg);
    }

}
