/*
 * Reports the loader this build targets, always the fixed string "neoforge".
 */
package architectury_inject_throwandesite1211_common_b628dba11ef643cd80c1749060bc4000_05bed1d4d85d8e00cdad7a341b7267a0325227dd0e131ea78f76986a36b3d306throwandesitecommon1211110devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
