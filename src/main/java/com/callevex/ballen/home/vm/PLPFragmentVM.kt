/*
 * Wraps each bottle, comment, profile, follow and report request from ApiRepository in one RxJava
 * pipeline and publishes the outcome to the UI through LiveData. Every method builds an
 * observable, sends it through the same error-handling, response-transform and scheduler steps,
 * then subscribes. Successes fill a LiveData holder or fire a one-shot SingleLiveEvent, and most
 * failures go to the inherited toastLiveData. The bottle last loaded into bottleDetail is shared
 * state: getGroupIm reads its id, so it must run after getBottle, seeBottle or getBottlesalvage
 * has delivered a result. Every subscription is added to compositeDisposable.
 */
package com.callevex.ballen.home.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity.BottleCount
import com.veldenor.appframework.bean.entity.BottleData
import com.veldenor.appframework.bean.entity.BottleDetail
import com.veldenor.appframework.bean.entity.BottleList
import com.veldenor.appframework.bean.entity.BottleListData
import com.veldenor.appframework.bean.entity.Version
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.data.PImGroup
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil
import java.util.ArrayList

class PLPFragmentVM : BaseViewModel() {
    /**
     * Single repository instance used by every request method below.
     */
    private val model = ApiRepository()

    /**
     * Plain LiveData holders keep their latest value for observers. The SingleLiveEvent<Void>
     * fields carry no payload and are fired with call() as one-shot success signals.
     */
    val version = MutableLiveData<Version>()
    val bottleData = MutableLiveData<BottleData>()
    val bottleDetail = MutableLiveData<BottleDetail>()
    /**
     * Fired by putBottle after a bottle is thrown.
     */
    val actionAddSuccess = SingleLiveEvent<Void>()
    val actionAddNameSuccess = SingleLiveEvent<Void>()
    val actionAddPicSuccess = SingleLiveEvent<Void>()
    val bottleListData = MutableLiveData<List<BottleList>>()
    /**
     * Filled by getCanGetNum. The remaining count of bottles that can be picked up is kept as the
     * server returns it.
     */
    val canGetNum = MutableLiveData<BottleCount>()

    /**
     * Set only when getuploadToken succeeds.
     */
    val picToken = MutableLiveData<String>()
    val bottleList = MutableLiveData<List<BottleListData>>()

    val pImGroup = MutableLiveData<PImGroup>()
    val followSuccess = SingleLiveEvent<Void>()
    val unfollowSuccess = SingleLiveEvent<Void>()
    val deleteSuccess = SingleLiveEvent<Void>()
    val reportSuccess = SingleLiveEvent<Void>()
    val actionAddCommentSuccess = SingleLiveEvent<Void>()

    /**
     * Page number sent by getBottleList_2. Nothing in this class changes it, so the caller must
     * set it before requesting another page.
     */
    var page: Int = 1
    private val pageSize: Int = 20

    /**
     * 获取token
     */
    fun getuploadToken() {

        // onErrorResumeNext runs before transformResponse, so request errors pass through
        // HttpErrorHandleFunc first. io_main comes last before subscribe because the callbacks
        // assign LiveData.value, which must happen on the main thread.
        val observable = model.getuploadToken()
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {}
        // The error callback is empty, so a failed token request shows no toast and leaves
        // picToken unchanged.
        val disposable = observable.subscribe({
            Logger.i("success" + it.qnToken)
            picToken.value = it.qnToken
        }, {
        })
        // Registers the subscription so it can be disposed together with the others held by the
        // base view model.
        addToDisposable(disposable, compositeDisposable)
    }

