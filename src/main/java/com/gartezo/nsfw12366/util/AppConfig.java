/*
 * Holds the app's fixed settings: the names of locally stored preference entries, the encryption
 * key and app id, and the server and web page addresses. All of these are built once, when the
 * class is first initialized. Most addresses are one resource string appended to one of three
 * prefixes, apiUrl, webUrl or zxUrl, and each of those prefixes extends baseUrl. A few addresses
 * are taken from resources alone or written as literals. Static fields initialize from top to
 * bottom, so each prefix must stay declared above the fields that use it, and the static block
 * that fills the category map runs after all of them.
 */
package com.gartezo.nsfw12366.util;

import com.gartezo.nsfw12366.MyApplication;
import com.gartezo.nsfw12366.R;

import java.util.HashMap;

/**
 * Loading this class runs getResString for nearly every field, and each call goes through
 * MyApplication.getInstance(). The first read of any non-constant member therefore needs that
 * application instance to exist. A failing lookup aborts initialization of the whole class with
 * ExceptionInInitializerError.
 */
public class AppConfig {
	/**
	 * Read from resources while the class initializes. Unlike the literal key names below, it is
	 * not a compile-time constant, so reading it forces the whole class to initialize.
	 */
	public static final String encryptKey =getResString(R.string.key);
	/**
	 * This field and the key names below are String literals, which makes them compile-time
	 * constants. The compiler copies them into their callers, so using them never triggers the
	 * resource lookups done by the other fields.
	 */
	public static final String appId = "12366app";

	//保存本地参数的key
	public static final String keyIsLogin = "IS_LOGIN_12";
	public static final String keyShowBiometric = "IS_SHOW_BIOMETRIC";
	public static final String keyBiometricState = "BIOMETRIC_STATE";
	public static final String keyUser = "SP_USER_12";
	public static final String keyAppToken = "SP_APP_TOKEN_12";
	public static final String keyDingweiCode = "SP_DINGWEI_BIANMA_12";
	public static final String keyHeng = "SP_HENG_12";
	/**
	 * Holds a different value from keyHeng, so data saved under it is kept apart from data saved
	 * under keyHeng and keyHengAlias.
	 */
	public static final String keyHengNew = "SP_HENG_NEW";
	//与keyHeng相同的key
	public static final String keyHengAlias = "SP_HENG_12";
	public static final String keyErweimaList = "SP_ERWEIMA_LIST_12";
	public static final String keyChengshi = "SP_CHENGSHI_12";
	public static final String keySheng = "SP_SHENG_12";
	public static final String keyQu = "SP_QU_12";
	public static final String keyBianma = "SP_BIANMA_12";
	//签到时间
	public static final String keyQiandaoTime = "SP_QIANDAO_SHIJIAN_12";
	//保存页面缓存地址
	public static final String keyWebList = "SP_WEB_LIST_12";
	//web页面文字大小
	public static final String keyWebFontSize = "SP_WEB_ZITI_DAXIAO_12";
	//历史地区
	public static final String keyLishiDiqi = "SP_LISHI_DIQI_12";

	/**
	 * Root of almost every address below, joined from two resource strings. It and the three
	 * prefixes after it are not final, but the fields that extend them copy their values once at
	 * initialization. Reassigning baseUrl later therefore leaves apiUrl, webUrl, zxUrl and every
	 * address built on them unchanged.
	 */
	public static String baseUrl = getResString(R.string.HEAD_START)+getResString(R.string.HEAD_URL);
	/**
	 * Prefix for the server endpoints; most fields below append a single resource string to it.
	 */
	public static String apiUrl = baseUrl+getResString(R.string.HEAD);
	/**
	 * Prefix for the H5 page addresses in most of the webXxx fields.
	 */
	public static String webUrl = baseUrl+getResString(R.string.HEAD_WEB);
	/**
	 * Used only by webZhinengZhixunUrl and webZaixianZhixunUrl.
	 */
	public static String zxUrl = baseUrl+getResString(R.string.HEAD_ZX);

