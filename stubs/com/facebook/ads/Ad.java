// Stand-in for the Audience Network SDK (an ad service, not rebuilt): only what the app calls.
package com.facebook.ads;

/**
 * An ad that the listener callbacks report on.
 */
public interface Ad {
}
