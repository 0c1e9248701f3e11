/*
 * Builds the full address of each backend endpoint the client calls, by appending a fixed path to
 * one base host read from the system property meldazo.server. The class has no methods; every
 * member is a public static String, so code reads a URL straight from a field, and any code can
 * also overwrite one. Each URL is concatenated once, when the class is initialized. So the
 * property must be set before the first access to any field, and a later assignment to URiBase
 * leaves every URL already built unchanged. Most paths take the form
 * /device/<controller>/<action>; the two /wxpt/ywx/ entries end in id=, so the caller appends an
 * id.
 */
package com.meldazo.base.network.http;

/**
 * Every field is static and non-final, and each URL initializer reads URiBase, so URiBase must
 * stay declared above them all. Java initializes static fields in textual order, and the compiler
 * rejects a simple-name reference to a field declared further down. A qualified
 * HttpConstants.URiBase reference placed earlier would read null and build a string starting with
 * null. The concatenation adds no separator, so a property value ending in a slash doubles it: a
 * base of B/ turns the change-password path into B//device/DevLogin/changePwd.
 */
public class HttpConstants {

    /**
     * The backend host. The system property "meldazo.server" points it at another machine (the
     * server stand-in of the tests and the start); without it the given host is used.
     */
    public static String URiBase = System.getProperty("meldazo.server", "https://www.service.example");


    /***************
     * 物理地址↓
     ********************/

    /**
     * 账号密码登录
     */
    public static String URi_device_DevLogin_accountPwd = URiBase + "/device/DevLogin/accountPwd";

    /**
     * Endpoint that asks the server to send an SMS, on the DevSendSMS controller.
     * Uri_device_DevSendSMS_checkCode below uses the same controller, while
     * Uri_device_SendSMS_checkCode uses a different segment. With base B the value is
     * B/device/DevSendSMS/send.
     */
    public static String URi_device_DevSendSMS_send = URiBase + "/device/DevSendSMS/send";


    /**
     * Code check on the SendSMS controller. Its path differs from the next field only in that
     * segment (SendSMS versus DevSendSMS), so the two fields build distinct URLs, and a caller
     * reaches whichever controller the field it picks names. With base B the value is
     * B/device/SendSMS/checkCode.
     */
    public static String Uri_device_SendSMS_checkCode = URiBase + "/device/SendSMS/checkCode";
    /**
     * Code check on the DevSendSMS controller, the same controller as the send endpoint above;
     * with base B it yields B/device/DevSendSMS/checkCode. This field and the one above differ in
     * the case of their name prefix (Uri versus URi) as well as in the controller segment, so code
     * that refers to either must spell the name exactly.
     */
    public static String Uri_device_DevSendSMS_checkCode = URiBase + "/device/DevSendSMS/checkCode";


    /**
     * Password change goes through the DevLogin controller. That controller also serves the
     * account-password login above, and exit login, phone binding, camera binding and the version
     * check further down. With base B the value is B/device/DevLogin/changePwd.
     */
    public static String URi_device_DevLogin_changePwd = URiBase + "/device/DevLogin/changePwd";
    /**
     * Order check on the DevOrder controller. The fast variant on the next line differs only by
     * the fast prefix in the action segment. The same pattern recurs further down:
     * fastSubmitAudit, fastOrderDetail, fastOrderPass and fastCreatOrder each sit beside
     * submitAudit, orderDetail, orderPass and creatOrder on the same controller, so each fast and
     * plain pair builds two separate URLs.
     */
    public static String Uri_device_DevOrder_checkOrderInfo = URiBase + "/device/DevOrder/checkOrderInfo";

    /**
     * With base B the value is B/device/DevOrder/fastCheckOrderInfo. This field and the one above
     * are built from the same URiBase value when the class is initialized, so they point at the
     * same host unless one of them is later reassigned on its own.
     */
    public static String Uri_device_DevOrder_fastCheckOrderInfo = URiBase + "/device/DevOrder/fastCheckOrderInfo";
    /**
     * Although the field name says DevOrder, the path goes to the DevStock controller. The return
     * and exchange fields further down do the same: ReturnGoods, OrderChangeGood,
     * ReturnOrderDetail, ReturnOrderPass, SubmitReturnAudit and HistoryReturnOrder all carry
     * DevOrder in their names but build DevStock paths. The request goes to whatever the string
     * holds, so with base B this field yields B/device/DevStock/checkReturnInfo.
     */
    public static String Uri_device_DevOrder_checkReturnInfo = URiBase + "/device/DevStock/checkReturnInfo";


    //判断是否绑定相机
    public static String URi_is_bind_camera = URiBase + "/device/DevLogin/checkCamera";


