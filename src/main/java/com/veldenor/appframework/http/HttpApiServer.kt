/*
 * Retrofit service interface that lists the app's backend calls as suspend functions, each
 * returning a BaseResponse so that callers check isSuccess before reading data. Request bodies are
 * RequestBody objects the caller builds; Path values fill the braces in the URL, and Query
 * defaults apply when arguments are left out. Those defaults differ between calls: feedback and
 * FAQ lists default to page 1 with 4 items, while invite records default to page 0 with 20. Some
 * paths start with a slash and some do not. In Retrofit, a leading slash resolves from the host
 * root, while a path without one resolves against the base URL's path.
 */
package com.veldenor.appframework.http

import com.veldenor.appframework.bean.AgreementBean
import com.veldenor.appframework.bean.ChargeMemnerBean
import com.veldenor.appframework.bean.CommentsBean
import com.veldenor.appframework.bean.IdentityInfolBean
import com.veldenor.appframework.bean.InviteRankingBean
import com.veldenor.appframework.bean.OrderCreateBean
import com.veldenor.appframework.bean.PayAccountListBean
import com.veldenor.appframework.bean.PaymentSettingBean
import com.veldenor.appframework.bean.UserDetailsBean
import com.veldenor.appframework.bean.ViersionBean
import com.veldenor.appframework.bean.WithDrawalListBean
import com.veldenor.appframework.bean.YaoQingListBean
import com.veldenor.appframework.bean.entity.BottleDetail
import com.veldenor.appframework.data.CityBean
import com.veldenor.appframework.data.FeedbackDetailsBena
import com.veldenor.appframework.data.FeedbackQasBena
import com.veldenor.appframework.data.MyFllowList
import com.veldenor.appframework.data.QINiuToken
import com.veldenor.appframework.data.UploadUserAvatarBean
import com.veldenor.appframework.data.UserBean
import com.veldenor.appframework.data.VipListBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. Each suspend method
 * performs the HTTP call and returns the parsed body; a non-2xx status or a network failure throws
 * instead of returning a BaseResponse. Two methods share the name feedbackList. The list version
 * has only defaulted Query parameters, and the detail version takes a single Int Path parameter.
 * Kotlin prefers the candidate that uses no defaults, so feedbackList(5) fetches feedback detail
 * 5, and reaching list page 5 needs the named form feedbackList(page = 5).
 */
interface HttpApiServer {

    /**
     * 瓶子点赞
     */
    @GET("/api/bottle/like/{bottleID}")
    suspend fun bottleLike(@Path("bottleID") bottleID: Int): BaseResponse<Any>

    // 获取七牛云token
    @GET("api/image/uploadToken")
    suspend fun getuploadToken(): BaseResponse<QINiuToken>

    /**
     * 回复拉去新的
     */
    @POST("/api/bottle/detail")
    suspend fun seeBottle(@Body bottle: RequestBody): BaseResponse<BottleDetail>

    /**
     * 挖去的瓶子回复
     */
    @POST("/api/bottle/sub/comments")
    suspend fun comments(@Body bottle: RequestBody): BaseResponse<CommentsBean>

    /**
     * 身份问题
     */
    @POST("/api/bottle/identity/info")
    suspend fun identityInfol(@Body body: RequestBody): BaseResponse<Map<String, List<IdentityInfolBean>>>

    /**
     * 获取用户信息接口
     */
    @GET("/api/user/info/{hxUserName}")
    suspend fun userByhxUserName(@Path("hxUserName") uid: String): BaseResponse<UserDetailsBean>

    /**
     * 身份揭穿
     */
    @POST("/api/bottle/identity/reveal")
    suspend fun identityReveal(@Body body: RequestBody): BaseResponse<Any>

    /**
     * 动态点赞
     */
    @GET("/api/moment/like/{momentID}")
    suspend fun bottleThumbs(@Path("momentID") momentID: Int): BaseResponse<UserDetailsBean>

    /**
     * 邀请排行榜
     */
    @GET("/api/invite/ranking")
    suspend fun inviteRanking(): BaseResponse<List<InviteRankingBean>>

    /**
     * 关注
     */
    @GET("/api/user/follows/{uid}")
    suspend fun follow(@Path("uid") id: Int?): BaseResponse<Any>

    /**
     * 用户退出登录
     */
    @POST("/api/user/noauth/logout")
    suspend fun logout(): BaseResponse<Any?>

    /**
     * 发送验证码
     */
    @POST("api/sendLoginCode")
    suspend fun sendCode(@Body requestBody: RequestBody): BaseResponse<Any>

    /**
     * Takes no user id; the only per-user value this client attaches is the Authorization header
     * that BallenHeaderInterceptor adds.
     */
    @GET("api/user/info")
    suspend fun getUserInfo(): BaseResponse<UserBean>

    /**
     * 添加用户头像接口
     */
    @POST("api/user/avatar")
    suspend fun addAvatar(@Body requestBody: RequestBody): BaseResponse<UploadUserAvatarBean>

    /**
     * 添加意见反馈
     */
    @POST("api/feedback/add")
    suspend fun feedbackAdd(@Body requestBody: RequestBody): BaseResponse<Any?>

    /**
     * 意见反馈列表
     */
    @GET("api/feedback/list")
    suspend fun feedbackList(
        @Query("page") page: Int = 1,
        @Query("page_size") page_size: Int = 4,
    ): BaseResponse<FeedbackDetailsBena>

