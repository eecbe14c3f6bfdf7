// Stand-in for the Audience Network SDK (an ad service, not rebuilt): only what the app calls.
package com.facebook.ads;

/**
 * Why an ad failed; the stand-in never fails.
 */
public class AdError {
}