    /********************************* 以下均为新手接口**************************************/

    //获取待打标请求
    public static String URi_get_marking_requestion = URiBase + "/device/DevMark/getMarkProblem";
    //提交打标信息
    public static String URi_commit_tag = URiBase + "/device/DevMark/submitMarkInfo";
    //加入黑名单
    public static String URi_DevJoinGood_BlackList = URiBase + "/device/DevJoinGood/BlackList";
    //雷达图信息
    public static String Uri_device_DevMark_styleRadar = URiBase + "/device/DevMark/styleRadar";
    //通过手机号 判断用户是否存在 获取头像 昵称 标签信息
    public static String Uri_device_DevOrder_SearchPhone = URiBase + "/device/DevOrder/searchPhone";
    //订单号查询
    public static String Uri_device_DevOrder_GetOrderNum = URiBase + "/device/DevOrder/getOrderNum";
    //获取店铺名称
    public static String Uri_device_DevOrder_GetStoreName = URiBase + "/device/DevOrder/getStoreInfo";
    //退货点击退货按钮请求
    public static String Uri_device_DevOrder_ReturnGoods = URiBase + "/device/DevStock/returnGoods";
    //换货点击换货按钮信息请求
    public static String Uri_device_DevOrder_OrderChangeGood = URiBase + "/device/DevStock/OrderChangeGood";
    //商家退货点击退货订单详情
    public static String Uri_device_DevOrder_ReturnOrderDetail = URiBase + "/device/DevStock/ReturnOrderDetail";
    //商家点击通过按钮的相关信息请求
    public static String Uri_device_DevOrder_ReturnOrderPass = URiBase + "/device/DevStock/ReturnOrderPass";
    //提交售后审核
    public static String Uri_device_DevOrder_SubmitReturnAudit = URiBase + "/device/DevStock/submitReturnAudit";
    //获得奖励金额
    public static String Uri_device_DevOrder_GetOrderAward = URiBase + "/device/DevOrder/getOrderAward";
    //下单页
    public static String Uri_device_DevOrder_OrderDetail = URiBase + "/device/DevOrder/orderDetail";
    //历史退换货单
    public static String Uri_device_DevOrder_HistoryReturnOrder = URiBase + "/device/DevStock/HistoryReturnOrder";
    //创建订单
    public static String Uri_device_DevOrder_CreatOrder = URiBase + "/device/DevOrder/creatOrder";
    //商品即将过期补差价
    public static String Uri_device_DevOrder_GetSaveInfomation = URiBase + "/device/DevOrder/getSaveInfomation";
    //补差价订单截屏
    public static String Uri_device_DevOrder_GetSaveRecord = URiBase + "/device/DevOrder/getSaveRecord";
    //商品入库
    public static String Uri_device_DevStock_GetStockFind = URiBase + "/device/DevStock/getStockFind";
    //商品出库
    public static String Uri_device_DevStock_GetStockOrderGoods = URiBase + "/device/DevStock/getStockOrderGoods";
    //添加购物车
    public static String Uri_device_DevOrder_AddGoods = URiBase + "/device/DevOrder/addGoods";
    //绑定游客信息接口
    public static String Uri_device_DevMark_relationVsitor = URiBase + "/device/DevMark/relationVsitor";
    //关联历史游客
    public static String Uri_device_DevMark_relationHistory = URiBase + "/device/DevMark/relationHistory";


    /*********************聊天界面**************************/
    //更换聊天时间
    public static String URi_device_DevOrder_updatetime = URiBase + "/device/DevMark/updatetime";

    //加载订单截屏信息
    public static String URi_device_DevOrder_GetBaveInfo = URiBase + "/device/DevOrder/getBaveInfo";

    //提交审核保存客户建议
    public static String URi_device_DevOrder_submitAudit = URiBase + "/device/DevOrder/submitAudit";

    //通过审核拍照上传凭证
    public static String URi_device_DevOrder_orderPass = URiBase + "/device/DevOrder/orderPass";

    //查询历史审核订单
    public static String URi_device_DevOrder_getHistoryProof = URiBase + "/device/DevOrder/getHistoryProof";

    //绑定 解绑相机
    public static String URi_device_Bind_Camera = URiBase + "/device/DevLogin/bindCamera";

    //同步微信用户信息
    public static String URi_device_DevLogin_wechatLogin = URiBase + "/device/DevLogin/wechatLogin";


    /*退出登录接口*/
    public static String URi_device_DevLogin_exitLogin = URiBase + "/device/DevLogin/exitLogin";


//    绑定电话
    public static String URi_device_DevLogin_BlindPhone = URiBase + "/device/DevLogin/bindPhone";

