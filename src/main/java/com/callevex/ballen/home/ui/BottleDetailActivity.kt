/*
 * Shows one bottle post with its comment thread and lets the user like it, comment or reply,
 * report, share and open a private chat with the author or a commenter. Data comes in through
 * PLPFragmentVM LiveData: seeBottle fills bottleDetail, whose observer draws the header and hands
 * the comments to CommentListAdapter, and deletes, follows and replies end by calling seeBottle
 * again to reload. Reply state lives in parent_id and target_id, where both zero means a new
 * top-level comment, and resetEditInput sets them back to zero after each send or dismissal.
 * Adapter actions arrive through handleEvent on the event bus, while the bottom input panel is
 * driven by InputViewHolder and KeyBoardUtil height callbacks.
 */
package com.callevex.ballen.home.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.draggable.library.extension.ImageViewerHelper
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.hyphenate.easeui.feature.chat.activities.EaseChatActivity
import com.hyphenate.easeui.feature.chat.enums.EaseChatType
import com.hyphenate.easeui.ui.DialogBottleShare
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityBottleDetailBinding
import com.callevex.ballen.home.adapter.CommentListAdapter
import com.callevex.ballen.home.dialog.ReportDialogUtils
import com.callevex.ballen.home.vm.PLPFragmentVM
import com.callevex.ballen.me.ui.ReportActivity
import com.callevex.ballen.utils.GlideUtil
import com.callevex.ballen.utils.checkTeenager
import com.callevex.ballen.widget.emoji.FaceTextUtil
import com.callevex.ballen.widget.emoji.InputViewHolder
import com.callevex.ballen.widget.emoji.KeyBoardUtil
import com.veldenor.appframework.bean.CommentsBean
import com.veldenor.appframework.bean.entity.BottleDetail
import com.veldenor.appframework.bean.entity.Comment
import com.veldenor.appframework.bean.entity.CommentX
import com.veldenor.appframework.event.EventCost
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.eventbus.EventBusUtil
import com.yxp.permission.util.lib.PermissionUtil
import com.yxp.permission.util.lib.callback.PermissionResultCallBack
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implements AMapLocationListener and KeyBoardHeightListener so the location client and
 * KeyBoardUtil can pass `this` and call back into the activity.
 */
