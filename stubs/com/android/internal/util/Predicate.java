/*
 * Stand-in for the platform's hidden interface com.android.internal.util.Predicate, which Fresco
 * 1.3.0's caches (fbcore AndroidPredicates, imagepipeline MemoryCache) use and which the SDK 35
 * android-all jar no longer holds.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
