/*
 * Sets up the process-wide application object: at creation it configures language, logging,
 * networking and title bars, loads the saved user, starts tracking activities, and initialises the
 * chat UI kit and crash reporting. A lifecycle callback registered in onCreate feeds a
 * synchronized list of live activities. The push, pop, find and finish helpers treat that list as
 * a stack whose last element is the top activity. The same callback drives a counter that flags
 * when the app goes to the background. The chat kit gets providers that turn its synchronous
 * profile lookups into blocking waits on the callback-based user and group fetches at the end of
 * the class.
 */
package com.callevex.ballen

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.fm.openinstall.OpenInstall
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMOptions
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.common.helper.EasePreferenceManager
import com.hyphenate.easeui.feature.chat.activities.EaseChatActivity
import com.hyphenate.easeui.feature.thread.EaseChatThreadActivity
import com.hyphenate.easeui.interfaces.EaseConnectionListener
import com.hyphenate.easeui.model.EaseGroupProfile
import com.hyphenate.easeui.model.EaseProfile
import com.hyphenate.easeui.provider.EaseCustomActivityRoute
import com.hyphenate.easeui.provider.EaseGroupProfileProvider
import com.hyphenate.easeui.provider.EaseUserProfileProvider
import com.hyphenate.util.EMLog
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.im.ChatActivity
import com.callevex.ballen.im.ChatThreadActivity
import com.callevex.ballen.view.BallenTitleBarFactory
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.yariksoffice.lingver.Lingver
import com.veldenor.appframework.base.AppFrameWorkApplication
import com.veldenor.appframework.config.AppFrameWorkConstant
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.NetConfiguration
import com.veldenor.appframework.network.RetrofitManager
import com.veldenor.appframework.util.FileUtil
import com.veldenor.appframework.widget.titlebar.TitleBarConfig
import com.veldenor.baselib.utils.Logger
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import java.util.Collections
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

class BallenApplication : AppFrameWorkApplication() {

    /**
     * Activities in creation order, with the last element treated as the current one. The
     * synchronized wrapper guards single calls, while getTopActivity and getTopActivityName lock
     * on the list itself so their size read and index use see the same contents.
     */
    private val mActivitys = Collections.synchronizedList(LinkedList<Activity>())
    /**
     * Set to true by onActivityStopped once runCont falls to zero; read through isAppBackground.
     */
    var appBackground = false