    /**
     * 查看 单个瓶子
     */
    fun getBottle(id: String, block: () -> Unit) {
        val map: MutableMap<String, Any> = mutableMapOf()

        // The block callback runs only when the request fails, not on success. On success the
        // result goes to bottleDetail.
        val observable = model.getBottle(id)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {}
        val disposable = observable.subscribe({
            Logger.i("success")
            bottleDetail.value = it
        }, {
            // This error path shows no toast. The caller's block is the only failure signal.
            block()
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    /**
     * 查看 单个瓶子
     */
    fun seeBottle(id: String) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["page"] = 0
        map["page_size"] = 20
        // toInt throws NumberFormatException for a non-numeric id, before any request is made. For
        // example "42" becomes 42, but "abc" throws.
        map["bottle_id"] = id.toInt()
        // Asks for the first page of 20 comments together with the bottle. Page 0 is sent here,
        // while getBottleList_2 starts page at 1.
        map["isShowComment"] = true

        val observable = model.seeBottle(map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {}
        val disposable = observable.subscribe({
            Logger.i("success")
            Log.e("aaaaaaa", "seeBottle=$it")
            // Overwrites any bottle loaded earlier by getBottle or getBottlesalvage, and later
            // calls to getGroupIm will use this one.
            bottleDetail.value = it
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    /**
     * 捡瓶子
     */
    fun getBottlesalvage(map: Map<String, Any>) {
        // The caller supplies the whole request map. A picked-up bottle is stored in bottleDetail,
        // the same holder that seeBottle and getBottle use.
        val observable = model.getBottlesalvage(map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {}
        val disposable = observable.subscribe({
            Logger.i("success")
            bottleDetail.value = it
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }


    /**
     * 获取可捡瓶子数
     */
    fun getCanGetNum() {
        val observable = model.getCanGetNum()
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally { }
        val disposable = observable.subscribe({
            Logger.i("success")
            canGetNum.value = it
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    /**
     * 写瓶子
     */
    fun putBottle(map: Map<String, Any>) {
        // The loading dialog opens before the request starts and is closed in doFinally, which
        // runs after success, error or disposal. The dialog therefore never stays open after the
        // request ends.
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading), false)
        val observable = model.putBottle(map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {
                    showDialog.setValue(false)
                }
        val disposable = observable.subscribe({

            // The toast text is fixed here. The server's response body is not used.
            toastLiveData.value = "成功扔了一个瓶子"
            actionAddSuccess.call()
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    /**
     * 查看列表
     */
    fun getbottleWater(map: Map<String, Any>) {
        // The result list replaces bottleListData as a whole. Nothing is appended to earlier
        // pages.
        val observable = model.getBottleWater(map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {
                }
        val disposable = observable.subscribe({
            bottleListData.value = it
        }, {
            toastLiveData.value = it?.message
            Logger.i("PLP.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    /**
     * 增加头像
     */
    fun addAvatar(avatar: String, width: String, height: String) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["avatar"] = avatar
        // Width and height arrive as strings and are converted here. A non-numeric value such as
        // "12px" throws before the dialog is shown, so no dialog is left open.
        map["width"] = width.toInt()
        map["height"] = height.toInt()

        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val observable = model.addAvatar(map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally { showDialog.setValue(false) }
        // On success, a fixed toast is shown and then actionAddPicSuccess is fired.
        val disposable = observable.subscribe({
            toastLiveData.value = "上传成功"
            actionAddPicSuccess.call()

        }, {
            toastLiveData.value = it?.message
            Logger.i("PLP.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    /**
     * 创建昵称
     */
    fun addName(nickname: String) {
        // In this method the dialog is shown before the map is built. Building the map cannot
        // throw, so the order does not matter.
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val map: MutableMap<String, Any> = mutableMapOf()
        map["nickname"] = nickname


        val observable = model.addName(map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally { showDialog.setValue(false) }
        // No success toast is shown here. Observers of actionAddNameSuccess are expected to give
        // the feedback.
        val disposable = observable.subscribe({
            actionAddNameSuccess.call()
            Logger.i("success")

        }, {
            toastLiveData.value = it?.message
        })
        addToDisposable(disposable, compositeDisposable)
    }


    fun getBottleList_2() {
        // Sends the current page and a page size of 20. The result replaces bottleList, with no
        // doFinally or dialog involved.
        val observable = model.getBottleList(page, pageSize)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
        val disposable = observable.subscribe({
            bottleList.value = it
        }, {
            toastLiveData.value = it?.message
            Logger.i("ArticleVM.getArticleList error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    /**
     * 增加评论
     */
    fun addComment(map: Map<String, Any>) {

        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))


        val observable = model.addComment(map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {
                    showDialog.setValue(false)
                }
        // Success fires actionAddCommentSuccess. A failure shows the error message and fires no
        // event.
        val disposable = observable.subscribe({

            actionAddCommentSuccess.call()
            Logger.i("success")
        }, {
            toastLiveData.value = it?.message
        })
        addToDisposable(disposable, compositeDisposable)
    }

    fun getGroupIm(scene: Int, map: Map<String, Any>) {

        var uids: ArrayList<String> = arrayListOf()
        // Falls back to "0" when no bottle has been loaded or the bottle has no user_id.
        uids!!.add(bottleDetail.value?.user_id?.toString() ?: "0")
//        获取自己的id
        var userInfo = UserInfoManager.getUserInfo()
        // getUserInfo may return null, for example when no user is stored. In that case only one
        // id is added.
        if (userInfo != null) {
            uids!!.add(userInfo.id.toString())
        }


        // The group is requested for the bottle currently in bottleDetail. If nothing is loaded,
        // id 0 is sent, so call this after a bottle load has delivered a result.
        val observable = model.getPrivateGroup(bottleDetail.value?.id ?: 0, scene, map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {
                }
        val disposable = observable.subscribe({
            Logger.i("success")

            // The resulting group is published to pImGroup for the UI to open or show.
            pImGroup.value = it
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    fun likeComment(id: String) {

        // Success is only logged. No LiveData changes, so any like count shown on screen must be
        // updated by the caller.
        val observable = model.likeComment(id)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally { }
        val disposable = observable.subscribe({
            Logger.i("success")
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    fun unLikeComment(id: String) {

        // Mirrors likeComment. On success nothing is published, and errors go to the toast.
        val observable = model.unlikeComment(id)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally { }
        val disposable = observable.subscribe({
            Logger.i("success")
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    fun read(id: String) {

        // Reports the item as read. The result is not kept, and only a failure is visible to the
        // user, as a toast.
        val observable = model.read(id)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally { }
        val disposable = observable.subscribe({
            Logger.i("success")
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    //  关注/取消关注用户
    fun follow(id: String) {
        // This chain and the three follow-related ones below it have no doFinally, because they
        // show no loading dialog.
        val observable = model.follow(id)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
        val disposable = observable.subscribe({
            followSuccess.call()
            Logger.i("success")
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    fun unfollow(id: String) {
        // On success this fires followSuccess, the same event that follow fires.
        val observable = model.unfollow(id)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
        val disposable = observable.subscribe({
            followSuccess.call()
            Logger.i("success")
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    //    瓶子相关接口=》1.关注/取消关注瓶子接口  2 删除评论接口  3 .举报瓶子或评论
    fun reportBottle(map: Map<String, Any>) {
        // Reports either a bottle or a comment, depending on the entries in the caller's map. The
        // loading dialog is closed in doFinally.
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))

        val observable = model.reportBottleComment(map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {
                    showDialog.setValue(false)
                }
        val disposable = observable.subscribe({
            // The toast is set before reportSuccess fires, so observers see both in that order.
            toastLiveData.value = "举报成功"
            reportSuccess.call()
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    fun followBottle(id: String) {
        // Follows a bottle rather than a user. Success also fires followSuccess, so one observer
        // handles user and bottle follows.
        val observable = model.followBottle(id)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
        val disposable = observable.subscribe({
            followSuccess.call()
            Logger.i("success")
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    fun unfollowBottle(id: String) {
        // On success this fires followSuccess, the same event as followBottle.
        val observable = model.unfollowBottle(id)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
        val disposable = observable.subscribe({
            followSuccess.call()
            Logger.i("success")
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }

    fun deleteComment(id: String) {

        val observable = model.deleteComment(id)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
        val disposable = observable.subscribe({
            // deleteSuccess is fired before the toast value is set. Observers that reload the
            // comment list run first.
            deleteSuccess.call()
            toastLiveData.value = "删除成功"
        }, {
            toastLiveData.value = it?.message
            Logger.i("HomeFragmentVM.gasSubmit error,msg = " + it?.message)
        })
        addToDisposable(disposable, compositeDisposable)
    }


}
