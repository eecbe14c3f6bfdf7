// Stand-in for the Audience Network SDK (an ad service, not rebuilt): only what the app calls.
package com.facebook.ads;

/**
 * Banner ad; the app only declares a field of this type.
 */
public class AdView {
}
