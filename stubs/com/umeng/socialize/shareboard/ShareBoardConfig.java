// Stand-in for the Umeng share SDK's share-panel settings.
package com.umeng.socialize.shareboard;

/**
 * Only the cancel-button setting has any effect; position and shape are stored unused.
 */
public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_CIRCULAR = 1;

    int position = SHAREBOARD_POSITION_BOTTOM;
    int menuItemBackgroundShape = BG_SHAPE_CIRCULAR;
    boolean cancelButtonVisible = true;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
        return this;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }
}
