/*
 * Holds the int identifier of one mipmap resource, logo.
 */
package whu.iss.sric.android;

public final class R$mipmap {
    public static final int logo = 0x7f0d0000;

    private R$mipmap() {
    }
}