    /*获取客户基本信息*/
    public static String URi_user_Base_Msg = URiBase + "/device/DevMark/visitorInfo";

    /**
     * Marking-detail endpoint on the DevMark controller, which serves many of the marking, visitor
     * and tracking paths in this class. With base B the value is B/device/DevMark/markDetails.
     */
    public static String URi_marking_detail_msg = URiBase + "/device/DevMark/markDetails";
    /**
     * Sibling of the line above on the same DevMark controller, differing only in the action
     * segment (orderDetails versus markDetails). A similar action exists on another controller:
     * Uri_device_DevOrder_OrderDetail builds /device/DevOrder/orderDetail, in the singular, so the
     * two fields are distinct URLs and are not interchangeable.
     */
    public static String URi_device_DevMark_orderDetails = URiBase + "/device/DevMark/orderDetails";

    //打标签细节界面历史订单搜索
    public static String URi_marking_enter_store_search = URiBase + "/device/DevMark/searchHistory";

    //客户记录
    public static String URi_logged_msg = URiBase + "/device/DevLogin/loginInfomation";

    /*根据条件筛选*/
    public static String URi_DevMark_screenfVisitor = URiBase + "/device/DevMark/screenfVisitor";

    /*提现*/
    public static String URi_withdrawal = URiBase + "/device/DevLogin/withDrawal";

    /*微信提现*/
    public static String URi_WECHAT_MONEY = URiBase + "/device/DevLogin/wechatTX";

    /*钱包明细*/
    public static String URi_detial_discraption = URiBase + "/device/DevLogin/paymentDetail";
    /*返回余额钱包*/
    public static String URi_back_account_balance = URiBase + "/device/DevLogin/returnBalance";


    /*显示要是打标的用户*/
    public static String URi_device_DevMark_showVisitor = URiBase + "/device/DevMark/showVisitor";


    /**************************************************************************/


    //获取key 值下发信息
    public static String URi_get_from_manager = URiBase + "/device/DevClient/CustormList";

    //获取分配客户
    public static String URi_get_from_waitingAssigned = URiBase + "/device/DevClient/waitingAssigned";

    //获取分配客户对应员工
    public static String URi_get_from_assignUser = URiBase + "/device/DevClient/assignUser";

    //移除用户
    public static String URi_get_from_manager_remove = URiBase + "/device/DevClient/RemoverCustorm";


    /********************************* 以上均为新手接口**************************************/

    //检查版本更新
    public static String URi_Device_DevLogin_NowVersion = URiBase + "/device/DevLogin/NowVersion";

    /*获取所有绑定店铺*/
    public static String URi_Device_DevClient_AllStore = URiBase + "/device/DevClient/AllStore";
    /*转换店铺*/
    public static String URi_Device_DevClient_SwitchStore = URiBase + "/device/DevClient/SwitchStore";


    /*图片上传*/
    public static String URi_Device_Device_UploadImg = URiBase + "/device/DevClient/UploadImg";


    /*提交编码获取车员*/
    public static String URi_Device_DevLogin_uplCode = URiBase + "/device/DevLogin/uplCode";

    /*扫码获取相机信息*/
    public static String URi_device_DevJoinGood_GetCameraInfo = URiBase + "/device/DevJoinGood/GetCameraInfo";

    /*设置中心消息获取接口*/
    public static String Uri_device_DevOrder_Devclient_MessgaeNotice = URiBase + "/device/DevClient/MessageNotice";

    /*删除消息*/
    public static String Uri_device_DevOrder_Devclient_DeleteMessage = URiBase + "/device/DevClient/DeleteMessage";

    /*查看消息接口,消息已读接口*/
    public static String Uri_device_DevOrder_Devclient_ReadMessage = URiBase + "/device/DevClient/ReadMessage";


    /*我的客户数量*/
    public static String Uri_device_DevMark_myselfVisitor = URiBase + "/device/DevMark/myselfVisitor";

    /*裂变活动 微信拼团满减秒杀*/
    public static String Uri_device_DevFission_fissionClient = URiBase + "/device/DevFission/fissionClient";
    /*按微信推广链接获取分享信息*/
    public static String Uri_device_DevFission_wxcloundinfo = URiBase + "/device/DevFission/WxCloudInfo";
    /*设计师作品*/
    public static String Uri_device_DevTool_designerList = URiBase + "/device/DevTool/designerList";
    /*推荐 被推荐 客户*/
    public static String Uri_device_DevRefer_myTrackCustomer = URiBase + "/device/DevRefer/myTrackCustomer";
    /*陈列对学习管理*/
    public static String Uri_device_DevTool_ldxList = URiBase + "/device/DevTool/ldxList";
    /*被转介绍客户详情*/
    public static String Uri_device_DevRefer_RoundVidInfo = URiBase + "/device/DevRefer/roundVidInfo";

