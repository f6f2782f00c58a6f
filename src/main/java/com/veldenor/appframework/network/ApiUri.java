/*
 * Relative endpoint paths for the server API, kept as compile-time constants so they can be used
 * in annotations. Each path is resolved against the base URL. Paths starting with a slash resolve
 * from the host root, replacing any path in the base URL, while the others are appended to the
 * base URL's path.
 */
package com.veldenor.appframework.network;

public interface ApiUri {

    String LOGIN = "api/login";

    /**
     * The leading slash makes this resolve from the host root, unlike LOGIN, which is relative to
     * the base URL's path.
     */
    String UPDATENAME = "/api/user/updateNickname";

    String LOGINALI = "api/user/autoLogin";

    String SEND_CODE = "api/sendLoginCode";

    String MY_BOTTLE = "api/bottle";

    String TOKEN = "api/image/uploadToken";

    String GET_USER_INFO = "api/user/info";

    String GET_BOTTLE_WATER = "api/bottle/float";

    String GET_BOTTLE_COUNT = "api/bottle/count";

    String GET_BOTTLE_SALVAGE = "api/bottle/salvage";

    /**
     * {bottle_id} is a path placeholder that must be filled at request time, such as by a Retrofit
     * path parameter of that name.
     */
    String GET_BOTTLE = "api/bottle/salvage/{bottle_id}";

    String REPORT_BOTTLE = "/api/report/bottle";

    /**
     * Ends with a slash, so joining a segment such as 42 onto it yields /api/bottle/follow/42.
     */
    String FOLLOW_BOTTLE = "/api/bottle/follow/";

    String UN_FOLLOW_BOTTLE = "/api/bottle/unfollow/";

    String GET_BOTTLE_RED = "/api/bottle/read";

    String FOLLOW = "/api/user/follow/";

    String UN_FOLLOW = "/api/user/unfollow/";

    /**
     * Holds the same value as MY_BOTTLE. The two constants are independent, so editing one leaves
     * the other unchanged.
     */
    String PUT_BOTTLE = "api/bottle";

    String GET_BOTTLE_FAVORITE = "api/bottle/favorite";

    String GET_BOTTLE_DELETE = "api/bottle/favorite/delete";

    String READ = "/api/bottle/read/";

    /**
     * Starts with a slash and has no api segment, so it resolves to /float/detail directly under
     * the host root.
     */
    String GET_BOTTLE_WATER_DETAIL = "/float/detail";

    String DELETE_COMMENT = "/api/bottle/comment/";

    String GET_BOTTLE_COMMENT_LIKE = "api/bottle/comment/like/";

    String GET_BOTTLE_COMMENT_UNLIKE = "api/bottle/comment/unlike/";

    String POST_BOTTLE_COMMENT = "api/bottle/comment";

    String POST_IMAGE = "api/images";

    String SEE_BOTTLE = "api/bottle/detail/";

    String REPORT_COMMENT = "/api/report/bottle/comment";

    String PRIVACY = "index/passport/register";

    String BOTTLE_IM_GROUP = "api/user/im/room";

    String BOTTLE_IM_GROUP_STATUS = "/api/bottle/identity/info";
    String BOTTLE_IM_GROUP_OPEN = "/api/bottle/identity/reveal";

    /**
     * Same value as PRIVACY; the two constants are independent of each other.
     */
    String REGISTER = "index/passport/register";
    String FORGET = "index/passport/forget";

    /**
     * Same value as GUESS_INFO_LIST below.
     */
    String Guess_Info = "index/basketball/guess_info";

    String GUESS_LOG = "/index/basketball/guess_log";
    //上传用户猜球信息

    String ADD_GUESS_NUM = "index/basketball/add_guess_num";

    //猜球信息列表

    String GUESS_INFO_LIST = "index/basketball/guess_info";

    String GUESS_NOTIFY = "/index/basketball/guess_notify";

    //猜球盈利信息列表

    String WIN_LOG = "index/basketball/guess_all_log";




    //退出登陆
    String LOGOUT = "index/passport/logout";

    /**
     * The index/ paths below have no leading slash, so they are appended to the base URL's path.
     */
    String INDEX = "index/index/index";

    String UPDATE = "index/index/version";

    String MEMBER_BASKETBALL = "index/member/basketball";

    //个人编辑信息
    String MEMBER_EDIT = "index/member/edit";

    //个人信息
    String MEMBER_INDEX = "index/member/index";

    //推广团队
    String TEAM = "index/member/team";

    //邀请海报
    String INVITE_POSTER = "index/member/poster";

    //账变明细
    String MONEY_LOG = "index/money/log";

    //币币兑换
    String TRANSFER = "index/money/transfer";

    //充值
    String RECHARGE = "index/money/recharge";

    //提现
    String WITHDRAW = "index/money/withdraw";

    //领取记录
    String CLAIMED_LOG = "index/money/claimed_log";

    //奖励提现
    String EXTRACT = "index/money/extract";

    //猜球
    String BASKETBALL_INDEX = "index/basketball/index";

    //猜球日志
    String BASKETBALL_LOG = "index/basketball/log";

    //猜球购买
    String BASKETBALL_BUY = "index/basketball/buy";

    //猜球买卖
    String BASKETBALL_BUY_SELL = "index/basketball/buy_sell";

    //猜球卖出
    String BASKETBALL_SELL = "index/basketball/sell";

    //猜球取消卖出
    String BASKETBALL_SELL_CANCEL = "index/basketball/sell_cancel";


    //连续猜球购买
    String GAS = "index/basketball/gas";

    //组合预测
    String COMBO = "index/basketball/combo";

    //组合预测列表
    String COMBO_LIST = "index/basketball/combo_list";

    //组合预测日志
    String COMBO_LOG = "index/basketball/combo_log";

    //任务列表
    String TASK = "index/basketball/task";

    //任务日志
    String TASK_LOG = "index/basketball/task_log";

    //文章列表
    String ARTICLE = "index/article/index";

    //文章详情
    String ARTICLE_DETAIL = "index/article/detail";

    //客服
    String SERVICE = "index/index/service";


}