    /***
     * 反馈详情
     */
    @GET("api/feedback/read/{feedback_id}")
    suspend fun feedbackList(@Path("feedback_id") momentID: Int): BaseResponse<FeedbackDetailsBena>

    /***
     * 常见问题
     */
    @GET("api/feedback/qas")
    suspend fun feedbackQas(
        @Query("page") page: Int = 1,
        @Query("page_size") page_size: Int = 4,
    ): BaseResponse<FeedbackQasBena>

    //*瓶子删除接口*/
    @DELETE("api/bottle/{bottle_id}")
    suspend fun deleteBottle(@Path("bottle_id") id: String): BaseResponse<Any>

    //* 用户信息编辑*/
    @POST("/api/user/info")
    suspend fun userInfo(@Body requestBody: RequestBody): BaseResponse<Any>

    //* 修改昵称*/
    @POST("api/user/updateNickname")
    suspend fun updateNickname(@Body requestBody: RequestBody): BaseResponse<Any>

    //* 关注*/
    @POST("api/user/follow/{uid}")
    suspend fun followUid(@Path("uid") uid: Int): BaseResponse<Any>


    //* 取消关注*/
    @POST("api/user/unfollow/{uid}")
    suspend fun unfollowUid(@Path("uid") uid: Int): BaseResponse<Any>

    //* 提现账户*/
    @GET("/api/payment/account/list")
    suspend fun paymentAccountList(): BaseResponse<List<PayAccountListBean>>

    //删除提现账户
    @POST("/api/payment/account/del")
    suspend fun paymentAccountDel(@Body bottle: RequestBody): BaseResponse<List<PayAccountListBean>>

    //提现账户 增加
    @POST("/api/payment/account/add")
    suspend fun paymentAccountAdd(@Body bottle: RequestBody): BaseResponse<Any>

    /***
     * 提现配置
     */
    @GET("/api/payment/setting")
    suspend fun paymentSetting(): BaseResponse<PaymentSettingBean>

    /**
     * 动态
     */
    @GET("/api/user/home/{uid}")
    suspend fun userDetails(@Path("uid") uid: String): BaseResponse<UserDetailsBean>

    //* 我邀请的好友列表*/
    @GET("/api/invite/record")
    suspend fun inviteRecord(
        @Query("page") page: Int = 0,
        @Query("page_size") page_size: Int = 20,
    ): BaseResponse<List<YaoQingListBean>>

    //* 我的邀请排名*/
    @GET("/api/invite/user/rank")
    suspend fun userRank(): BaseResponse<InviteRankingBean>

    //* 我关注列表*/
    @GET("/api/user/follow/list")
    suspend fun followList(
        @Query("page") page: Int,
        @Query("page_size") page_size: Int = 20,
    ): BaseResponse<MyFllowList>

    //* 互相关注*/
    @GET("/api/user/friend/list")
    suspend fun friendList(
        @Query("page") page: Int,
        @Query("page_size") page_size: Int = 20,
    ): BaseResponse<MyFllowList>

    /**
     * Returns the area list as a MutableList of CityBean, so callers can add or remove entries in
     * place after it arrives.
     */
    @GET("/api/area")
    suspend fun area(): BaseResponse<MutableList<CityBean>>

    /**
     * First of three report endpoints that differ only by path segment (bottle, chat, home). Each
     * takes a body the caller builds, and each types its data as Any, so callers can only rely on
     * code and msg.
     */
    @POST("/api/report/bottle")
    suspend fun reportBottle(@Body requestBody: RequestBody): BaseResponse<Any>

    /**
     * Same request and response shape as the bottle report, sent to the chat path.
     */
    @POST("/api/report/chat")
    suspend fun reportChat(@Body requestBody: RequestBody): BaseResponse<Any>

    /**
     * Same request and response shape as the other two reports, sent to the home path.
     */
    @POST("/api/report/home")
    suspend fun reportHome(@Body requestBody: RequestBody): BaseResponse<Any>

    /***
     * 协议
     */
    @GET("/api/agreement")
    suspend fun agreement(): BaseResponse<AgreementBean>

    /***
     * 版本检查
     */
    @GET("/api/app/version")
    suspend fun version(
        @Query("build_version") build_version: String = "",
        @Query("platform") platform: String = "",
    ): BaseResponse<ViersionBean>

    /**
     * 提现
     */
    @POST("/api/payment/withdrawal")
    suspend fun paymentWithdrawal(@Body bottle: RequestBody): BaseResponse<Any>

    /**
     * 提现列表
     */
    @GET("/api/payment/withdrawal/list")
    suspend fun paymentWithdrawalList(): BaseResponse<List<WithDrawalListBean>>

    /**
     * 会员列表
     */
    @GET("/api/charge/member/list")
    suspend fun memberList(): BaseResponse<ChargeMemnerBean>


    /**
     * vip列表
     */
    @GET("api/charge/list")
    suspend fun vipList(): BaseResponse<VipListBean>

    /**创建订单 */
    @POST("api/charge/order/create")
    suspend fun orderCreate(@Body requestBody: RequestBody): BaseResponse<OrderCreateBean>

    /**华为商品ID */
    @GET("/api/huawei")
    suspend fun paymentSettingHuawei(): BaseResponse<String>
}
