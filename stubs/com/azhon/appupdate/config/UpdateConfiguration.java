// Stand-in for AppUpdate 3.x's UpdateConfiguration: the options the download manager follows.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    public boolean enableLog = true;
    public boolean jumpInstallPage = true;
    public boolean showNotification = true;
    public boolean showBgdToast = true;
    public int dialogProgressBarColor;
    public boolean forcedUpgrade;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfiguration setDialogProgressBarColor(int color) {
        this.dialogProgressBarColor = color;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }
}
