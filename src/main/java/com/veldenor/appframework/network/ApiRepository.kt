/*
 * Exposes backend endpoints as methods that forward to RetrofitManager's apiService and return its
 * Observable of BaseResult unchanged, with no threading, error handling or retries added here.
 * Arguments take one of two paths: some maps pass through getRequestBody and travel as a JSON
 * body, while other maps, ids and the pn/count pair go to apiService as given, so their encoding
 * depends on apiService's declarations. A few methods build their own map before encoding it.
 */
package com.veldenor.appframework.network

import com.google.gson.Gson
import com.veldenor.appframework.bean.entity.ArticleInfo
import com.veldenor.appframework.bean.entity.BottleCount
import com.veldenor.appframework.bean.entity.BottleDetail
import com.veldenor.appframework.bean.entity.BottleList
import com.veldenor.appframework.bean.entity.BottleListData
import com.veldenor.appframework.bean.entity.GasInfo
import com.veldenor.appframework.bean.entity.HomeIndexInfo
import com.veldenor.appframework.bean.entity.PlayCountInfo
import com.veldenor.appframework.bean.entity.PlayCountRecordInfo
import com.veldenor.appframework.bean.entity.ServiceInfo
import com.veldenor.appframework.bean.entity.Version
import com.veldenor.appframework.bean.entity1.ClaimedInfo
import com.veldenor.appframework.bean.entity1.ExtraInfo
import com.veldenor.appframework.bean.entity1.InvitePosterInfo
import com.veldenor.appframework.bean.entity1.MemberIndexInfo
import com.veldenor.appframework.bean.entity1.MoneyLogInfo
import com.veldenor.appframework.bean.entity1.RechargeInfo
import com.veldenor.appframework.bean.entity1.TeamInfo
import com.veldenor.appframework.bean.entity1.TransferInfo
import com.veldenor.appframework.bean.entity1.UserInfo
import com.veldenor.appframework.bean.entity1.WithDrawInfo
import com.veldenor.appframework.bean.entity2.MallRecordInfo
import com.veldenor.appframework.bean.entity2.MallSaleInfo
import com.veldenor.appframework.bean.entity2.RateInfo
import com.veldenor.appframework.bean.entity3.PackBallSellInfo
import com.veldenor.appframework.bean.entity3.PackInfo
import com.veldenor.appframework.bean.entity4.Guess
import com.veldenor.appframework.bean.entity4.GuessInfo
import com.veldenor.appframework.bean.entity4.Notice
import com.veldenor.appframework.bean.entity4.SyntheticBallInfo
import com.veldenor.appframework.bean.entity4.SyntheticGuessInfo
import com.veldenor.appframework.bean.entity4.SyntheticInfo
import com.veldenor.appframework.bean.entity4.SyntheticRecordInfo
import com.veldenor.appframework.data.LoginResult
import com.veldenor.appframework.data.PImGroup
import com.veldenor.appframework.data.PImGroupStatus
import com.veldenor.appframework.data.QINiuToken
import com.veldenor.appframework.data.UserBean

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.http.QueryMap

/**
 * Keeps no per-call state: its fields are set once and only read. apiService is looked up through
 * RetrofitManager.getInstance() on every call rather than stored, so each request uses whatever
 * instance that returns at that moment.
 */
class ApiRepository {

    /**
     * JSON content type for every body built by getRequestBody. toMediaTypeOrNull gives null for a
     * malformed string, and the body would then go out with no Content-Type, so any edit must keep
     * this parseable.
     */
    private val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
    private val mediaTypeFormData = "multipart/form-data;charset=UTF-8".toMediaTypeOrNull()
    /**
     * One Gson shared by all requests; Gson instances are thread-safe, so concurrent calls can
     * serialize through it. Its defaults apply, including escaping characters such as < and &
     * inside strings.
     */
    private val gson = Gson()

    /**
     * Turns the map into a single JSON object: keys become field names, Int values numbers, Lists
     * arrays and nested Maps objects. For example mapOf("page" to 1, "ids" to listOf("a")) becomes
     * {"page":1,"ids":["a"]}, and an empty map becomes {}.
     */
    private fun getRequestBody(map: Map<String, Any>): RequestBody {
        return gson.toJson(map).toRequestBody(mediaType)
    }