	/**
	 * Built on apiUrl, not webUrl, despite the web in its name.
	 */
	public static String webJsUrl = apiUrl+getResString(R.string.WEB_JS);
	//推送
	public static String tuisongUrl = apiUrl+getResString(R.string.URL_TUISONG);//推送
	public static String registerUrl = apiUrl+getResString(R.string.URL_ZHUCE);//注册
	public static String registerEmailUrl = apiUrl+getResString(R.string.URL_ZHUCE_YOUXIANG);//邮箱注册
	public static String registerCodeUrl = apiUrl+getResString(R.string.URL_ZC_GETCODE);//注册获取验证码
	public static String registerCodeEmailUrl = apiUrl+getResString(R.string.URL_ZC_GETCODE_YOUXIANG);//邮箱注册获取验证码
	public static String loginCodeUrl = apiUrl+getResString(R.string.URL_ZH_GETCODE);//登录获取验证码
	public static String loginCodeEmailUrl = apiUrl+getResString(R.string.URL_ZH_GETCODE_YOUXIANG);//邮箱登录获取验证码
	public static String resetPasswordUrl = apiUrl+getResString(R.string.URL_ZHAOHUIMIMA);//找回密码
	public static String resetPasswordEmailUrl = apiUrl+getResString(R.string.URL_ZHAOHUIMIMA_YOUXIANG);//邮箱找回密码
	public static String imgCodeUrl = apiUrl+getResString(R.string.URL_IMG_CODE);//获取图形验证码
	public static String imgRegisterCodeUrl = apiUrl+getResString(R.string.URL_IMG_ZHUCE_CODE);//获取图形验证码
	public static String loginUrl = apiUrl+getResString(R.string.URL_LOGIN);//登录

	//报名
	public static String baomingListUrl = apiUrl+getResString(R.string.URL_BAOMING_LIST);//报名列表
	public static String yiBaomingUrl = apiUrl+getResString(R.string.URL_YI_BAOMING);//已报名列表
	public static String quxiaoBaomingUrl = apiUrl+getResString(R.string.URL_QUXIAO_BAOMING);//取消报名
	public static String woyaoBaomingUrl = apiUrl+getResString(R.string.URL_WOYAO_BAOMING);//我要报名

	//首页
	public static String homeTuijianUrl = apiUrl+getResString(R.string.URL_HOME_TUIJIAN);//首页推荐
	public static String homeGuanzhuUrl = apiUrl+getResString(R.string.URL_HOME_GUANZHU);//首页关注
	public static String homeTongzhiUrl = apiUrl+getResString(R.string.URL_HOME_TONGZHI);//首页通知
	public static String homeShipingUrl = apiUrl+getResString(R.string.URL_HOME_SHIPING);//首页视频
	public static String home12366Url = apiUrl+getResString(R.string.URL_HOME_12366);//首页12366
	public static String homeFaguiUrl = apiUrl+getResString(R.string.URL_HOME_FAGUI);//首页法规
	public static String homeZhinanUrl = apiUrl+getResString(R.string.URL_HOME_ZHINAN);//首页指南
	public static String homeWendaUrl = apiUrl+getResString(R.string.URL_HOME_WENDA);//首页问答

	//办税地图
	public static String bansuiDituFormBianmaUrl = apiUrl+getResString(R.string.URL_BANSUI_DITU_FORM_BIANMA);//办税地图填写办税地编码
	public static String bansuiDituFormDizhiUrl = apiUrl+getResString(R.string.URL_BANSUI_DITU_FORM_DIZHI);//办税地图填写办税地地址
	public static String bansuiDituFormSearchUrl = apiUrl+getResString(R.string.URL_BANSUI_DITU_FORM_SEARCH);//办税地图填写查询
	public static String bansuiDituAllDiquUrl = apiUrl+getResString(R.string.URL_BANSUI_DITU_ALL_DIQU);//办税地图所有地区

	//拨打电话
	public static String callPhoneUrl = apiUrl+getResString(R.string.URL_CALL_PHONE);//拨打电话

	//个人信息
	public static String userInfoEditUrl = apiUrl+getResString(R.string.URL_USER_XINXI_XIUGAI);//个人信息修改
	public static String myMessageListUrl = apiUrl+getResString(R.string.URL_WODEXIAOXI_LIEBIAO);//消息列表
	public static String myFriendListUrl = apiUrl+getResString(R.string.URL_WODEHAOYOU_LIEBIAO);//好友列表
	public static String friendSearchUrl = apiUrl+getResString(R.string.URL_HAOYOU_SOUSUO);//查询好友
	public static String friendApplyUrl = apiUrl+getResString(R.string.URL_HAOYOU_SHENQING);//好友申请
	public static String friendApplyTyUrl = apiUrl+getResString(R.string.URL_HAOYOU_SHENQING_TY);//好友申请同意
	public static String friendApplyDeleteUrl = apiUrl+getResString(R.string.URL_HAOYOU_SHENQING_SHANCHU);//好友申请删除
	public static String diquUrl = apiUrl+getResString(R.string.URL_DIQU);//地区
	public static String renlianUrl = apiUrl+getResString(R.string.URL_RENLIAN);//人脸识别
	public static String renlianCheckUrl = apiUrl+getResString(R.string.URL_RENLIAN_CHECK);//人脸识别验证结果
	public static String renzhengUrl = apiUrl+getResString(R.string.URL_RENZHENG);//认证
	public static String logoutUrl = apiUrl+getResString(R.string.URL_LOGINOUT);//登出
	public static String homeLoginUrl = apiUrl+getResString(R.string.URL_SHOUYE_LOGIN);//首页登陆状态

