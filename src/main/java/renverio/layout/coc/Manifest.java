/*
 * Declares the app's custom C2D_MESSAGE permission name as a string constant.
 */
package renverio.layout.coc;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "renverio.layout.coc.permission.C2D_MESSAGE";
    }
}