    /**
     * Methods written as getRequestBody(map) send the whole map as one JSON body; nothing here
     * checks, adds or renames keys, so they must already match what the server expects.
     */
    fun sendCode(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.sendCode(getRequestBody(map))
    /**
     * register, login and loginali all resolve to LoginResult, so one handler can process the
     * result of any of the three.
     */
    fun register(map: Map<String, Any>): Observable<BaseResult<LoginResult>> = RetrofitManager.getInstance().apiService.register(getRequestBody(map))
    fun login(map: Map<String, Any>): Observable<BaseResult<LoginResult>> = RetrofitManager.getInstance().apiService.login(getRequestBody(map))
    fun loginali(map: Map<String, Any>): Observable<BaseResult<LoginResult>> = RetrofitManager.getInstance().apiService.loginali(getRequestBody(map))
    fun forgetPwd(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.forgetPwd(getRequestBody(map))
    /**
     * Takes nothing from the caller; the request is shaped entirely by apiService's declaration,
     * as with logout and the other no-argument calls.
     */
    fun getPrivacy(): Observable<BaseResult<String>> = RetrofitManager.getInstance().apiService.getPrivacy()
    fun logout(): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.logout()
    fun index(): Observable<BaseResult<HomeIndexInfo>> = RetrofitManager.getInstance().apiService.index()
    /**
     * This map reaches apiService unencoded, as do those of moneyLog, team, basketballIndex,
     * basketballLog, memberBasketBall, getGuessLog, syntheticRecord, winRecord, taskLog and
     * claimedLog; how their entries go on the wire depends on apiService's parameter annotations.
     */
    fun getArticleList(map: Map<String, Any>): Observable<BaseResult<List<ArticleInfo>>> = RetrofitManager.getInstance().apiService.getArticleList(map)
    /**
     * Id strings, like the version string below, are passed through with no check, so an empty
     * string reaches apiService as is.
     */
    fun getArticleDetail(id: String): Observable<BaseResult<ArticleInfo>> = RetrofitManager.getInstance().apiService.getArticleDetail(id)
    fun getMemberIndex(): Observable<BaseResult<MemberIndexInfo>> = RetrofitManager.getInstance().apiService.getMemberIndex()
    fun getWithDrawInfo(): Observable<BaseResult<WithDrawInfo>> = RetrofitManager.getInstance().apiService.getWithDrawInfo()
    fun commitWithDraw(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.commitWithDraw(getRequestBody(map))
    fun moneyLog(map: Map<String, Any>): Observable<BaseResult<List<MoneyLogInfo>>> = RetrofitManager.getInstance().apiService.moneyLog(map)
    fun service(): Observable<BaseResult<ServiceInfo>> = RetrofitManager.getInstance().apiService.service()
    fun version(version: String): Observable<BaseResult<Version>> = RetrofitManager.getInstance().apiService.version(version)
    fun recharge(): Observable<BaseResult<RechargeInfo>> = RetrofitManager.getInstance().apiService.recharge()
    /**
     * Sends a JSON body but, unlike commitWithDraw or extraConfirm, returns a typed UserInfo
     * result rather than Any.
     */
    fun memberEdit(map: Map<String, Any>): Observable<BaseResult<UserInfo>> = RetrofitManager.getInstance().apiService.memberEdit(getRequestBody(map))
    fun extraInfo(type: String): Observable<BaseResult<ExtraInfo>> = RetrofitManager.getInstance().apiService.extraInfo(type)
    fun extraConfirm(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.extraConfirm(getRequestBody(map))
    fun team(@QueryMap params: Map<String, Any>): Observable<BaseResult<TeamInfo>> = RetrofitManager.getInstance().apiService.team(params)
    fun invitePoster(): Observable<BaseResult<InvitePosterInfo>> = RetrofitManager.getInstance().apiService.invitePoster()
    fun basketballIndex(map: Map<String, Any>): Observable<BaseResult<MallSaleInfo>> = RetrofitManager.getInstance().apiService.basketballIndex(map)
    fun basketballBuyRate(): Observable<BaseResult<RateInfo>> = RetrofitManager.getInstance().apiService.basketballBuyRate()
    fun basketballBuy(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.basketballBuy(getRequestBody(map))
    fun basketballBuySell(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.basketballBuySell(getRequestBody(map))
    fun basketballLog(map: Map<String, Any>): Observable<BaseResult<List<MallRecordInfo>>> = RetrofitManager.getInstance().apiService.basketballLog(map)
    fun memberBasketBall(map: Map<String, Any>): Observable<BaseResult<PackInfo>> = RetrofitManager.getInstance().apiService.memberBasketBall(map)
    /**
     * The id-only basketballSell returns PackBallSellInfo, while the confirm and cancel calls
     * below send their maps as JSON bodies and return only Any.
     */
    fun basketballSell(id: String): Observable<BaseResult<PackBallSellInfo>> = RetrofitManager.getInstance().apiService.basketballSell(id)
    fun basketballSellConfirm(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.basketballSellConfirm(getRequestBody(map))
    fun basketballSellCancel(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.basketballSellCancel(getRequestBody(map))
    fun getSyntheticList(): Observable<BaseResult<List<SyntheticBallInfo>>> = RetrofitManager.getInstance().apiService.getSyntheticList()
    fun getNotice(): Observable<BaseResult<Notice>> = RetrofitManager.getInstance().apiService.getNotice()
    fun getGuessLog(map: Map<String, Any>): Observable<BaseResult<List<Guess>>> = RetrofitManager.getInstance().apiService.getGuessLog(map)
    fun getGuessInfoList(): Observable<BaseResult<GuessInfo>> = RetrofitManager.getInstance().apiService.getGuessInfoList()
    fun getSyntheticInfo(id: String): Observable<BaseResult<SyntheticInfo>> = RetrofitManager.getInstance().apiService.getSyntheticInfo(id)
    fun getSyntheticGuessInfo(id: String): Observable<BaseResult<SyntheticGuessInfo>> = RetrofitManager.getInstance().apiService.getSyntheticGuessInfo(id)
    fun getuploadToken(): Observable<BaseResult<QINiuToken>> = RetrofitManager.getInstance().apiService.getuploadToken()
    /**
     * getBottlesalvage and seeBottle send JSON bodies yet return the same BottleDetail type that
     * getBottle fetches by id alone.
     */
    fun getBottlesalvage(map: Map<String, Any>): Observable<BaseResult<BottleDetail>> = RetrofitManager.getInstance().apiService.getBottlesalvage(getRequestBody(map))
    fun getBottle(id: String): Observable<BaseResult<BottleDetail>> = RetrofitManager.getInstance().apiService.getBottle(id)
    fun seeBottle(map: Map<String, Any>): Observable<BaseResult<BottleDetail>> = RetrofitManager.getInstance().apiService.seeBottle(getRequestBody(map))
    fun getCanGetNum(): Observable<BaseResult<BottleCount>> = RetrofitManager.getInstance().apiService.getCanGetNum()
    fun syntheticSubmit(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.syntheticSubmit(getRequestBody(map))
    fun syntheticGuess(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.syntheticGuess(getRequestBody(map))
    fun syntheticRecord(map: Map<String, Any>): Observable<BaseResult<List<SyntheticRecordInfo>>> = RetrofitManager.getInstance().apiService.syntheticRecord(map)
    fun winRecord(map: Map<String, Any>): Observable<BaseResult<List<SyntheticRecordInfo>>> = RetrofitManager.getInstance().apiService.winRecord(map)
    fun taskLog(map: Map<String, Any>): Observable<BaseResult<List<PlayCountRecordInfo>>> = RetrofitManager.getInstance().apiService.taskLog(map)
    fun task(): Observable<BaseResult<PlayCountInfo>> = RetrofitManager.getInstance().apiService.task()
    fun taskSubmit(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.taskSubmit(getRequestBody(map))
    fun gas(): Observable<BaseResult<GasInfo>> = RetrofitManager.getInstance().apiService.gas()
    /**
     * Takes no arguments, unlike syntheticSubmit and taskSubmit, which both send a JSON body.
     */
    fun gasSubmit(): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.gasSubmit()
    fun claimedLog(map: Map<String, Any>): Observable<BaseResult<List<ClaimedInfo>>> = RetrofitManager.getInstance().apiService.claimedLog(map)
    fun getTransferInfo(): Observable<BaseResult<TransferInfo>> = RetrofitManager.getInstance().apiService.getTransferInfo()
    fun commitTransfer(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.commitTransfer(getRequestBody(map))
    fun getUserInfo(): Observable<BaseResult<UserBean>> = RetrofitManager.getInstance().apiService.getUserInfo()
    fun putBottle(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.putBottle(getRequestBody(map))
    /**
     * The only list-returning call that sends its map as a JSON body; the other list calls pass a
     * map or pn and count unencoded, or take nothing.
     */
    fun getBottleWater(map: Map<String, Any>): Observable<BaseResult<List<BottleList>>> = RetrofitManager.getInstance().apiService.getBottleWater(getRequestBody(map))
    fun addAvatar(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.addAvatar(getRequestBody(map))
    /**
     * Named addName but calls apiService.updateName, so trace this request under updateName.
     */
    fun addName(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.updateName(getRequestBody(map))
    fun addComment(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.addComment(getRequestBody(map))
    /**
     * pn and count go to apiService as two separate Int arguments, with no map or JSON body in
     * between.
     */
    fun getBottleList(pn: Int, count: Int): Observable<BaseResult<List<BottleListData>>> = RetrofitManager.getInstance().apiService.getBottleList(pn, count)
    /**
     * Builds its body from the arguments. LinkedHashMap keeps insertion order, so bottle_id 7,
     * scene 2 and users {"k":"v"} give
     * {"target_info":[{"k":"v"}],"bottle_id":7,"scene":2,"type":1}.
     */
    fun getPrivateGroup(bottle_id: Int, scene: Int, users: Map<String, Any>): Observable<BaseResult<PImGroup>> {
        val map = LinkedHashMap<String, Any>()
        // The one users map is wrapped in a one-element list, so target_info always serializes as
        // an array of exactly one object, even [{}] when users is empty.
        map["target_info"] = mutableListOf<Map<String, Any>>(users)
        map["bottle_id"] = bottle_id
        map["scene"] = scene
        // type has no parameter and is 1 on every call.
        map["type"] = 1
        return RetrofitManager.getInstance().apiService.getPrivateGroup(getRequestBody(map))
    }

    /**
     * roomIds becomes a JSON array under room_ids: ["a","b"] gives {"room_ids":["a","b"]}, and an
     * empty list gives {"room_ids":[]}. The result maps string keys to lists of PImGroupStatus.
     */
    fun getPrivateGroupStatus(roomIds: List<String>): Observable<BaseResult<Map<String, List<PImGroupStatus>>>> {
        val map = LinkedHashMap<String, Any>()
        map["room_ids"] = roomIds
        return RetrofitManager.getInstance().apiService.getPrivateGroupStatus(getRequestBody(map))
    }

    /**
     * Wraps the single roomId in a JSON object, so "r1" is sent as {"room_id":"r1"}.
     */
    fun updateOpenId(roomId: String): Observable<BaseResult<Any>> {
        val map = LinkedHashMap<String, Any>()
        map["room_id"] = roomId
        return RetrofitManager.getInstance().apiService.updateOpenId(getRequestBody(map))
    }

    /**
     * likeComment and unlikeComment, like read, follow and unfollow below, pass the id string
     * straight to apiService and return only Any.
     */
    fun likeComment(id: String): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.likeComment(id)
    fun unlikeComment(id: String): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.unlikeComment(id)

    fun read(id: String): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.read(id)
    fun follow(id: String): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.follow(id)
    fun unfollow(id: String): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.unfollow(id)

    /**
     * Both report calls send their map as a JSON body through getRequestBody.
     */
    fun reportBottle(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.reportBottle(getRequestBody(map))

    fun reportBottleComment(map: Map<String, Any>): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.reportBottleComment(getRequestBody(map))

    /**
     * followBottle and unfollowBottle are separate apiService calls from follow and unfollow
     * above, though both pairs take a bare id string.
     */
    fun followBottle(id: String): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.followBottle(id)

    fun unfollowBottle(id: String): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.unfollowBottle(id)

    /**
     * Sends only the id string with no body built, unlike addComment, which sends a JSON map.
     */
    fun deleteComment(id: String): Observable<BaseResult<Any>> = RetrofitManager.getInstance().apiService.deleteComment(id)
}
