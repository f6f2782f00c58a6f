/*
 * Routes Runnables onto the main thread, onto long-lived handler threads keyed by name, or onto
 * one shared bounded thread pool. Handler threads live in a static map guarded by the class lock,
 * and each is started on first request and replaced if it has died. The pool is built lazily under
 * mThreadPoolLock on the first submission and then reused. Posts and removals for a named thread
 * both go through getHandlerThread, so a removal can itself start a thread.
 */
package com.veldenor.appframework.core.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {
    public final static String BackgroundThread = "rd_Background_HandlerThread";//默认后台线程，优先级低于UI线程
    public final static String NormalThread = "rd_normal_HandlerThread";//平等线程，和UI线程平等
    public final static String RealTimeThread = "rd_RealTime_HandlerThread";//即时线程，优先级高
    public static Object mThreadPoolLock = new Object();
    public static ThreadPoolExecutor mThreadPoolExecutor = null;
    private static Map<String, BaseHandleThread> mHandlerThread = new HashMap<>();
    private static final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Any string works as a type: an unknown name gets its own thread at default priority. A
     * cached thread that is no longer alive is replaced by a fresh started one, so callers do not
     * receive a dead thread.
     */
    public synchronized static BaseHandleThread getHandlerThread(String type) {
        BaseHandleThread handlerThread = mHandlerThread.get(type);
        if (handlerThread == null) {
            handlerThread = new BaseHandleThread(type, getThreadPriority(type));
            handlerThread.start();
            mHandlerThread.put(type, handlerThread);
        } else if (!handlerThread.isAlive()) {
            handlerThread = new BaseHandleThread(type, getThreadPriority(type));
            handlerThread.start();
            mHandlerThread.put(type, handlerThread);
        }
        return handlerThread;
    }

    private static int getThreadPriority(String threadType) {
        // Background maps to THREAD_PRIORITY_BACKGROUND and RealTime to
        // THREAD_PRIORITY_FOREGROUND; NormalThread or any other name falls through to
        // THREAD_PRIORITY_DEFAULT.
        int priority = Process.THREAD_PRIORITY_DEFAULT;
        if (ThreadManager.BackgroundThread.equals(threadType)) {
            priority = Process.THREAD_PRIORITY_BACKGROUND;
        } else if (ThreadManager.RealTimeThread.equals(threadType)) {
            priority = Process.THREAD_PRIORITY_FOREGROUND;
        }
        return priority;
    }

    public static Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public static void removeUIRunnable(Runnable base) {
        // Cancels only pending main-handler posts of this exact Runnable instance; one already
        // running is unaffected.
        mainThreadHandler.removeCallbacks(base);
    }

    /*后台线程start*/
    public static void runToBackgroundThread(Runnable base) {
        runToBackgroundThread(base, 0);
    }

    public static void runToBackgroundThread(Runnable base, long delay) {
        // A delay of 0 still queues behind work already posted to that thread rather than running
        // inline.
        getHandlerThread(BackgroundThread).getHandler().postDelayed(base, delay);
    }

    public static void removeBackgroundThreadRunnable(Runnable base) {
        // Goes through getHandlerThread, so this creates and starts the background thread if it
        // does not exist yet.
        getHandlerThread(BackgroundThread).getHandler().removeCallbacks(base);
    }
    /*后台线程end*/

    /*和UI平等的线程start*/
    public static void runToNormalThread(Runnable base) {
        runToNormalThread(base, 0);
    }

    public static void runToNormalThread(Runnable base, long delay) {
        getHandlerThread(NormalThread).getHandler().postDelayed(base, delay);
    }
    /*和UI平等的线程end*/

    /*实时线程start*/
    public static void runToRealtimeThread(Runnable base) {
        runToRealtimeThread(base, 0);
    }

    public static void runToRealtimeThread(Runnable base, long delay) {
        getHandlerThread(RealTimeThread).getHandler().postDelayed(base, delay);
    }

    public static void runTRealTimeThread(Runnable base) {
        runTRealTimeThread(base, 0);
    }

    public static void runTRealTimeThread(Runnable base, long delay) {
        getHandlerThread(RealTimeThread).getHandler().postDelayed(base, delay);
    }
    /*实时线程end*/

    /*主线程start*/
    public static void runToMainThread(Runnable base) {
        runToMainThread(base, 0);
    }

    public static void runToMainThread(Runnable base, long delay) {
        getMainThreadHandler().postDelayed(base, delay);
    }
    /*主线程end*/

    /*线程池处理任务start*/
    public static void runToThreadPool(Runnable base) {
        synchronized (mThreadPoolLock) {
            if (mThreadPoolExecutor == null) {
                // Sizing example: with 8 processors there are 8 core threads. Extra tasks wait in
                // the queue of 300, and only once it is full does the pool grow toward 68 threads.
                // With 68 threads busy and 300 tasks waiting, execute throws
                // RejectedExecutionException.
                int corePoolSize = Runtime.getRuntime().availableProcessors();
                int maxpoolSize = 68;
                long keepAliveTime = 20;
                mThreadPoolExecutor = new ThreadPoolExecutor(
                        corePoolSize,//最小线程数
                        maxpoolSize,//最大线程数
                        keepAliveTime,//线程池中的线程数量大于corePoolSize的时候，如果这时没有新的任务提交，
                        // 核心线程外的线程不会立即销毁，而是会等待，直到等待的时间超过了keepAliveTime
                        TimeUnit.SECONDS,//线程等待的时间
                        new LinkedBlockingQueue<Runnable>(300));//等待队列
            }
        }
        mThreadPoolExecutor.execute(base);
    }

    public static void removeRunnable(Runnable base) {
        if (mThreadPoolExecutor != null) {
            // ThreadPoolExecutor.remove drops the task only while it is still queued, leaving
            // running or finished tasks alone; before the first submission this does nothing.
            mThreadPoolExecutor.remove(base);
        }
    }
    /*线程池处理任务end*/
}
