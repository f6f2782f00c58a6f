/*
 * Declares the Retrofit endpoints the app calls, one method per HTTP request, each returning an
 * RxJava Observable that emits the server's BaseResult wrapper around a typed payload. Retrofit
 * builds the implementation at runtime from the annotations: the verb and path pick the URL, @Body
 * sends a prebuilt RequestBody, @Query and @QueryMap add URL parameters, and @Path fills
 * placeholders. No request is sent until the returned Observable is subscribed. Several paths
 * serve two methods, such as index/passport/register answering GET with a String and POST with a
 * LoginResult, or index/basketball/guess_info returning GuessInfo without an id query and
 * SyntheticGuessInfo with one.
 */
package com.veldenor.appframework.network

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

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ApiService {

    //登录相关接口
    @GET("api/user/info")
    fun getUserInfo(): Observable<BaseResult<UserBean>>

    /**
     * Bodies here are raw RequestBody values that the caller must build;
     * RequestHelper.createRequestBody is one way, wrapping a JSON string as application/json with
     * a UTF-8 charset.
     */
    @POST("api/login")
    fun login(@Body requestBody: RequestBody): Observable<BaseResult<LoginResult>>

    /**
     * Posts to api/user/autoLogin and parses the same LoginResult type as login, so both responses
     * can go through the same handling.
     */
    @POST("api/user/autoLogin")
    fun loginali(@Body requestBody: RequestBody): Observable<BaseResult<LoginResult>>

    /**
     * Takes no parameters and parses the payload as QINiuToken.
     */
    @GET("api/image/uploadToken")
    fun getuploadToken(): Observable<BaseResult<QINiuToken>>

    @POST("api/user/avatar")
    fun addAvatar(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path segment
     * of the base URL, while paths without one are appended to the base URL's path; this interface
     * mixes both forms, so keep each as written.
     */
    @POST("/api/user/updateNickname")
    fun updateName(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    @POST("/api/bottle/identity/reveal")
    fun updateOpenId(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * The payload type is Any, so callers can only act on the BaseResult status fields, not on
     * typed data.
     */
    @POST("api/sendLoginCode")
    fun sendCode(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * Parses the payload as PImGroup for the posted body.
     */
    @POST("api/user/im/room")
    fun getPrivateGroup(@Body requestBody: RequestBody): Observable<BaseResult<PImGroup>>

    /**
     * The payload is a map from string keys to lists of PImGroupStatus; a key the server leaves
     * out gives null from Map.get rather than an empty list.
     */
    @POST("/api/bottle/identity/info")
    fun getPrivateGroupStatus(@Body requestBody: RequestBody): Observable<BaseResult<Map<String,List<PImGroupStatus>>>>

    //我的相关接口
    /**
     * 获取会员中心首页信息
     */
    @GET("index/member/index")
    fun getMemberIndex(): Observable<BaseResult<MemberIndexInfo>>

    /**
     * 会员中心 编辑基础资料 提交接口
     */
    @POST("index/member/edit")
    fun memberEdit(@Body requestBody: RequestBody): Observable<BaseResult<UserInfo>>

    /**
     * 会员中心 篮球管理
     */
    @GET("index/member/basketball")
    fun memberBasketBall(@QueryMap params: Map<String, Any>): Observable<BaseResult<PackInfo>>

    /**
     * 获取隐私协议
     */
    @GET("index/passport/register")
    fun getPrivacy(): Observable<BaseResult<String>>

    /**
     * 注册
     */
    @POST("index/passport/register")
    fun register(@Body requestBody: RequestBody): Observable<BaseResult<LoginResult>>

    /**
     * 忘记密码
     */
    @POST("index/passport/forget")
    fun forgetPwd(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * 会员中心 海报
     */
    @GET("index/member/poster")
    fun invitePoster(): Observable<BaseResult<InvitePosterInfo>>

    /**
     * 会员中心 团队业绩
     */
    @GET("index/member/team")
    fun team(@QueryMap params: Map<String, Any>): Observable<BaseResult<TeamInfo>>

    /**
     * 会员中心 资金流水
     */
    @GET("index/money/log")
    fun moneyLog(@QueryMap params: Map<String, Any>): Observable<BaseResult<List<MoneyLogInfo>>>

    /**
     * 会员中心 加油记录
     */
    @GET("index/money/claimed_log")
    fun claimedLog(@QueryMap params: Map<String, Any>): Observable<BaseResult<List<ClaimedInfo>>>

    /**
     * 会员中心 充值页面
     */
    @GET("index/money/recharge")
    fun recharge(): Observable<BaseResult<RechargeInfo>>

    /**
     * 会员中心 转账页面
     */
    @GET("index/money/transfer")
    fun getTransferInfo(): Observable<BaseResult<TransferInfo>>

    //充值提现相关接口
    /**
     * 会员中心 提币页面
     */
    @GET("index/money/withdraw")
    fun getWithDrawInfo(): Observable<BaseResult<WithDrawInfo>>

    /**
     * 会员中心 转账
     */
    @POST("index/money/transfer")
    fun commitTransfer(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * 会员中心 提币提交确认接口
     */
    @POST("index/money/withdraw")
    fun commitWithDraw(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * 会员中心 牛币刮刮卡
     */
    @GET("index/money/extract")
    fun extraInfo(@Query("type") type: String): Observable<BaseResult<ExtraInfo>>

    /**
     * 会员中心 提交刮卡奖励
     */
    @POST("index/money/extract")
    fun extraConfirm(@Body requestBody: RequestBody): Observable<BaseResult<Any>>


    //首页
    /**
     * 首页
     */
    @GET("index/index/index")
    fun index(): Observable<BaseResult<HomeIndexInfo>>

    /**
     * 客服
     */
    @GET("index/index/service")
    fun service(): Observable<BaseResult<ServiceInfo>>

    /**
     * 版本更新
     */
    @GET(ApiUri.UPDATE)
    fun version(@Query("version") version: String): Observable<BaseResult<Version>>

    /**
     * 会员中心 登出
     */
    @GET("index/passport/logout")
    fun logout(): Observable<BaseResult<Any>>

    /**
     * 管理篮球 商城
     */
    @GET("index/basketball/index")
    fun basketballIndex(@QueryMap params: Map<String, Any>): Observable<BaseResult<MallSaleInfo>>

    /**
     * 管理篮球 商城 详情
     */
    @GET("index/basketball/log")
    fun basketballLog(@QueryMap params: Map<String, Any>): Observable<BaseResult<List<MallRecordInfo>>>


    /**
     * 管理篮球 商城---Buy
     */
    @GET("index/basketball/buy")
    fun basketballBuyRate(): Observable<BaseResult<RateInfo>>

    /**
     * 管理篮球 商城 买入
     */
    @POST("index/basketball/buy")
    fun basketballBuy(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    //管理篮球 交易
    @POST("index/basketball/buy_sell")
    fun basketballBuySell(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * 管理篮球 商城 卖出
     */
    @GET("index/basketball/sell")
    fun basketballSell(@Query("id") id: String): Observable<BaseResult<PackBallSellInfo>>

    /**
     * 会员中心 管理篮球 提交出售
     */
    @POST("index/basketball/sell")
    fun basketballSellConfirm(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * 会员中心 管理篮球 取消出售
     */
    @POST("index/basketball/sell_cancel")
    fun basketballSellCancel(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * 游戏通知
     */
    @GET("/index/basketball/guess_notify")
    fun getNotice(): Observable<BaseResult<Notice>>

    /**
     * 会员中心 点球竞猜首页接口
     */
    @GET("index/basketball/guess_info")
    fun getGuessInfoList(): Observable<BaseResult<GuessInfo>>

    /**
     * 会员中心 点球竞猜奖励
     */
    @GET("index/basketball/gas")
    fun gas(): Observable<BaseResult<GasInfo>>

    /**
     * 会员中心 点球竞猜奖励
     */
    @POST("index/basketball/gas")
    fun gasSubmit(): Observable<BaseResult<Any>>

    /**
     * 会员中心 赢球记录
     */
    @GET("index/basketball/guess_all_log")
    fun winRecord(@QueryMap params: Map<String, Any>): Observable<BaseResult<List<SyntheticRecordInfo>>>

    /**
     * 会员中心 猜球记录
     */
    @GET("/index/basketball/guess_log")
    fun getGuessLog(@QueryMap params: Map<String, Any>): Observable<BaseResult<List<Guess>>>

    /**
     * 会员中心 增加猜球次数
     */
    @POST("index/basketball/add_guess_num")
    fun syntheticGuess(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * 会员中心 合成竞猜页面
     */
    @GET("index/basketball/guess_info")
    fun getSyntheticGuessInfo(@Query("id") id: String): Observable<BaseResult<SyntheticGuessInfo>>

    /**
     * 会员中心 合成
     */
    @GET("index/basketball/combo")
    fun getSyntheticInfo(@Query("id") id: String): Observable<BaseResult<SyntheticInfo>>

    /**
     * 会员中心 合成
     */
    @GET("index/basketball/combo_list")
    fun getSyntheticList(): Observable<BaseResult<List<SyntheticBallInfo>>>

    /**
     * 会员中心 提交合成结果
     */
    @POST("index/basketball/combo")
    fun syntheticSubmit(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * 会员中心 合成记录
     */
    @GET("index/basketball/combo_log")
    fun syntheticRecord(@QueryMap params: Map<String, Any>): Observable<BaseResult<List<SyntheticRecordInfo>>>

    //点球竞猜赚积分
    @GET("index/basketball/task")
    fun task(): Observable<BaseResult<PlayCountInfo>>

    /**
     * Each QueryMap entry becomes one query parameter, its value turned to text with toString; a
     * null key or value makes Retrofit throw. The payload is a list of PlayCountRecordInfo.
     */
    @GET("index/basketball/task_log")
    fun taskLog(@QueryMap params: Map<String, Any>): Observable<BaseResult<List<PlayCountRecordInfo>>>

    /**
     * Shares its path with task(): GET there reads a PlayCountInfo, while this POST sends the body
     * and expects no typed payload.
     */
    @POST("index/basketball/task")
    fun taskSubmit(@Body requestBody: RequestBody): Observable<BaseResult<Any>>


    /**
     * 文章接口
     */
    @GET("index/article/index")
    fun getArticleList(@QueryMap params: Map<String, Any>): Observable<BaseResult<List<ArticleInfo>>>

    /**
     * 文章详情接口
     */
    @GET("index/article/detail")
    fun getArticleDetail(@Query("id") id: String): Observable<BaseResult<ArticleInfo>>

    /**
     * 捞瓶子
     */
    @POST("api/bottle/salvage")
    fun getBottlesalvage(@Body requestBody: RequestBody): Observable<BaseResult<BottleDetail>>

    /**
     * 看瓶子【定时】
     */
    @POST("api/bottle/float")
    fun getBottleWater(@Body requestBody: RequestBody): Observable<BaseResult<List<BottleList>>>


    /**
     * 获取可以捞取的瓶子数量
     */
    @GET("api/bottle/count")
    fun getCanGetNum(): Observable<BaseResult<BottleCount>>


    /**
     * The id fills {bottle_id} and Retrofit URL-encodes it, so a slash inside the value stays part
     * of one segment; this GET and the POST to api/bottle/salvage both parse a BottleDetail.
     */
    @GET("api/bottle/salvage/{bottle_id}")
    fun getBottle(@Path("bottle_id") id: String): Observable<BaseResult<BottleDetail>>

    /**
     * 看瓶子【按需】
     */
    @POST("api/bottle/detail/")
    fun seeBottle(@Body bottle:RequestBody): Observable<BaseResult<BottleDetail>>

    /**
     * 已拥有的瓶子列表
     */
    @GET("api/bottle")
    fun getBottleList(@Query("pn") pn: Int, @Query("count") count: Int): Observable<BaseResult<List<BottleListData>>>


    /**
     * Sends a DELETE with the given id placed in the {uid} segment; the payload is Any, so only
     * the result status is usable.
     */
    @DELETE("/api/bottle/comment/{uid}")
    fun deleteComment(@Path("uid") id: String): Observable<BaseResult<Any>>

    /**
     * Unfollowing a user is a POST, whereas following below is a GET; both put the id into {uid}.
     */
    @POST("/api/user/unfollow/{uid}")
    fun unfollow(@Path("uid") id: String): Observable<BaseResult<Any>>

    /**
     * A GET carrying the id in {uid}; changing it to another verb would send a different request.
     */
    @GET("/api/user/follow/{uid}")
    fun follow(@Path("uid") id: String): Observable<BaseResult<Any>>

    /**
     * Unlike the user pair above, the bottle unfollow and follow calls below both use POST with
     * the id in {uid}.
     */
    @POST("/api/bottle/unfollow/{uid}")
    fun unfollowBottle(@Path("uid") id: String): Observable<BaseResult<Any>>

    @POST("/api/bottle/follow/{uid}")
    fun followBottle(@Path("uid") id: String): Observable<BaseResult<Any>>

    /**
     * A GET with the bottle id in the path whose payload is ignored as Any.
     */
    @GET("/api/bottle/read/{bottle_id}")
    fun read(@Path("bottle_id") id: String): Observable<BaseResult<Any>>

    /**
     * Liking and unliking a comment are both GETs, differing only in the like or unlike path
     * segment before the comment id.
     */
    @GET("api/bottle/comment/like/{commentID}")
    fun likeComment(@Path("commentID") id: String): Observable<BaseResult<Any>>

    /**
     * Mirrors likeComment with the unlike segment; the same id format goes into {commentID}.
     */
    @GET("api/bottle/comment/unlike/{commentID}")
    fun unlikeComment(@Path("commentID") id: String): Observable<BaseResult<Any>>

    /**
     * The comment's fields travel only in the posted body; nothing goes into the path or query.
     */
    @POST("api/bottle/comment")
    fun addComment(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * Shares api/bottle with getBottleList: this POST sends the body, while the GET there pages
     * the owned list with pn and count.
     */
    @POST("api/bottle")
    fun putBottle(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * 举报漂流瓶
     */
    @POST("/api/report/bottle")
    fun reportBottle(@Body requestBody: RequestBody): Observable<BaseResult<Any>>

    /**
     * 举报漂流瓶评论
     */
    @POST("/api/report/bottle/comment")
    fun reportBottleComment(@Body requestBody: RequestBody): Observable<BaseResult<Any>>
}
