/*
 * Shared static ad settings: a flag enabling interstitial loading and placement ids for three ad
 * formats.
 */
package renverio.layout.coc;

public class renverio_const {
    public static boolean isActive_adMob = true;



    public static String FB_INTRESTITIAL_AD_PUB_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID";

    public static String FB_NATIVE_AD_PUB_ID = "YOUR_NATIVE_PLACEMENT_ID";

    public static String FB_BANNER_PUB_ID = "YOUR_BANNER_PLACEMENT_ID";


}
