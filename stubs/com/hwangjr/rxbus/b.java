// Stand-in for the collection check shipped in the RxBus library under the name b.
package com.hwangjr.rxbus;

import java.util.Collection;

public class b {

    public static boolean n(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