    /*微信代开发小程序提交体验版信息*/
    public static String Uri_device_DevFission_wxptOpen = URiBase + "/device/DevFission/wxptOpen";
    /*确定已读消息*/
    public static String Uri_device_DevOrder_Devclient_OneReadMessage = URiBase + "/device/DevClient/OneReadMessage";
    /*查询店铺*/
    public static String Uri_device_DevOperat_getStore = URiBase + "/device/DevOperat/getStore";
    /*获取员工业绩*/
    public static String Uri_device_DevPersonOperat_getPersonal = URiBase + "/device/DevPersonOperat/getPersonal";

    /*获取运营足迹*/
    public static String Uri_device_DevOperat_getOperatIndices = URiBase + "/device/DevOperat/getOperatIndices";

    /*获取个人业绩*/
    public static String Uri_device_DevPersonOperat_getPerTarget = URiBase + "/device/DevPersonOperat/getPerTarget";
    /*下级粉丝*/
    public static String Uri_device_DevPersonOperat_getForword = URiBase + "/device/DevJoinGood/getForword";
    /*员工活码*/
    public static String Uri_device_DevPersonOperat_getData = URiBase + "/device/DevJoinGood/shareData";
    /*员工打标获取问题*/
    public static String Uri_device_DevMark_getMarkQuestions = URiBase + "/device/DevMark/getMarkQuestions";
    /*员工打标更换客户头像*/
    public static String Uri_device_DevMark_updateHeadImg = URiBase + "/device/DevMark/updateHeadImg";
    /*员工打标设置战败原因*/
    public static String Uri_device_DevMark_trueVisitor = URiBase + "/device/DevMark/trueVisitor";
    /*员工跟踪客户历史订单及描述记录*/
    public static String URi_device_DevMark_trackhistory = URiBase + "/device/DevMark/trackhistory";
    /*个人管理 查看提成比例*/
    public static String URi_device_DevPerManager_xikeInfo = URiBase + "/device/DevPerManager/xikeInfo";
    /*个人管理 查看抢单信息*/
    public static String URi_device_DevPerManager_robCustomerInfo = URiBase + "/device/DevPerManager/robCustomerInfo";

    /*个人管理 修改订单销售信息*/
    public static String URi_device_DevMark_ChangePrice = URiBase + "/device/DevMark/ChangePrice";
    /*个人管理 增项*/
    public static String URi_device_DevMark_AddPrice = URiBase + "/device/DevMark/AddPrice";
    /*推荐返回佣金设置*/
    public static String URi_device_DevMark_RECOMMENDINFO = URiBase + "/device/DevMark/RecommentInfo";
    /*显示要推荐的商品*/
    public static String URi_device_DevMark_RecommentInfomation = URiBase + "/device/DevMark/RecommentInfomation";
    /*达标订单列表*/
    public static String URi_device_DevClient_GETBAOBEIINFO = URiBase + "/device/DevClient/getBaibeiInfo";
    /*未达标订单列表*/
    public static String URi_device_DevClient_GETBAOBEINOTINFO = URiBase + "/device/DevClient/getBaibeiNotInfo";
    /*达标订单详情*/
    public static String URi_device_DevClient_GETBAOBEIDETAIL = URiBase + "/device/DevClient/getBaibeiDetail";
    /*获取房风屋中的品牌函*/
    public static String URi_device_DevClient_getBrands = URiBase + "/device/DevRefer/getBrands";
    /*个人推荐品牌设置*/
    public static String URi_device_DevRefer_myReferBrand = URiBase + "/device/DevRefer/myReferBrand";
    /*推荐品牌接口*/
    public static String URi_device_DevRefer_setReferMsg = URiBase + "/device/DevRefer/setReferMsg";
    /*获取生日与包保当天提醒*/
    public static String URi_device_DevJoinGood_getAppAlert = URiBase + "/device/DevJoinGood/getAppAlert";
    /*被转入客户*/
    public static String URi_device_DevClient_GETREFERINVISITOR = URiBase + "/device/DevRefer/get_riv_list";

