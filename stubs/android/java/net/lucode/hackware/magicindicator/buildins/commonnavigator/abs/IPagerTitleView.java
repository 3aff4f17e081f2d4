// Stand-in for MagicIndicator's IPagerTitleView: a tab title told how selected it is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** While paging: 1 = fully this page, 0 = fully another page. */
    void onSelectFraction(int index, int totalCount, float fraction);
}
