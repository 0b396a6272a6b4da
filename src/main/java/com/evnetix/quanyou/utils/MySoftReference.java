package com.evnetix.quanyou.utils;

import java.lang.ref.SoftReference;

/**
 * Raw SoftReference whose overrides only delegate to super, so the referent may be cleared under
 * memory pressure.
 */
public class MySoftReference extends SoftReference {


    public MySoftReference(Object referent) {
        super(referent);
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public Object get() {
        return super.get();
    }
}