    /*被转入客户删除*/
    public static String URi_device_DevClient_GETREFERIVNLIST = URiBase + "/device/DevRefer/get_rivn_list";
    /*被转入客户详情*/
    public static String URi_device_DevClient_GETRVODESC = URiBase + "/device/DevRefer/get_rvo_desc";
    // 自己转出客户
    public static String URi_device_DevRefer_GETROVLIST = URiBase + "/device/DevRefer/get_rov_list";
    // 自己转出客户删除
    public static String URi_device_DevRefer_GETROVNLIST = URiBase + "/device/DevRefer/get_rovn_list";
    // 推荐详情
    public static String URi_device_DevRefer_GETREFERDESC = URiBase + "/device/DevRefer/get_refer_desc";

    /*风好公告*/
    public static String Uri_device_Config_getGeomancy = URiBase + "/device/DevFission/getGeomancy";

    /*裂变立减活动列表*/
    public static String URi_device_DevFission_GETACTIVITYLISTS = URiBase + "/device/DevFission/getActivityLists";
    /*电子相册*/
    public static String URi_device_DevTool_dyList = URiBase + "/device/DevTool/dyList";
    /*裂变立减——获取二维码*/
    public static String URi_device_DevFission_GETLINK = URiBase + "/device/DevFission/getIink";
    /*裂变立减——发布小程序获取小程序二维码*/
    public static String URi_device_DevFission_GETWXPTLINK = URiBase + "/device/DevFission/getWxptLink";
    /*获取传库城二维码*/
    public static String URi_device_DevFission_GETAKUHOUSE = URiBase + "/device/DevFission/getKuHouse";
    /*游客历史订单记录*/
    public static String URi_device_DevMark_visitorOrder = URiBase + "/device/DevMark/visitorOrder";
    /**裂变立减注册客户*/
    public static String URi_device_DevFission_enrollUser = URiBase + "/device/DevFission/enrollUser";

    /**幸运拼团注册客户*/
    public static String URi_device_DevGroup_enrollUser = URiBase + "/device/DevAssemble/assembleEnrollUser";
    /**砍价记录*/
    public static String URi_device_DevTool_BargaiEnrollUser = URiBase + "/device/DevTool/BargaiEnrollUser";
    // 粉丝立减
    public static String URi_device_DevTool_fansEnrollUser = URiBase + "/device/DevTool/fansEnrollUser";

    /**裂变立减客户关系*/
    public static String URi_device_DevFission_fissionStore = URiBase + "/device/DevFission/fissionStore";
    /**幸运拼团客户关系*/
    public static String URi_device_DevGroup_groupStore = URiBase + "/device/DevAssemble/assembleStore";

    /**砍价客户关系*/
    public static String URi_device_DevTool_BargaiStore = URiBase + "/device/DevTool/BargaiStore";
    /**粉丝立减客户关系*/
    public static String URi_device_DevTool_fansStore = URiBase + "/device/DevTool/fansStore";
    /**裂变立减数据统计*/
    public static String URi_device_DevFission_fissionStatistical = URiBase + "/device/DevFission/fissionStatistical";
    /**幸运拼团数据据统计*/
    public static String URi_device_DevGroup_groupStatistical = URiBase + "/device/DevAssemble/assembleStatistical";

    /**砍价数据据统计*/
    public static String URi_device_DevTool_BargaiStatistical = URiBase + "/device/DevTool/BargaiStatistical";

    /**粉丝立减数据统计*/
    public static String URi_device_DevTool_fansStatistical = URiBase + "/device/DevTool/fansStatistical";
    /*裂变客户信息*/
    public static String URi_device_DevFission_fissionWxClient = URiBase + "/device/DevFission/fissionWxClient";
    /*设计师作品详情*/
    public static String URi_device_DevTool_designerDetail = URiBase + "/device/DevTool/designerDetail";
    /*推荐统计*/
    public static String URi_device_DevRefer_roundReferInfo = URiBase + "/device/DevRefer/roundReferInfo";
    /*裂变立减返现钱包*/
    public static String URi_device_DevFission_fissionMoneyInfo = URiBase + "/device/DevFission/fissionMoneyInfo";
    /*裂变立减链接被关闭 获取新链接(离线方式)*/
    public static String URi_device_DevFission_fissionOffline = URiBase + "/device/DevFission/fissionOffline";
    /*返回统计订单*/
    public static String URi_device_DevMark_redDotNum = URiBase + "/device/DevMark/redDotNum";
    /*幸运拼团返现钱包*/
    public static String URi_device_DevAssemble_assembleMoneyInfo = URiBase + "/device/DevAssemble/assembleMoneyInfo";

    /*粉丝立减返现钱包*/
    public static String URi_device_DevTool_fansMoneyInfo = URiBase + "/device/DevTool/fansMoneyInfo";

