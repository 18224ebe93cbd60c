/*
 * Event classes posted on the app's event bus; subscribers match on the class type. Each class is
 * a plain carrier, and any public field it has is set once in its constructor.
 */
package com.gallabex.park.system;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 应用事件
 */
public class AppEvent {

    //退出登录
    public static class LogoutEvent {
    }

    //切换底部栏至指定位置
    public static class SwitchBottomBarEvent {
        public int position;

        public SwitchBottomBarEvent(int position) {
            this.position = position;
        }
    }

    //跳转至新的 Fragment 并出栈当前页面
    public static class StartPopEvent {
        public SupportFragment supportFragment;

        public StartPopEvent(SupportFragment supportFragment) {
            this.supportFragment = supportFragment;
        }
    }

    //跳转至新的 Fragment
    public static class StartEvent {
        public SupportFragment supportFragment;

        public StartEvent(SupportFragment supportFragment) {
            this.supportFragment = supportFragment;
        }
    }

    //APP更新提示
    public static class AppUpdateEvent {
    }

    //APP 切换前后台
    public static class AppResumeEvent {
        /**
         * True when the app comes to the foreground. ScheduleTaskService adds online minutes only
         * while the last value it received is true.
         */
        public boolean isResume;

        public AppResumeEvent(boolean isResume) {
            this.isResume = isResume;
        }
    }

    //打开红包事件
    public static class OpenRedPacketEvent {
        /**
         * Online minutes at the moment ScheduleTaskService posts the event, which is 1, 3, 10 or
         * 30.
         */
        public long time;

        public OpenRedPacketEvent(long time) {
            this.time = time;
        }
    }

    //累计挖取次数
    public static class AddDigCounterEvent {
    }

    //挖取失败
    public static class DigFailedEvent {
    }

    //闪电交易发布成功
    public static class FlashTradePublishSuccessEvent {
    }

    //交易发布成功
    public static class TradePublishSuccessEvent {
    }

    //新增人生经历成功
    public static class AddLifeSuccessEvent {
    }
}
