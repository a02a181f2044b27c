/*
 * The index constants 0 to 6 pick positions in the CircularProgressView array, whose entries
 * repeat the R$attr identifiers in the same order; the private constructor blocks instances.
 */
package whu.iss.sric.android;

public final class R$styleable {
    public static final int CircularProgressView_backColor = 0x00000000;
    public static final int CircularProgressView_backWidth = 0x00000001;
    public static final int CircularProgressView_progColor = 0x00000002;
    public static final int CircularProgressView_progFirstColor = 0x00000003;
    public static final int CircularProgressView_progStartColor = 0x00000004;
    public static final int CircularProgressView_progWidth = 0x00000005;
    public static final int CircularProgressView_progress = 0x00000006;
    /**
     * For example, CircularProgressView_progWidth is 5, and entry 5 is 0x7f0302f0, the value of
     * R$attr.progWidth.
     */
    public static final int[] CircularProgressView = {0x7f03003f, 0x7f030040, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0, 0x7f0302f1};

    private R$styleable() {
    }
}