    /*拼团活动列表*/
    public static String URi_device_DevFission_GETASSEMBLELISTS = URiBase + "/device/DevAssemble/getAssembleLists";
    /*获取砍价活动*/
    public static String URi_device_DevTool_getBargainLists = URiBase + "/device/DevTool/getBargainLists";
    /*获取粉丝立减*/
    public static String URi_device_DevTool_getFansLists = URiBase + "/device/DevTool/getFansLists";
    /*拼团——获取二维码*/
    public static String URi_device_DevGroup_getAssembleLink = URiBase + "/device/DevAssemble/getAssembleIink";
    /*商城 二维码*/
    public static String URi_device_DevTool_shoppingLink = URiBase + "/device/DevTool/shoppingLink";
    /*砍价-获取二维码*/
    public static String URi_device_DevTool_getBargaiIink = URiBase + "/device/DevTool/getBargaiIink";
    /*粉丝立减-获取二维码*/
    public static String URi_device_DevTool_getFansIink = URiBase + "/device/DevTool/getFansIink";
    /*获取ldx*/
    public static String URi_device_DevOrder_getLdx = URiBase + "/device/DevOrder/getLdx";
    /*创建拼团页面*/
    public static String URi_device_DevFission_newActivity = URiBase + "/device/DevFission/newActivity";
    /*修改拼团页面接口*/
    public static String URi_device_DevFission_updateActivity = URiBase + "/device/DevFission/updateActivity";

    /*活动更新详情*/
    public static String URi_device_DevFission_activityUpdateDetail = URiBase + "/device/DevFission/activityUpdateDetail";

    /*收藏的模板*/
    public static String URi_device_DevVR_Style = URiBase + "/device/DevVR/style";
    /*发布任务-页面初始值展示*/
    public static String URi_device_DevVR_ReleaseNeed = URiBase + "/device/DevVR/releaseNeed";
    /*任务列表*/
    public static String URi_device_DevVR_TaskNeed = URiBase + "/device/DevVR/taskNeed";
    /*任务剩余作品份数，功能剩余份数*/
    public static String URi_device_DevVR_TaskCheck = URiBase + "/device/DevVR/taskCheck";
    /*我的作品*/
    public static String URi_device_DevVR_MyWorks = URiBase + "/device/DevVR/myWorks";
    /*作品详情*/
    public static String URi_device_DevVR_WorksDetail = URiBase + "/device/DevVR/worksDetail";
    /*全息获取相机*/
    public static String URi_device_DevVR_GetHLink = URiBase + "/device/DevVR/getHLink";

    /*是否审核*/
    public static String URi_device_DevVR_WorkAudit = URiBase + "/device/DevVR/worksAudit";

    /*驿业版发布作品*/
    public static String URi_device_DevVR_RoboneWork = URiBase + "/device/DevVR/roboneWork";
    /*全息参考照片*/
    public static String URi_device_DevVR_uploadImg = URiBase + "/device/DevVR/uploadImg";

    /*上传图片*/
    public static String URi_device_DevMark_uploadPic = URiBase + "/device/DevMark/uploadPic";

    /*花名册*/
    public static String URi_device_DevClient_assignment = URiBase + "/device/DevClient/assignment";

    /*作品设计*/
    public static String URi_device_DevVR_worksDesign = URiBase + "/device/DevVR/worksDesign";
    /*作品参考替换图*/
    public static String URi_device_DevVR_worksReedit = URiBase + "/device/DevVR/worksReedit";
    /*作品参考替换图上传头像*/
    public static String URi_device_DevVR_WorkUploadHead = URiBase + "/device/DevVR/worksUplodehead";

    /*积分个数*/
    public static String URi_device_DevVR_Amount = URiBase + "/device/DevVR/amount";

    /*营销工具时候显示的品牌图、陈列图、营养学堂*/
    public static String URi_device_DevVR_MarketTool = URiBase + "/device/DevVR/marketTool";

