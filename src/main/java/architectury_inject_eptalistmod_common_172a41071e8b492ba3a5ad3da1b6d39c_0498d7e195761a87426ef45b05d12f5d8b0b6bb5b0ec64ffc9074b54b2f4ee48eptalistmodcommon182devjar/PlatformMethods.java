/*
 * Reports the loader this build targets, returning the fixed string forge on every call.
 */
package architectury_inject_eptalistmod_common_172a41071e8b492ba3a5ad3da1b6d39c_0498d7e195761a87426ef45b05d12f5d8b0b6bb5b0ec64ffc9074b54b2f4ee48eptalistmodcommon182devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