    /**
     * Runs when the application object is constructed, before onCreate, so every
     * SmartRefreshLayout created afterwards gets the classic header and footer by default.
     */
    init {
        //设置全局刷新初始化
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.setRefreshHeader(ClassicsHeader(context))
            layout.setRefreshFooter(ClassicsFooter(context))
        }
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

    }

    override fun onCreate() {
        super.onCreate()
        EMLog.debugMode = true
        // Configuration comes first, then the stored user, then the lifecycle listener, which is
        // in place before any activity of the app is created.
        initConfig()
        UserInfoManager.readUserInfoFromMMKV()
        registerActivityListener()
        initIm()
        OpenInstall.preInit(this)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    fun initIm() {
        // Init EMClient and get preference settings.
        val options = EMOptions()
        // acceptInvitationAlways false makes group invitations wait for an explicit accept, and
        // requireDeliveryAck true asks the server for delivery receipts on sent messages.
        options.appKey = "YOUR_EASEMOB_APP_KEY"
        options.acceptInvitationAlways = false
        options.requireDeliveryAck = true
        EaseIM.init(this, options)
        // The kit passes each intent for one of its own screens through this route. Intents for
        // its chat and thread screens are retargeted to the app's ChatActivity and
        // ChatThreadActivity, keeping their extras, and any other intent is returned unchanged.
        // Example: an intent for EaseChatActivity comes back pointing at ChatActivity.
        EaseIM.setCustomActivityRoute(object : EaseCustomActivityRoute {
            override fun getActivityRoute(intent: Intent): Intent? {
                 when(intent.component?.className){
                     EaseChatActivity::class.java.name -> {
                         intent.setClass(this@BallenApplication, ChatActivity::class.java)
                     }
                     EaseChatThreadActivity::class.java.name -> {
                         intent.setClass(this@BallenApplication, ChatThreadActivity::class.java)
                     }
                     else -> {

                     }
                 }
                return intent
            }
        })
        EaseIM.setUserProfileProvider(object : EaseUserProfileProvider {
            override fun getUser(userId: String?): EaseProfile? {
                // The kit asks for a profile synchronously, so getUserInfo is awaited with
                // runBlocking on whichever thread calls this. A null or empty id returns null
                // without a server request.
                if (userId.isNullOrEmpty()) return null
                return runBlocking {
                    getUserInfo(userId)
                }
            }

            override fun fetchUsers(
                userIds: List<String>,
                onValueSuccess: ((List<EaseProfile?>?) -> Unit)
            ) {

            }
        })
        EaseIM.setGroupProfileProvider(object : EaseGroupProfileProvider {
            override fun getGroup(id: String?): EaseGroupProfile? {
                // Same pattern as getUser: a null or empty id gives null, otherwise the two-step
                // group fetch in getGroupInfo is awaited with runBlocking.
                if (id.isNullOrEmpty()) return null
                return runBlocking {
                    getGroupInfo(id)
                }
            }

            override fun fetchGroups(
                groupIds: List<String?>,
                onValueSuccess: (List<EaseGroupProfile?>?) -> Unit
            ) {

            }

        })
        // Logs the error codes of disconnects and logouts; onLogout also keeps the base class
        // behaviour through super.
        EaseIM.addConnectionListener(object : EaseConnectionListener() {
            override fun onConnected() {

            }

            override fun onDisconnected(errorCode: Int) {
                Log.e("app", "onDisconnected: $errorCode")
            }

            override fun onLogout(errorCode: Int, info: String?) {
                super.onLogout(errorCode, info)
                Log.e("app", "onLogout: $errorCode")
            }
        })
        // The dark-theme choice saved under isBlack is applied app-wide through AppCompat's
        // default night mode, which covers every activity created afterwards.
        val isBlack = EasePreferenceManager.getInstance().getBoolean("isBlack")
        AppCompatDelegate.setDefaultNightMode(if (isBlack) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }

    companion object {
        /**
         * Cached after the first successful lookup in getInstance.
         */
        private var sInstance: BallenApplication? = null
        private var sMainThreadHandler: Handler? = null

        @JvmStatic
        fun getInstance(): BallenApplication? {
            // Fills sInstance lazily by calling ActivityThread.currentApplication through
            // reflection. If the call fails or returns an Application of another type, sInstance
            // stays null, null is returned and the next call tries again.
            if (sInstance == null) {
                try {
                    val activityThread = Class.forName("android.app.ActivityThread")
                    val method = activityThread.getMethod("currentApplication")
                    val obj = method.invoke(null)
                    if (obj is BallenApplication) {
                        sInstance = obj
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return sInstance
        }

        @JvmStatic
        fun postDelayed(runnable: Runnable?, delayMillis: Long) {
            // Uses the framework's own main-thread Handler, found by reflection. A null runnable
            // is ignored, and if the handler cannot be found the post does nothing.
            if (sMainThreadHandler == null) {
                getMainThreadHandler()
            }
            runnable?.let {
                sMainThreadHandler?.postDelayed(runnable, delayMillis)
            }
        }

        private fun getMainThreadHandler() {
            try {
                val activityThread = Class.forName("android.app.ActivityThread")
                // Reads the static sMainThreadHandler field of ActivityThread. field.get receives
                // the class object, which reflection ignores for static fields. A value that is
                // not a Handler leaves the cache unset.
                val field = activityThread.getDeclaredField("sMainThreadHandler")
                field.setAccessible(true)
                val obj = field.get(activityThread)
                sMainThreadHandler = if (obj is Handler) {
                    obj
                } else {
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initConfig() {
        // Starts Lingver with Chinese as the initial locale.
        Lingver.init(this, "zh");

        // Verbose-level logging, written to ballen.txt inside FileUtil.LOG_DIR.
        Logger.initLogger(Log.VERBOSE,true,
            FileUtil.LOG_DIR + File.separator + "ballen.txt")

        RetrofitManager.getInstance().init(NetConfiguration.instance)

        AppFrameWorkConstant.PIC_SAVE_DIR_NAME = "ballen"

        // FileProvider only serves content URIs whose authority matches a provider declared with
        // that authority, so this string has to agree with that declaration.
        AppFrameWorkConstant.FILE_PROVIDER_AUTHORITY = "com.callevex.ballen.fileprovider"

        TitleBarConfig.setTitleBarFactory(BallenTitleBarFactory())
    }

    /**
     * ActivityList
     */
    fun pushActivity(activity: Activity) {
        // Called from onActivityCreated. The same activity is added again if it is pushed twice.
        mActivitys.add(activity)
        Log.d("xyp", "activityList:size:${mActivitys.size}")
    }

    /**
     * activity退出
     *
     * @param activity
     */
    fun popActivity(activity: Activity) {
        // remove drops only the first matching reference. An activity not in the list is ignored.
        mActivitys.remove(activity)
        Log.d("xyp", "activityList:size:${mActivitys.size}")
    }

    /**
     * 获取当前Activity
     *
     * @return
     */
    fun currentActivity(): Activity? {
        // Returns the most recently created tracked activity, or null when none are tracked.
        return if (mActivitys.isEmpty()) {
            null
        } else mActivitys[mActivitys.size - 1]
    }

    /**
     * finish当前Activity
     */
    fun finishCurrentActivity() {
        val currentActivity = currentActivity()
        currentActivity?.let { finishActivity(it) }
    }

    /**
     * 结束指定的Activity
     *
     * @param activity
     */
    fun finishActivity(activity: Activity) {
        // Removing before finish means that when onActivityDestroyed later runs for this activity,
        // its contains check fails and popActivity is skipped.
        mActivitys.remove(activity)
        activity.finish()
    }

    /**
     * 结束指定类名的Activity
     *
     * @param cls
     */
    fun finishActivity(cls: Class<*>) {
        // 遍历副本，finishActivity 会从列表中移除元素
        val iterator: Iterator<Activity> = mActivitys.toList().iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Only an exact class match counts, so subclasses of cls stay open. Every matching
            // instance is finished; for example, two stacked ChatActivity screens both close.
            if (activity.javaClass == cls) {
                finishActivity(activity)
            }
        }
    }

    /**
     * 查找指定类名的Activity
     *
     * @param cls
     * @return
     */
    fun findActivity(cls: Class<*>): Activity? {
        // Scans from the oldest entry, so with several instances of cls the first one created is
        // returned.
        val iterator: Iterator<Activity> = mActivitys.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (activity.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    /**
     * 获取启动Activity类，任务栈中的最上层
     */
    fun getTopActivity(): Activity? {
        synchronized(mActivitys) {
            // size holds the last index, which is -1 for an empty list and leads to the null
            // branch.
            val size = mActivitys.size - 1
            return if (size < 0) {
                null
            } else mActivitys[size]
        }
    }

    /**
     * 获取当前最上层Activity的包名+类名
     */
    fun getTopActivityName(): String? {
        synchronized(mActivitys) {
            val size = mActivitys.size - 1
            return if (size < 0) {
                null
            } else mActivitys[size].javaClass.name
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        // Finishes every tracked activity and then clears the list. The onActivityDestroyed
        // callbacks that follow hit the empty-list early return.
        for (i in mActivitys) {
            i.finish()
        }
        mActivitys.clear()
    }

    /**
     * app全部退出
     */
    fun appExit() {
        // Any exception thrown while finishing is printed rather than passed to the caller.
        try {
            finishAllActivity()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Incremented on both start and resume and decremented on both pause and stop, so each
     * foreground activity adds 2. Example with one activity: started 1, resumed 2, paused 1,
     * stopped 0, which sets appBackground.
     */
    var runCont = 0

    private fun registerActivityListener() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Android dispatches this pre-create callback only on API 29 and above. Activities
                // other than the four listed get a transparent status bar with dark icons, not
                // fitted to system windows, before their own onCreate runs. The listed ones set up
                // their bars themselves.
                if(!arrayOf(MainActivity::class.java, ChatActivity::class.java,
                        PictureSelectorSupporterActivity::class.java, MatisseActivity::class.java).contains(activity::class.java)){
                    ImmersionBar.with(activity)
                        .fitsSystemWindows(false) //使用该属性,必须指定状态栏颜色
                        .statusBarColor(android.R.color.transparent)
                        .statusBarDarkFont(true)
                        .hideBar(BarHide.FLAG_SHOW_BAR)
                        .init()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Every created activity is tracked here, including ones from third-party
                // libraries such as the picture pickers.
                pushActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                runCont++
            }

            override fun onActivityResumed(activity: Activity) {
                runCont++
            }

            override fun onActivityPaused(activity: Activity) {
                runCont--
            }

            override fun onActivityStopped(activity: Activity) {
                // Reaching zero here means no started activity remains.
                runCont--
                if (0 == runCont) {
                    appBackground = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            // Covers activities that end without going through finishActivity, for example by the
            // back button. The empty check and the contains test skip activities that were already
            // removed.
            override fun onActivityDestroyed(activity: Activity) {
                if (mActivitys.isEmpty()) {
                    return
                }
                if (mActivitys.contains(activity)) {
                    popActivity(activity)
                }
            }
        })
    }

    /**
     * 获取app是否在后台
     *
     * @return
     */
    fun isAppBackground(): Boolean {
        return appBackground
    }


    /**
     * Bridges the SDK callback into a coroutine by fetching one user by id. It resumes with a
     * profile built from the first returned entry, passing the nickname both as the name and as
     * the fourth argument. An empty result or an error resumes with null instead of throwing.
     */
    suspend fun getUserInfo(userId: String): EaseProfile? = suspendCancellableCoroutine { continuation ->
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(
            arrayOf(userId),
            object : EMValueCallBack<Map<String, EMUserInfo>> {
                override fun onSuccess(value: Map<String, EMUserInfo>?) {
                    value?.values?.firstOrNull()?.let { info ->
                        continuation.resume(
                            EaseProfile(
                                userId,
                                info.nickname,
                                info.avatarUrl,
                                info.nickname
                            )
                        )
                    } ?: continuation.resume(null)
                }
                override fun onError(error: Int, errorMsg: String?) {
                    continuation.resume(null)
                }
            }
        )
    }

    /**
     * Maps three fixed usernames to hard-coded profiles; any other name, or null, gives null.
     */
    fun getLocalGroupMemberInfo(username: String?): EaseProfile?{
        return when(username){
            "lxm" -> EaseProfile("lxm", "大威天龙", "https://a1.easemob.com/easemob/chatroom-uikit/chatfiles/16bc4980-79f9-11ee-b272-3568dd301252")
            "apex" -> EaseProfile("apex", "房主Host", "https://a1.easemob.com/easemob/chatroom-uikit/chatfiles/b837f7b0-79f8-11ee-b817-23850e48ca47")
            "apex1" -> EaseProfile("apex1", "测试昵称", "https://a1.easemob.com/easemob/chatroom-uikit/chatfiles/99296020-79f8-11ee-8475-c7a7b59db79f")
            else -> null
        }
    }



    /**
     * Two chained server calls: first the group itself, then custom member attributes for its
     * users. It resumes with a profile for the first member other than the current user, carrying
     * a nested profile for the current user. A failure in either call resumes with null.
     */
    suspend fun getGroupInfo(groupId: String): EaseGroupProfile? = suspendCancellableCoroutine { continuation ->
        EMClient.getInstance().groupManager().asyncGetGroupFromServer(groupId, object : EMValueCallBack<EMGroup> {
            override fun onSuccess(value: EMGroup?) {
                //此处一个业务需求，群成员，显示另外一个人的资料
                value?.let { group ->
                    val members: MutableList<String> = group.members
                    // The owner and the current user are added so their attributes are requested
                    // as well. distinct dedupes only the request list; members keeps the
                    // duplicates. Example: members [me, x] with owner x gives members [me, x, x,
                    // me] and userIds [me, x].
                    members.add(group.owner)
                    members.add(EMClient.getInstance().currentUser)
                    val userIds = members.distinct().toMutableList()
                    EMClient.getInstance().groupManager().asyncFetchGroupMembersAttributes(
                        groupId,
                        userIds,
                        arrayListOf("nm_nickname", "nm_avatar", "gk_nickname", "gk_avatar", "is_nm", "hx_username", "bottle_id", "jiyu_userId"),
                        object : EMValueCallBack<Map<String, Map<String, String>>> {
                            override fun onSuccess(values: Map<String, Map<String, String>>?) {
                                Log.e("AAAA", "onSuccess===$values")
                                val currentUser = EMClient.getInstance().currentUser
                                // 展示除当前用户以外的第一个成员
                                members.remove(currentUser)
                                val showUserId = members.first()
                                val profile = EaseGroupProfile(groupId).apply {
                                    this.showUserId = showUserId
                                    // Fields are filled only when that user has a non-empty
                                    // attribute map, and missing keys become empty strings. is_nm
                                    // marks the user anonymous when it is absent or exactly
                                    // "true"; any other value, such as "false", makes the user
                                    // non-anonymous.
                                    values?.get(showUserId)?.takeIf { it.isNotEmpty() }?.let { attrs ->
                                        name = attrs["nm_nickname"] ?: ""
                                        avatar = attrs["nm_avatar"] ?: ""
                                        hxUsername = attrs["hx_username"] ?: ""
                                        bottleId = attrs["bottle_id"] ?: ""
                                        jiyuUserId = attrs["jiyu_userId"] ?: ""
                                        isAnonymous = attrs["is_nm"]?.let { it == "true" } ?: true
                                    }
                                }
                                // Same mapping for the current user's own attributes. The result
                                // is attached to the shown profile as currentUserProfile.
                                val currentUserProfile = EaseGroupProfile(groupId).apply {
                                    this.showUserId = currentUser!!
                                    values?.get(currentUser)?.takeIf { it.isNotEmpty() }?.let { attrs ->
                                        name = attrs["nm_nickname"] ?: ""
                                        avatar = attrs["nm_avatar"] ?: ""
                                        hxUsername = attrs["hx_username"] ?: ""
                                        bottleId = attrs["bottle_id"] ?: ""
                                        jiyuUserId = attrs["jiyu_userId"] ?: ""
                                        isAnonymous = attrs["is_nm"]?.let { it == "true" } ?: true
                                    }
                                }
                                profile.currentUserProfile = currentUserProfile
                                continuation.resume(profile)
                            }

                            override fun onError(error: Int, errorMsg: String) {
                                continuation.resume(null)
                            }
                        }
                    )
                } ?: continuation.resume(null)
            }
            override fun onError(error: Int, errorMsg: String?) {
                continuation.resume(null)
            }
        })
    }
}