    /*专属客户渠道获取海报*/
    public static String URi_device_DevTool_getShareImg = URiBase + "/device/DevTool/getShareImg";
    // 设计师作品二维码链接
    public static String URi_device_DevTool_designerLink = URiBase + "/device/DevTool/designerLink";
    // 营销工具二维码链接
    public static String URi_device_DevTool_yiyeLink = URiBase + "/device/DevTool/yiyeLink";
    // 电子相册查看时次数的添加
    public static String URi_device_DevTool_addVideo = URiBase + "/device/DevTool/addVideo";
    // 电子相册写入单选
    public static String URi_device_DevTool_saveChoose = URiBase + "/device/DevTool/saveChoose";
    // 电子相册筛选条件获取
    public static String URi_device_DevTool_toolSet = URiBase + "/device/DevTool/toolSet";
    // 电子相册查看后的更新显示
    public static String URi_device_DevTool_toolUpdate = URiBase + "/device/DevTool/toolUpdate";
    // 视频相册的删除
    public static String URi_device_DevTool_deleteVideo = URiBase + "/device/DevTool/deleteVideo";
    // 是否进行了专属客户渠道的对接
    public static String URi_device_DevClient_checkBaobei = URiBase + "/device/DevClient/checkBaobei";
    // 判断推荐平台是否对接
    public static String URi_device_DevRefer_checkRefer = URiBase + "/device/DevRefer/checkRefer";
    // 关于批量推荐
    public static String URi_device_DevRefer_myBatchReferMsg = URiBase + "/device/DevRefer/myBatchReferMsg";
    // 客户跟进
    public static String URi_wxpt_app_index = URiBase + "/wxpt/app/dw/index";
    // 营销列表
    public static String URi_device_DevTool_yiyeList = URiBase + "/device/DevTool/yiyeList";
    // 商城信息列表
    public static String URi_device_DevTool_shoppingList = URiBase + "/device/DevTool/shoppingList";
    // 开通费缴纳
    public static String URi_device_DevFission_bondPay = URiBase + "/device/DevFission/bondPay";
    /*微信PC端列表链接*/
    public static String Uri_device_DevTool_pcwechatList = URiBase + "/device/DevTool/pcwechatList";
    /*微信PC 获取登录二维码*/
    public static String Uri_device_DevTool_pcwechatGetQrcode = URiBase + "/device/DevTool/pcwechatGetQrcode";
    /*微信PC 获取登录二维码*/
    public static String Uri_device_DevTool_pcwechatQrcode = URiBase + "/device/DevTool/pcwechatQrcode";
    /*拼团任务详情*/
    public static String Uri_device_DevFission_taskDetail = URiBase + "/device/DevFission/taskDetail";
    /*拼团页面访问H5端*/
    public static String Uri_device_wxpt_ywx = URiBase + "/wxpt/ywx/ywx/activityList/id=";

    /*小程序拼团页面跳转H5端地址*/
    public static String Uri_device_wxpt_groupInvitation = URiBase + "/wxpt/ywx/ywx/groupInvitation/id=";
    /*删除PC微信链接*/
    public static String Uri_device_DevTool_deletePc = URiBase + "/device/DevTool/deletePc";


    /*订单销售修改*/
    public static String Uri_device_DevOrder_changeOrderSales = URiBase + "/device/DevOrder/changeOrderSales";
    /*订单发货修改*/
    public static String URi_device_DevOrder_changeOrderInfo = URiBase + "/device/DevOrder/changeOrderInfo";

    /*获取门店信息*/
    public static String URi_device_DevPerManager_storeInfo = URiBase + "/device/DevPerManager/storeInfo";
    /*获取战队管理*/
    public static String URi_device_DevPerManager_teamList = URiBase + "/device/DevPerManager/teamList";
    /*获取导购列表*/
    public static String URi_device_DevPerManager_storeClerk = URiBase + "/device/DevPerManager/storeClerk";
    /*获取专员战队列表*/
    public static String URi_device_DevPerManager_zyGroupList = URiBase + "/device/DevPerManager/zyGroupList";
    /*获取销售战队列表*/
    public static String URi_device_DevPerManager_zzGroupList = URiBase + "/device/DevPerManager/zzGroupList";
    /*获取所有战队列表*/
    public static String URi_device_DevPerManager_groupAll = URiBase + "/device/DevPerManager/groupAll";
    /*判断用户是否在职和可以编辑的信息*/
    public static String URi_device_DevPerManager_saveClerk = URiBase + "/device/DevPerManager/saveClerk";
    /*修改战队*/
    public static String URi_device_DevPerManager_upTeamInfo = URiBase + "/device/DevPerManager/upTeamInfo";
    /*创建分组*/
    public static String URi_device_DevPerManager_saveGroup = URiBase + "/device/DevPerManager/saveGroup";

    /*修改员工信息*/
    public static String URi_device_DevPerManager_updClerk = URiBase + "/device/DevPerManager/updClerk";
    /*群划转*/
    public static String URi_device_DevPerManager_transfer = URiBase + "/device/DevPerManager/transfer";
    /*群交接*/
    public static String URi_device_DevPerManager_Handover = URiBase + "/device/DevPerManager/Handover";
    /*员工开离店*/
    public static String URi_device_DevPerManager_updClerkStore = URiBase + "/device/DevPerManager/updClerkStore";

    /*查询员工请假时间*/
    public static String URi_device_DevPerManager_updLeaveTime = URiBase + "/device/DevPerManager/updLeaveTime";

