// Stand-in for 47deg SwipeListView's listener base (BaseSwipeListViewListener, under the name the
// code calls): every callback does nothing unless overridden.
package com.fortysevendeg.swipelistview;

public class a_2 {
    public void onOpened(int position, boolean toRight) { }
    public void onClosed(int position, boolean fromRight) { }
    public void onListChanged() { }
    public void onMove(int position, float x) { }
    public void onStartOpen(int position, int action, boolean right) { }
    public void onStartClose(int position, boolean right) { }
    public void onClickFrontView(int position) { }
    public void onClickBackView(int position) { }
    public void onDismiss(int[] reverseSortedPositions) { }
}