	/**
	 * An image address, yet built on apiUrl like the endpoints rather than on webUrl.
	 */
	public static String tuijianImgUrl = apiUrl+getResString(R.string.IMG_TUIJIAN);//推荐图片

	//网上留言
	public static String wangshangliuyanUrl = apiUrl+getResString(R.string.URL_WANGSHANGLIUYAN);//网上留言
	//办税日历月份
	public static String bansuiRiliMonthUrl = apiUrl+getResString(R.string.URL_BANSUIRILI_YUE);//办税日历月份
	//办税日历日
	public static String bansuiRiliDayUrl = apiUrl+getResString(R.string.URL_BANSUIRILI_TIAN);//办税日历日
	//预约办税列表
	public static String yuyueBansuiUrl = apiUrl+getResString(R.string.URL_YUYUEBANSUI);//预约办税列表
	/**
	 * Shares its comment with nashuirenXtUrl but reads a different resource: URL_NASHUIREN here,
	 * URL_NASHUIRENXT there.
	 */
	public static String nashuirenUrl = apiUrl+getResString(R.string.URL_NASHUIREN);//纳税人
	public static String nashuirenXtUrl = apiUrl+getResString(R.string.URL_NASHUIRENXT);//纳税人
	//web
	public static String webGaojiSousuoUrl = apiUrl+getResString(R.string.URL_WEB_GAOJISOUSUO);//web高级搜索
	/**
	 * Unlike the other web addresses, this one and the next start from zxUrl.
	 */
	public static String webZhinengZhixunUrl = zxUrl+getResString(R.string.URL_WEB_ZHINENGZHIXUN);//web智能咨询
	public static String webZaixianZhixunUrl = zxUrl+getResString(R.string.URL_WEB_ZAIXIANZHIXUN);//web在线咨询
	/**
	 * Named as a web page but built on apiUrl, so it follows the API prefix rather than webUrl.
	 */
	public static String webTaxMapUrl = apiUrl+getResString(R.string.URL_WEB_TAXMAP);//web办税地图
	public static String webWangshangliuyanUrl = webUrl+getResString(R.string.URL_WEB_WANGSHANGLIUYAN);//web网上留言
	/**
	 * Appends a fixed literal suffix instead of a resource lookup, so only its baseUrl part
	 * follows the string resources.
	 */
	public static String fallbackBaseUrl = baseUrl+"2131755009";