    /*视频号 类型*/
    public static String URi_device_DevVideo_videoStyle = URiBase + "/device/DevVideo/videoStyle";
    /*视频号 视频列表*/
    public static String URi_device_DevVideo_videoList = URiBase + "/device/DevVideo/videoList";
    /*视频信息*/
    public static String URi_device_DevVideo_videoInfo = URiBase + "/device/DevVideo/videoInfo";
    /*视频号 视频记录*/
    public static String URi_device_DevVideo_videoRecord = URiBase + "/device/DevVideo/videoRecord";
    /*视频评论列表*/
    public static String URi_device_DevVideo_videoComment = URiBase + "/device/DevVideo/videoComment";

    // /device/DevVideo/videoDzDc
    public static String URi_device_DevVideo_videoDzDc = URiBase + "/device/DevVideo/videoDzDc";

    /*订金确定*/
    public static String URi_device_DevMark_dbConfirm = URiBase + "/device/DevMark/dbConfirm";
    /*订金列表*/
    public static String URi_device_DevMark_dbRecord = URiBase + "/device/DevMark/dbRecord";
    /*获取门店列表*/
    public static String URi_device_DevMark_dbStore = URiBase + "/device/DevMark/dbStore";
    // 离店
    public static String URi_device_DevMark_allYlCustomer = URiBase + "/device/DevMark/allYlCustomer";

    /*抢单*/
    public static String URi_device_DevMark_robCustomer = URiBase + "/device/DevMark/robCustomer";

    /*点击分享跳转*/
    public static String URi_device_DevMark_shareActivity = URiBase + "/device/DevMark/shareActivity";

    /*删除分组*/
    public static String URi_device_DevPerManager_deleteGroup= URiBase + "/device/DevPerManager/deleteGroup";

    /*抢单*/
    public static String URi_device_DevPerManager_robCustomer = URiBase + "/device/DevPerManager/robCustomer";

    /*抢单列表*/
    public static String URi_device_DevPerManager_robCustomerList = URiBase + "/device/DevPerManager/robCustomerList";

    /*发布抢单*/
    public static String URi_device_DevPerManager_startRob = URiBase + "/device/DevPerManager/startRob";

    /*获取客户类型*/
    public static String URi_device_DevMark_customerType = URiBase + "/device/DevMark/customerType";
    /*私信*/
    public static String URi_device_AppDouyin_privateChat = URiBase + "/device/AppDouyin/privateChat";
    /*获取历史订单*/
    public static String URi_device_DevMark_robCusOrder = URiBase + "/device/DevMark/robCusOrder";
    /*提交审核后回调*/
    public static String URi_device_DevOrder_fastSubmitAudit = URiBase + "/device/DevOrder/fastSubmitAudit";
    /*订单凭证回显*/
    public static String URi_device_DevOrder_fastOrderDetail = URiBase + "/device/DevOrder/fastOrderDetail";
    /*确认打款*/
    public static String URi_device_DevOrder_fastOrderPass = URiBase + "/device/DevOrder/fastOrderPass";
    /*创建订单*/
    public static String URi_device_DevOrder_fastCreatOrder = URiBase + "/device/DevOrder/fastCreatOrder";
    /*确认达到意向度*/
    public static String URi_device_DevMark_trackLabel = URiBase + "/device/DevMark/trackLabel";
    /*获取用户意向度*/
    public static String URi_device_DevMark_trackHistoryLabel = URiBase + "/device/DevMark/trackHistoryLabel";
    /*绑定抖音*/
    public static String URi_device_DevLogin_bindDouyin = URiBase + "/device/DevLogin/bindDouyin";
    /*获取抖音首页二维码*/
    public static String URi_device_DevLogin_bindDouyinLink = URiBase + "/device/DevLogin/bindDouyinLink";
    /*设定客户竞赛金*/
    public static String URi_device_DevMark_CustomerActivity = URiBase + "/device/DevMark/CustomerActivity";

    /*查询微信抖音*/
    public static String URi_device_DevLogin_wechatDouyin= URiBase + "/device/DevLogin/wechatDouyin";
    /*获取评论列表*/
    public static String URi_device_AppDouyin_comment = URiBase + "/device/DevMark/comment";
    /*回复评论*/
    public static String URi_device_AppDouyin_replyComment = URiBase + "/device/AppDouyin/replyComment";
    /*获取行业*/
    public static String URi_device_AppCustomer_industry = URiBase + "/device/AppCustomer/industry";
    /*获取作品列表*/
    public static String URi_device_AppDouyin_aweme = URiBase + "/device/DevMark/aweme";
}
