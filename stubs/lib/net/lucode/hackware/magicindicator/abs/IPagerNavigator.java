// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what a MagicIndicator hosts.
package net.lucode.hackware.magicindicator.abs;

/** A navigator shown inside a MagicIndicator; it receives the pager's events. */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator has been added to a MagicIndicator. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