	//在线直播
	public static String zaixianZhiboUrl = apiUrl+getResString(R.string.URL_ZAIXIANZHIBO);//在线直播
	//视频访谈
	public static String shipingFangtanUrl = apiUrl+getResString(R.string.URL_SHIPINGFANGTAN);//视频访谈
	//视频访谈plus
	public static String webShipingHeadUrl = webUrl+getResString(R.string.URL_WEB_SHIPING_HEAD);//视频访谈
	/**
	 * The Wei fields here and below hold a bare resource string with no prefix, so they are
	 * fragments rather than full addresses, unlike the matching Head fields built on webUrl.
	 */
	public static String webShipingWeiUrl = getResString(R.string.URL_WEB_SHIPING_WEI);//视频访谈
	public static String webBaomingHeadUrl = webUrl+getResString(R.string.URL_WEB_BAOMING_HEAD);//报名
	public static String webZhongbaohuzuUrl = webUrl+getResString(R.string.URL_WEB_ZHONGBAOHUZU);//众包互助列表
	public static String webZhongbaohuzuByIdUrl = webUrl+getResString(R.string.URL_WEB_ZHONGBAOHUZU_BY_ID);//众包详情
	public static String webRedianwentiByIdUrl = webUrl+getResString(R.string.URL_WEB_REDIANWENTI_BY_ID);//热点详情
	public static String webTongzhiHeadUrl = webUrl+getResString(R.string.URL_WEB_TONGZHI_HEAD);//通知公告
	public static String webTongzhiWeiUrl = getResString(R.string.URL_WEB_TONGZHI_WEI);//通知公告
	public static String webFaguiHeadUrl = webUrl+getResString(R.string.URL_WEB_FAGUI_HEAD);//法规
	public static String webFaguiWeiUrl = getResString(R.string.URL_WEB_FAGUI_WEI);//法规
	public static String webPeixunHeadUrl = webUrl+getResString(R.string.URL_WEB_PEIXUN_HEAD);//培训
	public static String webZaixianDiaochaHeadUrl = webUrl+getResString(R.string.URL_WEB_ZAIXIANDIAOCHA_HEAD);//在线调查
	public static String webZhinanHeadUrl = webUrl+getResString(R.string.URL_WEB_ZHINAN_HEAD);//纳税指南
	public static String webZhinanWeiUrl = getResString(R.string.URL_WEB_ZHINAN_WEI);//纳税指南
	public static String webWendaHeadUrl = webUrl+getResString(R.string.URL_WEB_WENDA_HEAD);//问答
	public static String webWendaWeiUrl = getResString(R.string.URL_WEB_WENDA_WEI);//问答

	//手机邮箱绑定
	public static String youxiangBangdingUrl = apiUrl+getResString(R.string.URL_YOUXIANG_BANGDING);//邮箱绑定
	public static String shoujiBangdingUrl = apiUrl+getResString(R.string.URL_SHOUJI_BANGDING);//手机绑定

	//邮箱手机验证码
	public static String youxiangCodeUrl = apiUrl+getResString(R.string.URL_YOUXIANG_CODE);//邮箱验证码
	public static String shoujiCodeUrl = apiUrl+getResString(R.string.URL_SHOUJI_CODE);//手机验证码

	//获取好友申请
	public static String getHaoyouShenqingUrl = apiUrl+getResString(R.string.URL_GET_HAOYOUSHENQING);//好友申请

	//积分
	public static String jifenUrl = apiUrl+getResString(R.string.URL_JIFEN);//积分
	//积分规则
	public static String jifenGuizeUrl = apiUrl+getResString(R.string.URL_JIFEN_GUIZE);//积分规则
	//积分总分
	public static String jifenZongfenUrl = apiUrl+getResString(R.string.URL_JIFEN_ZONGFEN);//获取总分
	//积分签到
	public static String qiandaoUrl = apiUrl+getResString(R.string.URL_QIANDAO);//积分签到
	//收藏
	public static String wodeShoucangUrl = apiUrl+getResString(R.string.URL_WODE_SHOUCHANG);//我的收藏
	//修改密码
	public static String xiugaiMimaUrl = apiUrl+getResString(R.string.URL_XIUGAI_MIMA);//修改密码
	//关于12366
	public static String guanyu12366Url = apiUrl+getResString(R.string.URL_GUANYU_12366);//关于12366

	//生成二维码
	public static String erweimaUrl = apiUrl+getResString(R.string.URL_ERWEIMA);//二维码

	public static String getBanbenNewUrl = apiUrl+getResString(R.string.URL_GET_BANBEN_NEW);//获取最新版本

