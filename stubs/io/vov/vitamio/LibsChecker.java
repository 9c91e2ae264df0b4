/*
 * Plain stand-in for the Vitamio video engine (native decoders and a renderer, not served): it lets the
 * player screen run without decoding any video.
 */
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {
    /** The stand-in has no native libraries to check. */
    public static boolean checkVitamioLibs(Activity context) {
        // Always true, unlike Vitamio, which returns false while its native libraries are not yet
        // set up.
        return true;
    }
}
