package com.gallabex.park;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallabex.park.enums.NavigatorTab;
import com.gallabex.park.model.User;
import com.gallabex.park.pages.GuideActivity;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.utils.CacheUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vise.xsnow.http.config.HttpGlobalConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import parkserver.ParkServer;

/** Shared by the tests and the start example: the backend replacement, the app from its start, and waiting for the network. */
public final class AppHarness {
    private static ParkServer server;
    private static String serverUrl;
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static int phones;
    private static final AtomicInteger ioTasks = new AtomicInteger();

    /**
     * One server for each Robolectric sandbox (a test with another @GraphicsMode gets its own); the app finds
     * it through the park.baseUrl setting, pointed at it on every call. Call before the app starts (@BeforeClass).
     */
    public static synchronized ParkServer server() {
        if (server == null) {
            RxJavaPlugins.setIoSchedulerHandler(AppHarness::counting);
            server = new ParkServer();
            try {
                serverUrl = server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(HttpGlobalConfig.BASE_URL_PROPERTY, serverUrl);
        return server;
    }

    /**
     * A new account on the server, signed in on the app the way LoginFragment leaves it (login
     * state, token and user cached). Call once the app has started (after the guide).
     */
    public static JsonObject signIn() {
        JsonObject user = server().newUser("139" + (10000000 + phones++), "abc123");
        String token = server().session(user);
        CacheUtil.updateLoginState(true);
        CacheUtil.updateToken(token);
        CacheUtil.updateUser(new Gson().fromJson(user, User.class));
        return user;
    }

    /** Launches the app from GuideActivity, as a first-time or a returning user. */
    public static GuideActivity launch(boolean firstTime) {
        // The tab fragments live for the process (NavigatorTab); the activities an earlier test
        // left open are closed first, as a person's leaving the app would.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        if (firstTime) {
            newProcess();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("memopark", 0)
                .edit().putBoolean("first_enter", firstTime).commit();
        return open(Robolectric.buildActivity(GuideActivity.class));
    }

    /** The activity that the given one started, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return open(Robolectric.buildActivity(type, intent));
    }

    private static <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper, its delayed work and the network until the server has been quiet for a while. */
    /** The io scheduler, counting the tasks (the app's requests) not yet done, so settle() can wait for them. */
    private static Scheduler counting(Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        AtomicBoolean done = new AtomicBoolean();
                        ioTasks.incrementAndGet();
                        Runnable finish = () -> {
                            if (done.compareAndSet(false, true)) {
                                ioTasks.decrementAndGet();
                            }
                        };
                        Disposable task = worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                finish.run();
                            }
                        }, delay, unit);
                        return Disposables.fromAction(() -> {
                            task.dispose();
                            finish.run();
                        });
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }

    public static void settle() {
        long quietSince = System.currentTimeMillis();
        int seen = server().requestCount();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (server().requestCount() != seen || ioTasks.get() > 0) {
                seen = server().requestCount();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The texts a person sees under a view. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first view of a type under a root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Goes from a first launch through the legal dialog and the guide into MainActivity. */
    public static MainActivity throughGuide() {
        GuideActivity guide = launch(true);
        View agree = dialogView(guide, R.id.tvAgree);
        click(agree);
        androidx.viewpager.widget.ViewPager pages = find(guide.findViewById(R.id.myBanner), androidx.viewpager.widget.ViewPager.class);
        for (int i = 1; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
            settle();
        }
        click(guide, R.id.tvNext);
        return next(guide, MainActivity.class);
    }

    /** The page on top: the view of the last fragment shown in the activity. */
    public static View topPage(FragmentActivity activity) {
        View top = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().isShown()) {
                top = f.getView();
            }
        }
        return top;
    }

    /** A view inside the dialog fragment that an activity, or one of its fragments, shows. */
    public static View dialogView(FragmentActivity activity, int id) {
        View view = dialogView(activity.getSupportFragmentManager(), id);
        if (view == null) {
            throw new AssertionError("no dialog shows view " + id);
        }
        return view;
    }

    private static View dialogView(androidx.fragment.app.FragmentManager fm, int id) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
            View view = f.isAdded() ? dialogView(f.getChildFragmentManager(), id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** A view of the page on top. */
    public static <T extends View> T on(FragmentActivity activity, int id) {
        return topPage(activity).findViewById(id);
    }

    /** Puts a gift in a user's bag on the server, as a purchase in the mall would. */
    public static void bag(JsonObject user, int skuId, int spuId, String name, int count) {
        JsonObject item = new JsonObject();
        item.addProperty("id", skuId);
        item.addProperty("goodsSkuId", skuId);
        item.addProperty("goodsSpuId", spuId);
        item.addProperty("goodsSpuName", name);
        item.addProperty("goodsCount", count);
        com.google.gson.JsonArray bag = new com.google.gson.JsonArray();
        bag.add(item);
        user.add("bag", bag);
    }

    /** The activity made again with its saved state, as a turn of the screen does; the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                T turned = (T) controller.recreate().get();
                settle();
                return turned;
            }
        }
        throw new AssertionError(activity + " is not open");
    }

    /** Closes the app's activities, as a person's leaving does; then opens type with the intent from outside (a link), when given. */
    public static <T extends Activity> T leave(Class<T> type, Intent intent) {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        return type == null ? null : open(Robolectric.buildActivity(type, intent));
    }

    /** The text of the last toast, or null; ToastUtils shows its text in a view of its own. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : String.join("", texts(toast.getView()));
    }

    /** The shown view under a root whose text is the given one. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text as a person would: the nearest view around it that handles clicks (a list row, a tab). */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the text in the newest showing dialog that has it (a confirm button). */
    public static void tapInDialog(String text) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && withText(root, text) != null) {
                tap(root, text);
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    /** Turns the wheel of the picker shown last to the item at index and confirms it. */
    public static void pick(int index) {
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, android.widget.NumberPicker.class).setValue(index);
        tap(picker, "确定");
    }

    /** Slides the slider captcha shown last home, onto its gap, as a person does. */
    public static void slideHome() {
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.SeekBar bar = find(find(dialog, com.luozm.captcha.Captcha.class), android.widget.SeekBar.class);
        android.widget.SeekBar.OnSeekBarChangeListener slider = shadowOf(bar).getOnSeekBarChangeListener();
        slider.onStartTrackingTouch(bar);
        bar.setProgress(bar.getSecondaryProgress());
        slider.onStopTrackingTouch(bar);
        settle();
    }

    /** A first launch is a new install, so a new process: what the process keeps (the tab fragments, the game button) is made anew. */
    private static void newProcess() {
        for (NavigatorTab tab : NavigatorTab.values()) {
            try {
                tab.fragment = tab.fragment.getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        com.gallabex.park.utils.XToastUtils.xToast = null;
    }
}