	//h5页面跳转
	public static String webSousuoUrl = webUrl+getResString(R.string.WEB_sousuo);//搜索
	public static String webWoyaoliuyanUrl = webUrl+getResString(R.string.WEB_woyaoliuyan);//网上留言
	public static String webJubaoUrl = webUrl+getResString(R.string.WEB_jubao);//我要举报
	public static String webTousuUrl = webUrl+getResString(R.string.WEB_tousu);//我要投诉
	public static String webYijianjianyiUrl = webUrl+getResString(R.string.WEB_yijianjianyi);//意见建议
	public static String webShipinfangtanUrl = webUrl+getResString(R.string.WEB_shipinfangtan);//视频访谈
	/**
	 * Built from four resource pieces with no baseUrl or webUrl prefix, so it does not change when
	 * HEAD_START or HEAD_URL change.
	 */
	public static String webWenzifangtanUrl = getResString(R.string.WEB_wenzifangtan_HEAD_ONE)+getResString(R.string.WEB_wenzifangtan_HEAD_TWO)+getResString(R.string.WEB_wenzifangtan_HEAD)+getResString(R.string.WEB_wenzifangtan);//文字访谈
	public static String webZaixiandiaochaUrl = webUrl+getResString(R.string.WEB_zaixiandiaocha);//在线调查
	public static String webJifenGuizeUrl = webUrl+getResString(R.string.WEB_jifenguize);//积分规则
	public static String webMyDingzhiUrl = webUrl+getResString(R.string.WEB_MY_wodedingzhi);//我的订制
	public static String webMyZixunUrl = webUrl+getResString(R.string.WEB_MY_wodezixun);//我的咨询
	public static String webGedidongtaiUrl = webUrl+getResString(R.string.WEB_gedidongtai);//各地动态
	public static String webGedidongtaiDiquUrl = webUrl+getResString(R.string.WEB_gedidongtai_diqu);//各地动态（地区）
	public static String webMyZongbaohuzuUrl = webUrl+getResString(R.string.WEB_MY_zongbaohuzu);//我的众包互助
	public static String webMyHaoyouUrl = webUrl+getResString(R.string.WEB_MY_wodehaoyou);//我的好友
	public static String webMyShoucangUrl = webUrl+getResString(R.string.WEB_MY_wodeshoucang);//我的收藏
	public static String webMyWangshangliuyanUrl = webUrl+getResString(R.string.WEB_MY_wangshangliuyan);//网上留言
	public static String webMyPeixunBaomingUrl = webUrl+getResString(R.string.WEB_MY_peixunbaoming);//我的培训报名
	public static String webMyYijianjianyiUrl = webUrl+getResString(R.string.WEB_MY_yijianjianyi);//意见建议
	public static String webMyTousuUrl = webUrl+getResString(R.string.WEB_MY_tousu);//我的投诉
	public static String webMyJubaoUrl = webUrl+getResString(R.string.WEB_MY_jubao);//我的举报
	public static String webMyXingzhengfuwuUrl = webUrl+getResString(R.string.WEB_MY_xingzhengfuwu);//行政服务
	public static String webMyZaixiandiaochaUrl = webUrl+getResString(R.string.WEB_MY_zaixiandiaocha);//在线调查
	public static String webMyDingzhifuwuUrl = webUrl+getResString(R.string.WEB_MY_dingzhifuwu);//定制服务

	public static String webMyQitaUrl = webUrl+getResString(R.string.WEB_MY_qita);//其他
	public static String webYonghuziliaoUrl = webUrl+getResString(R.string.WEB_yonghuziliao);//用户资料
	public static String webWodebiaoqianUrl = webUrl+getResString(R.string.WEB_wodebiaoqian);//我的标签
	public static String webVipRengzhengUrl = webUrl+getResString(R.string.WEB_viprengzheng);//vip认证

	/**
	 * A fixed absolute address written inline, independent of baseUrl and of the string resources.
	 */
	public static String protectionPolicyUrl = "https://12366.chinatax.gov.cn/wap/pages/protection_policy_wz.html";

	public static String webZhuanjiaRengzhengUrl = webUrl+getResString(R.string.WEB_zhuanjiarengzheng);//专家认证

	/**
	 * Maps a category's display label to its short code. It is a public, non-final HashMap filled
	 * once by the static block. Its iteration order is not the order of insertion, and get returns
	 * null for a label that is not listed.
	 */
	public static HashMap<String,String> categoryCodes;
	static {
		categoryCodes = new HashMap<>();
		// The 全部 entry is present with an empty code rather than absent, so get returns "" for it
		// but null for an unknown label.
		categoryCodes.put("全部","");
		categoryCodes.put("网上留言","wsly");
		categoryCodes.put("意见建议","yjjy");
		categoryCodes.put("视频点播","nsrxt_sp");
		categoryCodes.put("在线直播","nsrxt_zxzb");
		categoryCodes.put("视频访谈","zxft_spft");
		categoryCodes.put("课件下载","kjxz");
		categoryCodes.put("服务通知","fwtz");
		categoryCodes.put("众包互助","hzzx");
		categoryCodes.put("投诉处理","nsfwtscl");
	}



	/**
	 * Resolves a string resource through the application's base context. It runs from field
	 * initializers during class initialization, and an unknown id makes getString throw
	 * Resources.NotFoundException, which aborts that initialization.
	 */
	private static String getResString(int idRes){
		return MyApplication.getInstance().getBaseContext().getResources().getString(idRes);
	}
}
