// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): where a title sits.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** A title's bounds in the navigator, and the bounds of its text. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
