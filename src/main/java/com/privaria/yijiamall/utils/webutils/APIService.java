/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, where each method describes
 * one request and Retrofit generates the implementation. Each call returns an RxJava Observable.
 * The request is sent when the Observable is subscribed to, and each new subscription sends it
 * again. Form POSTs carry the caller's map as a url-encoded body, and GETs carry it as query
 * parameters. Several endpoints are declared more than once with different response types (for
 * example index/slideshow, askbuy/shoucang, shop/buyers and askbuy/gainCountry), so the caller
 * picks the parsing model by picking the method. Paths without a leading slash resolve under the
 * base URL's path, while "/..." paths resolve from the host root.
 */
package com.privaria.yijiamall.utils.webutils;

import com.privaria.yijiamall.model.Advance;
import com.privaria.yijiamall.model.Advertising;
import com.privaria.yijiamall.model.AmuseCommentBean;
import com.privaria.yijiamall.model.BanckCard;
import com.privaria.yijiamall.model.BankListBean;
import com.privaria.yijiamall.model.BannerSlide;
import com.privaria.yijiamall.model.BaseBean;
import com.privaria.yijiamall.model.BaseModel;
import com.privaria.yijiamall.model.Bean;
import com.privaria.yijiamall.model.BuyerBean;
import com.privaria.yijiamall.model.CommonBean;
import com.privaria.yijiamall.model.ContactServiceBean;
import com.privaria.yijiamall.model.CountryBean;
import com.privaria.yijiamall.model.CountryData;
import com.privaria.yijiamall.model.CountryListBean;
import com.privaria.yijiamall.model.DefaultAdress;
import com.privaria.yijiamall.model.DeleteHistoryBean;
import com.privaria.yijiamall.model.DistributorBean;
import com.privaria.yijiamall.model.FansBean;
import com.privaria.yijiamall.model.FenxiaoshangLiebiaoBean;
import com.privaria.yijiamall.model.FlashBean;
import com.privaria.yijiamall.model.GainCountryBean;
import com.privaria.yijiamall.model.GerenGoodsPingjiaBean;
import com.privaria.yijiamall.model.GoodsInfo;
import com.privaria.yijiamall.model.GoodsInfoCommentNum;
import com.privaria.yijiamall.model.GoodsShoucangBean;
import com.privaria.yijiamall.model.GroupMsg;
import com.privaria.yijiamall.model.HomeAD;
import com.privaria.yijiamall.model.HomeBanner;
import com.privaria.yijiamall.model.HomeNewsBean;
import com.privaria.yijiamall.model.HuilvBean;
import com.privaria.yijiamall.model.IpInfoBean;
import com.privaria.yijiamall.model.LevelOneBean;
import com.privaria.yijiamall.model.LevelTwoBean;
import com.privaria.yijiamall.model.LoginBean;
import com.privaria.yijiamall.model.LogisticsBean;
import com.privaria.yijiamall.model.MarketClassify;
import com.privaria.yijiamall.model.MembersBean;
import com.privaria.yijiamall.model.MypublishList;
import com.privaria.yijiamall.model.OfflinePaymentSwitchBean;
import com.privaria.yijiamall.model.Order;
import com.privaria.yijiamall.model.OrderDetailsBean;
import com.privaria.yijiamall.model.OrderListBean;
import com.privaria.yijiamall.model.Parities;
import com.privaria.yijiamall.model.PeddleModel;
import com.privaria.yijiamall.model.PingjiaXiangqingBean;
import com.privaria.yijiamall.model.QRCodeBean;
import com.privaria.yijiamall.model.QiuGouClassify;
import com.privaria.yijiamall.model.QiuGouData;
import com.privaria.yijiamall.model.QiuGouDetail;
import com.privaria.yijiamall.model.QiuGouFirstCat;
import com.privaria.yijiamall.model.QueryNum;
import com.privaria.yijiamall.model.RecommendedGoodsHome;
import com.privaria.yijiamall.model.Regist;
import com.privaria.yijiamall.model.RichTextBean;
import com.privaria.yijiamall.model.SearchGoodsBean;
import com.privaria.yijiamall.model.SearchHistory;
import com.privaria.yijiamall.model.SearchKeywordBean;
import com.privaria.yijiamall.model.ShopCarBean;
import com.privaria.yijiamall.model.ShopCatGoodsListBean;
import com.privaria.yijiamall.model.ShopDetailBean;
import com.privaria.yijiamall.model.ShopGoodsClassBean;
import com.privaria.yijiamall.model.ShopListBean;
import com.privaria.yijiamall.model.ShouxufeiBean;
import com.privaria.yijiamall.model.SimpleBean;
import com.privaria.yijiamall.model.SmsBean;
import com.privaria.yijiamall.model.StoreShoucangBean;
import com.privaria.yijiamall.model.ThirdGoodsBean;
import com.privaria.yijiamall.model.TixianjiluBean;
import com.privaria.yijiamall.model.VersionBean;
import com.privaria.yijiamall.model.XiaxianTongjiBean;
import com.privaria.yijiamall.model.YujitichengBean;
import com.privaria.yijiamall.model.addcartAdress;
import com.privaria.yijiamall.model.addcartBanck;
import com.privaria.yijiamall.model.addressList;
import com.privaria.yijiamall.model.changepassword;
import com.privaria.yijiamall.model.updateMessage;
import com.privaria.yijiamall.model.updateMobile;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIService {

    /**
     * 获取
     */
    @FormUrlEncoded
    @POST("index/gainXindong")
    Observable<Advance> gainXindong(@FieldMap Map<String, String> options);

    /**
     * 获取
     */
    @FormUrlEncoded
    @POST("index/gainXindong")
    Observable<Advance> getXindong(@FieldMap Map<String, String> options);

    /**
     * 换绑
     */
    @FormUrlEncoded
    @POST("member/updateMobile")
    Observable<updateMobile> updateMobile(@FieldMap Map<String, String> options);

    /**
     * 设置默认收货地址
     */
    @FormUrlEncoded
    @POST("cart/updateRecAdrIsDefault")
    Observable<DefaultAdress> setdefaultAdress(@FieldMap Map<String, String> options);


    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("cart/deleteRecAdr")
    Observable<DefaultAdress> deleteAdress(@FieldMap Map<String, String> options);

    /**
     * 添加银行卡信息
     */
    @FormUrlEncoded
    @POST("askbuy/addBank")
    Observable<addcartBanck> addBanck(@FieldMap Map<String, String> options);

    /**
     * 获取银行卡信息
     */
    @FormUrlEncoded
    @POST("askbuy/gainBank")
    Observable<BanckCard> getBanckcard(@FieldMap Map<String, String> options);

    /**
     * 删除银行卡信息
     */
    @FormUrlEncoded
    @POST("askbuy/deleteBank")
    Observable<DefaultAdress> deleteBanck(@FieldMap Map<String, String> options);

    /**
     * 设置默认银行卡
     */
    @FormUrlEncoded
    @POST("askbuy/updateBankMoren")
    Observable<DefaultAdress> setdefaultBanck(@FieldMap Map<String, String> options);

    /**
     * 修改银行卡信息
     */
    @FormUrlEncoded
    @POST("askbuy/updateBank")
    Observable<addcartBanck> updateBanck(@FieldMap Map<String, String> options);


    /**
     * 开店中间页面
     */
    @FormUrlEncoded
    @POST("askbuy/activity")
    Observable<BaseBean<PeddleModel>> getActivityData(@FieldMap Map<String, String> options);


    /**
     * 获取会员中心信息
     */
    @FormUrlEncoded
    @POST("member/members")
    Observable<MembersBean> getMembers(@FieldMap Map<String, String> options);

    /**
     * 获取分销商店铺信息
     */
    @FormUrlEncoded
    @POST("shop/buyers")
    Observable<DistributorBean> getBuyers(@FieldMap Map<String, String> options);


    /**
     * 开店申请按钮
     */
    @FormUrlEncoded
    @POST("askbuy/openshop")
    Observable<Bean> openStore(@FieldMap Map<String, String> options);

    /**
     * 收藏店铺
     */
    @FormUrlEncoded
    @POST("askbuy/shoucang")
    Observable<StoreShoucangBean> getStoreShoucang(@FieldMap Map<String, String> options);

    /**
     * 收藏商品
     */
    @FormUrlEncoded
    @POST("askbuy/shoucang")
    Observable<GoodsShoucangBean> getShoucang(@FieldMap Map<String, String> options);

    /**
     * 获取分销详细
     */
    @FormUrlEncoded
    @POST("shop/buyers")
    Observable<BuyerBean> getBuyer(@FieldMap Map<String, String> options);

    /**
     * 获取粉丝团
     */
    @FormUrlEncoded
    @POST("shop/fans")
    Observable<FansBean> getFensituan(@FieldMap Map<String, String> options);

    /**
     * 获取预计提成
     */
    @FormUrlEncoded
    @POST("shop/yujiOrderList")
    Observable<YujitichengBean> getYujiOrderList(@FieldMap Map<String, String> options);


    /**
     * 获取一级分销商
     */
    @FormUrlEncoded
    @POST("shop/OneRetrun")
    Observable<LevelOneBean> getLevelOne(@FieldMap Map<String, String> options);

    /**
     * 获取二级分销商
     */
    @FormUrlEncoded
    @POST("shop/OneRetrun")
    Observable<LevelTwoBean> getLevelTwo(@FieldMap Map<String, String> options);


    /**
     * 获取个人商品评价
     */
    @FormUrlEncoded
    @POST("shop/mypinglun")
    Observable<GerenGoodsPingjiaBean> getMyPingjia(@FieldMap Map<String, String> options);

    /**
     * 获取下线统计
     */
    @FormUrlEncoded
    @POST("shop/OneOrderList")
    Observable<XiaxianTongjiBean> getXiaxianTongjiList(@FieldMap Map<String, String> options);


    /**
     * 获取分销商管理信息
     */
    @FormUrlEncoded
    @POST("member/memberMessage")
    Observable<FenxiaoshangLiebiaoBean> getFenxiaoshang(@FieldMap Map<String, String> options);

    /**
     * 获取手续费
     */
    @GET("index/shouxufei")
    Observable<ShouxufeiBean> getShouxuefei(@QueryMap Map<String, String> options);

    /**
     * 商城的汇率
     */
    @GET("index/huilv")
    Observable<HuilvBean> getHuilv(@QueryMap Map<String, String> options);

    /**
     * 获取提现记录
     */
    @GET("index/tixianRecord")
    Observable<TixianjiluBean> tixianRecord(@QueryMap Map<String, String> options);

    /**
     *  获取快捷货币汇率
     */
    @FormUrlEncoded
    @POST("index/huilv")
    Observable<Parities> parities(@FieldMap Map<String, String> map);

    /**
     * 直接购买获取订单
     */
    @FormUrlEncoded
    @POST("order/confirmOrder")
    Observable<Order> oneCreateOrder(@FieldMap Map<String, String> map);


    /**
     * 用户注册获取数据
     * phone    mobile_code      password
     */
    @FormUrlEncoded
    @POST("member/regist")
    Observable<Regist> Register(@FieldMap Map<String, String> map);

    /**
     * 快捷支付回调
     */
    @FormUrlEncoded
    @POST("index/payZhifu")
    Observable<ResponseBody> payCallBack(@FieldMap Map<String, String> map);

    /**
     * 餐饮娱乐列表
     */
    @FormUrlEncoded
    @POST("index/yule")
    Observable<AmuseCommentBean> amuseCommentsList(@FieldMap Map<String, String> map);

    /**
     * 卖场分类列表
     */
    @FormUrlEncoded
    @POST("goods/OneTwoGoodsCatList")
    Observable<MarketClassify> marketClassify(@FieldMap Map<String, String> map);

    /**
     * 物料分类列表
     */
    @FormUrlEncoded
    @POST("goods/OneTwoGoodsCatList")
    Observable<MarketClassify> materialsClassify(@FieldMap Map<String, String> map);
    /**
     * 一级分类列表
     */
    @GET("goods/firstGoodsCatList")
    Observable<QiuGouFirstCat> firstGoods(@Query("type") int type);

    /**
     * 查询数量
     */
    @FormUrlEncoded
    @POST("goods/queryNum")
    Observable<QueryNum> queryNum(@FieldMap Map<String, String> map);

    /**
     * APP版本信息接口
     */
    @FormUrlEncoded
    @POST("index/apkVersions")
    Observable<VersionBean> apkVersions(@FieldMap Map<String, String> map);

    /**
     * 首页广告页面
     */
    @FormUrlEncoded
    @POST("index/slideshow")
    Observable<HomeAD> homeAD(@FieldMap Map<String, String> map);

    /**
     * 商城国家列表接口
     */
    @FormUrlEncoded
    @POST("cart/country")
    Observable<CountryListBean> countryList(@FieldMap Map<String, String> map);

    /**
     * 首页超市精品banner图
     */
    @FormUrlEncoded
    @POST("index/slideshow")
    Observable<HomeBanner> homeBanner(@FieldMap Map<String, String> map);

    /**
     * 首页预售现货快速进入/点击预售查看更多 banner图
     */
    @FormUrlEncoded
    @POST("index/slideshow")
    Observable<ResponseBody> classifyBanner(@FieldMap Map<String, String> map);


    /**
     * 活动公告 / 观点评论 / 政策法规
     */
    @GET("index/news")
    Observable<HomeNewsBean> homeNews(@QueryMap Map<String, String> map);

    /**
     * 新闻详情
     */
    @FormUrlEncoded
    @POST("index/newsdetails")
    Observable<RichTextBean> newsDeatil(@FieldMap Map<String, String> map);

    /**
     * 获取banner图
     */
    @GET("index/slideshow")
    Observable<BannerSlide> getBannerSlide(@Query("sort") int sort,@Query("countryId") String countryId);

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("member/updateMessage")
    Observable<updateMessage> updateMessage(@FieldMap Map<String, String> options);

    /**
     * 提现操作
     */
    @GET("index/withdrawal")
    Observable<CommonBean> withDrawal(@QueryMap Map<String, String> map);

    /**
     * 搜索商品列表
     */
    @FormUrlEncoded
    @POST("goods/GoodsList")
    Observable<SearchGoodsBean> searchGoodsBean(@FieldMap Map<String, String> map);

    /**
     * 获取国家列表
     */
    @GET("cart/country")
    Observable<CountryData> getCountry();


    /**
     * This GET has no parameters, so the whole query string comes from the relative URL in the
     * annotation and every call sends the same ip value. The path has no leading slash and no
     * scheme, so it resolves against the base URL, unlike getIpInfo, which names an absolute URL.
     * The response is a raw ResponseBody that the caller must read and parse itself, and then
     * close, because it holds the underlying connection.
     */
    @GET("service/getIpInfo2.php?ip=myip")
    Observable<ResponseBody> getCountryName();

    /**
     * 快速购买
     */
    @FormUrlEncoded
    @POST("order/createOrder")
    Observable<Order> createOrder(@FieldMap Map<String, String> map);

    /**
     * 提交问题
     */
    @FormUrlEncoded
    @POST("shop/question")
    Observable<CommonBean> setQuestion(@FieldMap Map<String, String> map);

    /**
     * 提交问题
     */
    @FormUrlEncoded
    @POST("shop/question")
    Observable<changepassword> Takequest(@FieldMap Map<String, String> map);

    /**
     * 查询物流
     */
    @FormUrlEncoded
    @POST("/shop/courier")
    Observable<LogisticsBean> getCourier(@FieldMap Map<String, String> map);

    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("goods/detail")
    Observable<GoodsInfo> goodsInfo(@FieldMap Map<String, String> map);

    /**
     * 商品评论数量
     */
    @FormUrlEncoded
    @POST("goods/appPlNum")
    Observable<GoodsInfoCommentNum> goodsInfoCommentNum(@FieldMap Map<String, String> map);

    /**
     * 获取购物车列表
     */
    @FormUrlEncoded
    @POST("cart/list")
    Observable<ShopCarBean> getShopCar(@FieldMap Map<String, String> map);

    /**
     * 获取推荐商品列表
     */
    @FormUrlEncoded
    @POST("goods/GoodsListTuijian")
    Observable<RecommendedGoodsHome> recommendedGoodsHome(@FieldMap Map<String, String> map);

    /**
     * 获取收货地址
     */
    @FormUrlEncoded
    @POST("cart/gainRecAdr")
    Observable<addressList> TakeOverAdress(@FieldMap Map<String, String> map);

    /**
     * 修改新增地址
     */
    @FormUrlEncoded
    @POST("cart/updateRecAdr")
    Observable<addcartAdress> updateAdress(@FieldMap Map<String, String> map);

    /**
     * 新增收货地址
     */
    @FormUrlEncoded
    @POST("cart/addRecAdr")
    Observable<addcartAdress> addAdress(@FieldMap Map<String, String> map);


    /**
     * 删除购物车
     */
    @FormUrlEncoded
    @POST("cart/delete")
    Observable<ResponseBody> delete(@FieldMap Map<String, String> map);

    /**
     * 修改商品数量
     */
    @FormUrlEncoded
    @POST("cart/updateCartNum")
    Observable<ResponseBody> updateCartNum(@FieldMap Map<String, String> map);


    /**
     * 添加至购物车
     */
    @FormUrlEncoded
    @POST("cart/addCart")
    Observable<ResponseBody> addShopCar(@FieldMap Map<String, String> map);

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("order/list")
    Observable<OrderListBean> getOrderList(@FieldMap Map<String, String> map);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("order/detail")
    Observable<OrderDetailsBean> getOrderDetail(@FieldMap Map<String, String> map);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("/order/delete")
    Observable<CommonBean> deleteOrder(@FieldMap Map<String, String> map);

    /**
     * 订单退货
     */
    @FormUrlEncoded
    @POST("order/orderReturn")
    Observable<CommonBean> orderReturn(@FieldMap Map<String, String> map);

    /**
     * 获取我发布的求购信息
     */
    @FormUrlEncoded
    @POST("shop/mywant")
    Observable<MypublishList> mypublish(@FieldMap Map<String, String> map);

    /**
     * 求购获取分类列表
     */
    @FormUrlEncoded
    @POST("index/askbuy")
    Observable<QiuGouClassify> qiuGouClassify(@Field("typeo") String typeo);


    /**
     * 求购获取商品列表
     */
    @FormUrlEncoded
    @POST("index/wantBuy")
    Observable<QiuGouData> wantBuy(@FieldMap Map<String, String> map);

    /**
     * 求购获取商品信息
     */
    @FormUrlEncoded
    @POST("index/wantBuydetails")
    Observable<QiuGouDetail> qiuGouDetail(@Field("wantBuyId") String wantBuyId);

    /**
     * 求购添加评论
     */
    @FormUrlEncoded
    @POST("index/wantDiscuss")
    Observable<ResponseBody> addCommnet(@FieldMap Map<String, String> map);

    /**
     * 发布求购信息
     */
    @FormUrlEncoded
    @POST("index/addwantBuy")
    Observable<SimpleBean> addWantBuy(@FieldMap Map<String, String> map);

    /**
     * 发布的求购信息删除
     */
    @FormUrlEncoded
    @POST("shop/deleteWant")
    Observable<CommonBean> deleteMypublish(@FieldMap Map<String, String> map);

    /**
     * 获取APP启动时的倒计时
     */
    @FormUrlEncoded
    @POST("shop/advertising")
    Observable<Advertising> advertising(@FieldMap Map<String, String> map);

    /**
     * 查看现货额外的评价
     */
    @FormUrlEncoded
    @POST("order/seePingjia")
    Observable<PingjiaXiangqingBean> seePingjia(@FieldMap Map<String, String> map);

    /**
     * 评论
     */
    @FormUrlEncoded
    @POST("order/saveOrderPingjia")
    Observable<CommonBean> saveOrderPingjia(@FieldMap Map<String, String> options);

    /**
     * 获取多个一级分类的二级分类列表
     */
    @FormUrlEncoded
    @POST("goods/secondGoodsCatList")
    Observable<ThirdGoodsBean> twoGoodsCatList(@FieldMap Map<String, String> options);

    /**
     * 获取多个一级分类的二级分类的三级级分类列表
     */
    @FormUrlEncoded
    @POST("goods/threeGoodsCatList")
    Observable<ThirdGoodsBean> threeGoodsCatList(@FieldMap Map<String, String> options);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("/order/receiveGoods")
    Observable<CommonBean> receiveGoods(@FieldMap Map<String, String> options);

    /**
     * Like receiveGoods and deleteOrder, this path starts with "/", so it resolves from the host
     * root and drops any path segment of the base URL. Only the annotations define the request,
     * and the caller's map supplies every form field. A CommonBean is parsed from the response.
     */
    @FormUrlEncoded
    @POST("/order/updateStatus")
    Observable<CommonBean> updateStatus(@FieldMap Map<String, String> options);

    /**
     * 获取线下支付宝微信的开关
     */
    @FormUrlEncoded
    @POST("index/xianxiakg")
    Observable<OfflinePaymentSwitchBean> offlinePaymentSwitch(@FieldMap Map<String, String> map);

    /**
     * 返回支付宝微信支付宝账号等信息
     */
    @FormUrlEncoded
    @POST("index/gainCodeDetail")
    Observable<QRCodeBean> gainCodeDetail(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("member/updateLoginPassword")
    Observable<changepassword> ChangePassword(@FieldMap Map<String, String> map);

    /**
     * 用户登陆
     * Send         phone       password
     */
    @FormUrlEncoded
    @POST("member/login")
    Observable<LoginBean> UserLogin(@FieldMap Map<String, String> map);


    /**
     * 忘记密码
     * Send    phone       password      mobile_key
     */
    @FormUrlEncoded
    @POST("member/recoverLoginPassword")
    Observable<changepassword> forgetPassword(@FieldMap Map<String, String> map);


    /**
     * 获取验证码
     */
    @GET("member/sendMobileCodeForLogin")
    Observable<SmsBean> getObtain(@QueryMap Map<String, String> map);

    /**
     * 添加商城收藏
     */
    @GET("shop/colltion")
    Observable<BaseModel> putShopColltion(@QueryMap Map<String, String> map);

    /**
     * 获取搜索记录
     */
    @GET("shop/history")
    Observable<SearchHistory> getShopHistory(@QueryMap Map<String, String> map);

    /**
     * 获取搜索关键字
     */
    @GET("shop/keywords")
    Observable<SearchKeywordBean> getKeywords(@QueryMap Map<String, String> map);

    /**
     * 获取商城分类列表
     */
    @GET("shop/shopCat")
    Observable<ShopGoodsClassBean> getShopCat(@QueryMap Map<String, String> map);

    /**
     * 商家分类商品列表
     */
    @FormUrlEncoded
    @POST("shop/shopCatGoodsList")
    Observable<ShopCatGoodsListBean> getShopCatGoodsList(@FieldMap Map<String, String> options);

    /**
     * 删除搜索历史
     */
    @GET("shop/deleteHistory")
    Observable<DeleteHistoryBean> delHistory(@QueryMap Map<String, String> map);

    /**
     * 店铺详情
     */
    @GET("shop/detail")
    Observable<ShopDetailBean> getShopDetail(@QueryMap Map<String, String> map);

    /**
     * 获取首页商家列表
     */
    @FormUrlEncoded
    @POST("askbuy/shopList")
    Observable<ShopListBean> getShopList(@FieldMap Map<String, String> map);

    /**
     * 获取ip地址
     */
    @FormUrlEncoded
    @POST("http://ip.taobao.com/service/getIpInfo.php?ip=myip")
    Observable<IpInfoBean> getIpInfo(@FieldMap Map<String, String> options);

    /**
     * 获取国家
     */
    @FormUrlEncoded
    @POST("askbuy/gainCountry")
    Observable<GainCountryBean> getGainCountry(@FieldMap Map<String, String> options);

    /**
     * 闪购列表
     */
    @GET("index/fkqg")
    Observable<FlashBean> flashList(@QueryMap Map<String, String> options);

    /**
     * 底部客服消息
     */
    @FormUrlEncoded
    @POST("index/kefu")
    Observable<ContactServiceBean> getKefu(@FieldMap Map<String, String> options);

    /**
     * 获取银行卡列表
     */
    @GET("askbuy/gainBank")
    Observable<BankListBean> getBankList(@QueryMap Map<String, String> options);

    /**
     * 获取群聊内容
     */
    @FormUrlEncoded
    @POST("shop/groupbook")
    Observable<GroupMsg> getGroupMsg(@FieldMap Map<String, String> options);

    /**
     * 根据国家id获取国家的信息
     */
    @FormUrlEncoded
    @POST("askbuy/gainCountry")
    Observable<CountryBean> getCountryId(@FieldMap Map<String, String> options);
}