class BottleDetailActivity : BaseMVVMActivity<PLPFragmentVM, ActivityBottleDetailBinding>(),
    AMapLocationListener, KeyBoardUtil.KeyBoardHeightListener {
     /**
      * Filled from the "id" extra in initIntent; every seeBottle call uses it as a string, and it
      * stays 0 when the extra is absent.
      */
     var bottleId = 0
     /**
      * Set by the bottleDetail observer; the like button mutates this same object in place, so its
      * counts can differ from the view model's copy until the next reload.
      */
     var bottleDetail : BottleDetail?=null
    private var latitude = 0.0
    private var longitude =0.0
    private var mInputViewHolder: InputViewHolder? = null
    private var mKeyBoardUtil: KeyBoardUtil? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    var parent_id=0
    var target_id =0
    /**
     * Holds the text of the last send, which is posted as the ADD_COMMENT event payload.
     */
    var content=""
    var cont=""
    private val fragmentManager = this.supportFragmentManager
    /**
     * Lazy so that the adapter is built on first use, whether from initView's listeners or from
     * initData.
     */
    internal val adapter by lazy {
        CommentListAdapter(this, arrayListOf())
    }
    private val reportDialogUtils by lazy {
        ReportDialogUtils(this).apply {
            // Copy puts the comment text on the system clipboard under a plain-text clip, then
            // shows a toast.
            valuesCopyCallback = {
                val cmb =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("label", it))
                ToastUtils.show("复制成功")
            }
            valuesReportCallback = {
                JubaoActivity.start(mContext, it)
            }
            // Deleting goes through the view model; deleteSuccess then triggers a seeBottle
            // reload.
            valuesDeleteCallback = {
                viewModel.deleteComment(it.toString())
            }
        }

    }
    override fun handleEvent(event: Event<Any>) {
        super.handleEvent(event)
        when (event.code) {
            // Reply to a nested comment: the new comment keeps the clicked item's parent_id and
            // targets its id, unlike the huifu click, which uses the top-level comment id as
            // parent and target 0.
            EventCost.REPLY_COMMENT_2 -> {
                dataBinding.inputContainer.visibility = View.VISIBLE
                dataBinding.llBottom.visibility=View.GONE
                event.data.let {
                    with(it as CommentX) {
                        this@BottleDetailActivity.parent_id = it.parent_id
                        this@BottleDetailActivity.target_id = it.id
                        // The !! calls assume initView has already created mInputViewHolder before
                        // any bus event arrives.
                        mInputViewHolder!!.clearEditText()
                        mInputViewHolder!!.setEditHint("回复@${it.nickname}")
                        mInputViewHolder!!.showKeyBoard()
                    }
                }
            }
            EventCost.CLICK_HEAD -> {
                event.data.let {
                    val comment = it as CommentX
                    val userInfo = UserInfoManager.getUserInfo()
                    if (userInfo != null) {
                        // A comment author equal to the signed-in user only gets a toast; no chat
                        // is requested.
                        if(comment.user_id == userInfo.id){
                            ToastUtils.show("不能和自己私聊!")
                            return
                        }
                        // Scene 2 is used for chats started from a comment, scene 1 for the post
                        // author; pImGroup delivers the resulting room.
                        viewModel.getGroupIm(
                            scene = 2, mutableMapOf(
                                "uid" to comment.user_id,
                                "nickname" to comment.nickname,
                            )
                        )
                    }
                }
            }

            //点赞
            EventCost.REPLY_COMMENT_Like -> viewModel.likeComment(event.data.toString())

            //刷新
            EventCost.REFRESH_BOTTLE_DETAIL -> viewModel.seeBottle(bottleId.toString())

            //评论操作菜单
            EventCost.ADD_REPORT -> {
                // The with block reads id, content, phone and can_delete from the CommentX, not
                // the activity's own content field.
                with(event.data as CommentX) {
                    val commentId = id
                    val commentContent = content
                    val commentPhone = phone
                    val candelete = can_delete
                    reportDialogUtils.show(commentId, commentContent, commentPhone, candelete)
                }
            }
            //添加评论
            EventCost.ADD_COMMENT -> {
                 // Reloads the thread, then closes the input panel and clears reply ids so the
                 // next send is a top-level comment.
                 viewModel.seeBottle(bottleId.toString())
                dataBinding.inputContainer.visibility = View.GONE
                dataBinding.llBottom.visibility=View.VISIBLE
                mInputViewHolder!!.hideKeyBoardFaceMore()
                resetEditInput()
            }

            //取消点赞
            EventCost.REPLY_COMMENT_UNLike -> viewModel.unLikeComment(event.data.toString())
        }
    }

    override fun initIntent(intent: Intent?) {
        intent?.run {
            // getIntExtra falls back to 0 when the extra is missing.
            bottleId = getIntExtra("id", 0)
        }
    }

    override fun layoutId(): Int = R.layout.activity_bottle_detail

    override fun viewModelClass(): Class<PLPFragmentVM> = PLPFragmentVM::class.java

    override fun initObserver() {
        super.initObserver()
        viewModel.pImGroup.observe(this) {
            it?.run {
                ToastUtils.show("私信")
                // Opens the returned room as a group chat; nothing happens when the value is null.
                EaseChatActivity.actionStart(mContext, room_id, EaseChatType.GROUP_CHAT)
            }
        }
        viewModel.bottleDetail.observe(this) {
            bottleDetail = it
            Log.e("aaaaaaa","bottleDetail=$it")
            // Text goes through FaceTextUtil so emoji codes in the content are rendered.
            dataBinding.tvDynamic.text = FaceTextUtil.renderVideoComment(it.content, "")
            GlideUtil.loadRoundImage(this, it.avatar, dataBinding.ivHead)
            // The detail image view is shown only for a non-empty image string.
            if(it.image.length>0){
                ImageUtil.getInstance().loadImage(it.image, dataBinding.ivDetail)
                dataBinding.ivDetail.visibility = View.VISIBLE
            }
            // Anonymous posts show anonymous_nickname instead of the real nickname.
            if (it.anonymous) {
                dataBinding.tvName.text = it.anonymous_nickname
            } else {
                dataBinding.tvName.text = it.nickname
            }
            dataBinding.tvDianzhan.text = it.like_count.toString()
            // The left drawable reflects is_like: zanle when liked, zan otherwise.
            dataBinding.tvDianzhan.setCompoundDrawablesWithIntrinsicBounds(
                if (it.is_like) R.drawable.zanle else R.drawable.zan, 0, 0, 0
            )
            dataBinding.tvTime.text = convertDateTime(it.post_time)
            // The llHui section is hidden when the post has no comments.
            dataBinding.llHui.visibility=if(it.comments.isEmpty())View.GONE else View.VISIBLE
            adapter.setList(it.comments)

        }
        viewModel.followSuccess.observe(this){
            viewModel.seeBottle(bottleId.toString())
        }
        viewModel.deleteSuccess.observe(this){
            viewModel.seeBottle(bottleId.toString())
        }
        viewModel.actionAddCommentSuccess.observe(this) {
            mInputViewHolder?.run {
                hideKeyBoardFaceMore()
                clearEditText()
                setDefaultHint()
            }
            // Both ids zero at the time the success arrives means a top-level comment, which is
            // broadcast as ADD_COMMENT; otherwise the thread is reloaded directly.
            if(parent_id == 0 && target_id == 0){
                EventBusUtil.post(Event.create(EventCost.ADD_COMMENT, content))
            }else{
                viewModel.seeBottle(bottleId.toString())
            }

        }
    }

    override fun initView() {
        // ImmersionBar adds top margin to the title bar so it sits below the status bar.
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(dataBinding.rlTitle)
        }.init()
        //初始化输入页面
        mInputViewHolder = InputViewHolder(
            mContext, findViewById<ViewGroup>(R.id.input_container),
            false,
            R.layout.view_input_top_active,
            R.layout.view_input_face
        )
        // The holder is attached to input_container and bound to the lifecycle before listeners
        // are set.
        mInputViewHolder!!.addToParent()
        mInputViewHolder!!.subscribeActivityLifeCycle()
        // 输入页面事件的处理
        mInputViewHolder?.setActionListener(object : InputViewHolder.ActionListener() {
            override fun onSendClick(text: String?) {
                // Keeps the sent text for the ADD_COMMENT broadcast after success.
                content = text.toString()
                val map = mutableMapOf<String, Any>()
                map["moment_id"] = bottleId
                map["parent_id"] = parent_id
                map["target_id"] = target_id
                map["content"] = text.toString()
                // Coordinates stay 0.0 unless onLocationChanged has stored a fix.
                map["longitude"] = longitude
                map["latitude"] = latitude
                viewModel.addComment(map)
                // The panel is hidden and reply ids are reset right after the request is queued,
                // without waiting for its result.
                dataBinding.inputContainer.visibility = View.GONE
                dataBinding.llBottom.visibility=View.VISIBLE
                mInputViewHolder!!.hideKeyBoardFaceMore()
                resetEditInput()
            }
        })
        // 键盘高度的监听
        mKeyBoardUtil = KeyBoardUtil(dataBinding.llRoot, this)
        // Calls bottleLike on the server and, on success, flips the local state: a liked count of
        // 5 becomes 4 and unliked, an unliked 5 becomes 6 and liked.
        dataBinding.tvDianzhan.setOnClickListener {
            bottleDetail?.run {
                httpRequest<Any>(this@BottleDetailActivity,
                { httpServer.bottleLike(id)},false,
                   null,{
                        if(is_like){
                            is_like = false
                            like_count--
                        }else{
                            is_like = true
                            like_count ++
                        }
                        dataBinding.tvDianzhan.text = like_count.toString()
                        dataBinding.tvDianzhan.setCompoundDrawablesWithIntrinsicBounds(
                        if (is_like) R.drawable.zanle else R.drawable.zan, 0, 0, 0
                        )
                    })

            }

        }
        // Touching the intercept group closes the keyboard or face panel and clears any pending
        // reply target.
        dataBinding.groupIntercept.setOnInterceptListener {
            mInputViewHolder?.run {
                hideKeyBoardFaceMore()
                resetEditInput()
            }
            false
        }
        // First load of the post, using the id from initIntent.
        viewModel.seeBottle(bottleId.toString())
        dataBinding.ivBack.setOnClickListener {
            finish()
        }
        dataBinding.ivShare.setOnClickListener {
            bottleDetail?.run {
                // Inside run the receiver is already non-null, so the !! here cannot fail.
                DialogBottleShare().setData(bottleDetail!!).show(supportFragmentManager,"dialog_bottle_share")
            }
        }
        // Opens ReportActivity for the post with type 2.
        dataBinding.tvReport.setOnClickListener {
            viewModel.bottleDetail.value?.let {
                startActivity(Intent(this,ReportActivity::class.java)
                    .putExtra("bottle_id",it.id)
                    .putExtra("type",2))
            }
        }
        dataBinding.tvSixin.setOnClickListener {
            // checkTeenager guards the private chat; the body returns early when the author is the
            // signed-in user.
            this.checkTeenager {
                val userInfo = UserInfoManager.getUserInfo()
                    if (userInfo != null && bottleDetail != null) {
                        if(bottleDetail!!.user_id == userInfo.id){
                           ToastUtils.show("不能和自己私聊!")
                            return@checkTeenager
                        }
                        viewModel.getGroupIm(
                            scene = 1, mutableMapOf(
                                "uid" to (bottleDetail?.user_id?:0),
                                "nickname" to (bottleDetail?.nickname?:""),
                            )
                        )
                    }
            }
        }

        dataBinding.tvPinLun.setOnClickListener {
            dataBinding.inputContainer.visibility = View.VISIBLE
            dataBinding.llBottom.visibility=View.GONE
            // Focus is requested first; the post defers showing the IME until the queued message
            // runs, after the panel has been made visible.
            mInputViewHolder!!.editText.requestFocus()
            mInputViewHolder?.editText?.post {
                window
                    .let { window ->
                        WindowCompat.getInsetsController(window, window.decorView)
                    }?.show(
                        WindowInsetsCompat.Type.ime()
                    )
            }
        }
        // Opens the post image full screen, using ivDetail as the source view.
        dataBinding.ivDetail.setOnClickListener {
            viewModel.bottleDetail.value?.let {
                ImageViewerHelper.showSimpleImage(this,it.image,null,dataBinding.ivDetail,false)
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as Comment
            when (view.id) {
                R.id.iv_head -> {
                    val userInfo = UserInfoManager.getUserInfo()
                    if (userInfo != null) {
                        if(item.user_id == userInfo.id){
                            ToastUtils.show("不能和自己私聊!")
                            return@setOnItemChildClickListener
                        }
                        viewModel.getGroupIm(
                            scene = 2, mutableMapOf(
                                "uid" to item.user_id,
                                "nickname" to item.nickname,
                            )
                        )
                    }
                  }
                R.id.huifu->{

                    dataBinding.inputContainer.visibility = View.VISIBLE
                    dataBinding.llBottom.visibility=View.GONE
                    // Replying from the list uses the tapped comment id as parent and target 0;
                    // position indexes comments in the view model's current value.
                    parent_id = viewModel.bottleDetail.value?.comments?.get(position)?.id!!
                    target_id =0
                    mInputViewHolder!!.clearEditText()
                    // The let runs even when nickname is null, so the hint may read "回复@null".
                    viewModel.bottleDetail.value?.comments?.get(position)?.nickname.let {
                        mInputViewHolder!!.setEditHint("回复@$it")
                        mInputViewHolder!!.showKeyBoard()
                    }

                }
                // Optimistic toggle: flag and count change and the list redraws before the like or
                // unlike request is sent, and no reload follows.
                R.id.zan_ly -> {
                     if(viewModel.bottleDetail.value?.comments?.get(position)?.is_like == true){
                         viewModel.bottleDetail.value?.comments?.get(position)?.is_like = false
                         viewModel.bottleDetail.value?.comments?.get(position)?.like_count = viewModel.bottleDetail.value?.comments?.get(position)?.like_count!!-1
                         adapter.notifyDataSetChanged()
                         viewModel.unLikeComment(viewModel.bottleDetail.value?.comments?.get(position)?.id.toString())
                     }else{
                         viewModel.bottleDetail.value?.comments?.get(position)?.is_like = true
                         viewModel.bottleDetail.value?.comments?.get(position)?.like_count = viewModel.bottleDetail.value?.comments?.get(position)?.like_count!!+1
                         adapter.notifyDataSetChanged()
                         viewModel.likeComment(viewModel.bottleDetail.value?.comments?.get(position)?.id.toString())
                     }
                }
            }
        }

        // Long press opens the same menu as the ADD_REPORT event, fed from the view model's
        // comment at this position; returning true consumes the gesture.
        adapter.setOnItemLongClickListener { adapter, view, position ->
                val value = viewModel.bottleDetail.value
                val id = value?.comments?.get(position)?.id
                val content = value?.comments?.get(position)?.content
                val phone = value?.comments?.get(position)?.phone
                val candelete = value?.comments?.get(position)?.can_delete
                reportDialogUtils.show(id, content, phone, candelete)
                true
            }

    }

    override fun onResume() {
        super.onResume()
    }
    override fun initData() {
        adapter.run {
            // With no item animator, notifyItemChanged and notifyDataSetChanged redraw rows
            // without the change animation.
            dataBinding.commentList.itemAnimator = null
            dataBinding.commentList.layoutManager = LinearLayoutManager(mContext)
            dataBinding.commentList.adapter = this
        }

    }
    /**
     * Parses an ISO offset time and formats it in Asia/Shanghai (UTC+8) as year.month.day plus the
     * Chinese weekday; for example 23:30 at +00:00 becomes 07:30 the next day, so the shown day
     * advances. A string without an offset makes parse throw DateTimeParseException.
     */
    fun convertDateTime(inputDateTime: String): String {
        val formatter = java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd EEEE", java.util.Locale.SIMPLIFIED_CHINESE)
        val offsetDateTime = java.time.OffsetDateTime.parse(inputDateTime)
        val zonedDateTime = offsetDateTime.atZoneSameInstant(java.time.ZoneId.of("Asia/Shanghai"))
        return zonedDateTime.format(formatter)
    }

    /**
     * Starts continuous high-accuracy AMap location with address lookup and active Wi-Fi scanning;
     * results go to onLocationChanged.
     */
    private fun initLocation() {
        try {
            //初始化client
            mLocationClient = AMapLocationClient(applicationContext)
            //设置定位监听
            mLocationClient!!.setLocationListener(this)
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            // 使用高精度定位模式
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // 返回地址信息
            mLocationOption!!.isNeedAddress = true
            // 持续定位
            mLocationOption!!.isOnceLocation = false
            // 主动刷新WIFI扫描
            mLocationOption!!.setWifiActiveScan(true)
            //不允許模擬定位
            mLocationOption!!.isMockEnable = false
            // 6 * 1000 gives a 6000 ms interval between fixes.
            mLocationOption!!.interval = (6 * 1000).toLong()
            //给定位客户端对象设置定位参数
            mLocationClient!!.setLocationOption(mLocationOption)
            //启动定位
            mLocationClient!!.startLocation()
        } catch (e: Exception) {
            // Any failure is only printed, leaving latitude and longitude at 0.0.
            e.printStackTrace()
        }
    }

    /**
     * 定位结果回调，有错误码和错误信息
     */
    override fun onLocationChanged(amapLocation: AMapLocation) {
        // A nonzero error code is logged; the coordinates are read afterwards either way.
        if (amapLocation.errorCode != 0) {
            Log.e(
                "xypError", "location Error, ErrCode:"
                        + amapLocation.errorCode + ", errInfo:" + amapLocation.errorInfo
            )
        }
            longitude = amapLocation.getLongitude()
            latitude = amapLocation.getLatitude()
        Log.e("xyp", "longitude= $longitude")
    }
    private fun getPermission() {
        //动态检测权限
        val permissions = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION"
        )
        // Asks for storage and fine location together; full grant starts location, and denial or a
        // rationale case opens the app settings page with a toast.
        PermissionUtil.getInstance().request(mActivity, permissions, object : PermissionResultCallBack {
            override fun onPermissionGranted(vararg permissions: String) {
            }

            override fun onPermissionGranted() {
                initLocation()
            }

            override fun onPermissionDenied(vararg permissions: String) {
                toSelfSetting(mActivity)
                ToastUtils.show("需要打开存储权限")
            }

            override fun onRationalShow(vararg permissions: String) {
                toSelfSetting(mActivity)
                ToastUtils.show("需要打开存储权限")
            }
        })
    }

    /**
     * 跳转到当前应用对应的设置页面
     */
    fun toSelfSetting(context: Context) {
        val mIntent = Intent()

        // NEW_TASK lets this start from a non-Activity context.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // The package URI selects this app's details page.
        mIntent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(mIntent)
    }

    /**
     * 键盘高度回调
     */
    override fun onKeyBoardHeightChanged(keyboardHeight: Int) {
        if (mInputViewHolder != null) {
            // Heights above 100 px count as an open keyboard and show the mask; 0 when closed
            // hides it.
            dataBinding.vMask.visibility = if (keyboardHeight > 100) View.VISIBLE else View.GONE
            // The listener is set again on every height change; touching the mask closes the input
            // panel and clears reply ids.
            dataBinding.vMask.setOnInterceptListener {
                mInputViewHolder?.run {
                    dataBinding.inputContainer.visibility = View.GONE
                    dataBinding.llBottom.visibility=View.VISIBLE
                    hideKeyBoardFaceMore()
                    resetEditInput()
                }
               false

            }
            // The holder gets the height so it can place its input and face panels.
            mInputViewHolder!!.onKeyBoardHeightChanged(keyboardHeight)
        }

    }

    override fun onBackPressed() {
        if (mInputViewHolder != null) {
            // When hideKeyBoardFaceMore returns true it has closed a panel, and that press is
            // consumed instead of leaving.
            if (mInputViewHolder!!.hideKeyBoardFaceMore()) {
                return
            }
        }
        super.onBackPressed()
    }
    private fun resetEditInput() {
        // Zero ids make the next send a top-level comment, and the hint goes back to the default
        // prompt.
        parent_id=0
        target_id=0
        mInputViewHolder?.run {
            setEditHint("说说你的想法...")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard height helper and drops the reference once the activity is
        // destroyed.
        if (mKeyBoardUtil != null) mKeyBoardUtil!!.release()
        mKeyBoardUtil = null
    }
    /**
     * Loads nested replies for one comment: page comes from comment.page and page_size from
     * sub_total, so one request asks for all its replies. Results are appended to comment.comment,
     * showComment is set, action runs, then only that row is redrawn.
     */
    fun getCommet(comment:Comment,position:Int,action:()->Unit={}) {
        httpRequest<CommentsBean>(this,
            {

                val body = mutableMapOf<String, Any>()
                body["page"] = comment.page
                body["page_size"] = comment.sub_total
                body["p_id"] = comment.id
                body["bottle_id"] = bottleId
                httpServer.comments(getRequestBody(body))
            }, false, null,
            {
                comment.comment += it.comments
                comment.showComment=true
                action.invoke()
                adapter.notifyItemChanged(position)
            })
    }
    private fun getRequestBody(map: MutableMap<String, Any>): RequestBody {
        // Serialises the map with Gson into a JSON body for httpServer.comments.
        return Gson().toJson(map).toRequestBody()
    }

    /**
     * Returning true subscribes this activity to the event bus that handleEvent reads.
     */
    override fun registerEventBus(): Boolean = true

    companion object{
        @JvmStatic
        fun start(context: Context, data1: Int,  my: Boolean = true){
            // Puts the bottle id under "id", read by initIntent, and the "my" flag, which defaults
            // to true.
            val intent = Intent(context, BottleDetailActivity::class.java)
            intent.putExtra("id",data1)
            intent.putExtra("my",my)
            context.startActivity(intent)
        }
    }
}
