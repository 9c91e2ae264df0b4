/*
 * Stand-in for the RecyclerView adapter helper library that the app was built with (not served by any
 * registry). Only the members that the app calls, under the short names that its code uses.
 */
package com.c.a.a.a;

/**
 * Load-more listener: asked for the next page when the loading row at the end is shown.
 */
public interface g {
    void a();
}
