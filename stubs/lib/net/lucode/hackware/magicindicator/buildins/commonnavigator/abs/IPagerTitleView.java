// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title of the common navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title view that follows the pager: selected, deselected, and how far it is entered or left. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** @param leavePercent 0 to 1, how far the page of this title has been left */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** @param enterPercent 0 to 1, how far the page of this title has been entered */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
