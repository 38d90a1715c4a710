/*
 * Binds each item of one order's detail screen into a row. The row shows the item's image,
 * localized name, SKU, quantity, market price and paid price in yuan, dollars and dirhams.
 * onBindItemHolder computes a discounted price (dealPrice × activityPrice × countryBili) and a
 * plain price (dealPrice × countryBili), converts each with the dollar and dirham rates from
 * AppHolder, and picks one per row. The status of the order-level dataBean given to the
 * constructor decides whether rows show a review button, and each item's appraise flag decides
 * whether that button opens the write-review or view-review screen with the chosen prices as
 * extras. Row taps go to the listener passed to setClassifyChildItemClickListern, if one is set.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.OrderDetailsBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.activity.GerenQupingjiaActivity;
import com.privaria.yijiamall.view.activity.GoodsEvaluaSeeActivity;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.math.BigDecimal;

public class OrderDetailsAdpater extends ListBaseAdapter<OrderDetailsBean.DataBean.OrderItemsBean> {

	/**
	 * Null until set, and while null, row taps do nothing.
	 */
	private ClassifyChildItemClickListern classifyChildItemClickListern;
	/**
	 * Order-level data read on every bind; only its status is used, to decide whether rows show
	 * the review button.
	 */
	private OrderDetailsBean.DataBean dataBean;

	public OrderDetailsAdpater(Context context, OrderDetailsBean.DataBean dataBean) {
		super(context);
		this.dataBean = dataBean;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_orderlist_children_item;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {
		ConstraintLayout itemLayout = holder.getView(R.id.li_orderlistChild);
		ImageView item_img = holder.getView(R.id.item_img);
		TextView shop_name = holder.getView(R.id.shop_name);
		TextView tvItemSku = holder.getView(R.id.tv_itemSku);
		TextView tvDisbursements = holder.getView(R.id.tv_disbursements);
		TextViewDel tvPurchase = holder.getView(R.id.tv_purchase);
		TextView tvUsDisbursements = holder.getView(R.id.tv_us_disbursements);
		TextView tvAdePurchase = holder.getView(R.id.tv_ade_purchase);
		TextView shopNumb = holder.getView(R.id.shop_numb);
		TextView chakanpinglun = holder.getView(R.id.chakanpinglun);

		// Rates are read again on every bind, so rows bound later use whatever AppHolder returns
		// at that moment.
		BigDecimal USD_Huilv = AppHolder.getInstance().getDollarRateB();
		BigDecimal ADE_huilv = AppHolder.getInstance().getAedRateB();
		OrderDetailsBean.DataBean.OrderItemsBean orderItemsBean = mDataList.get(position);

		// Each value goes through String.valueOf and then the BigDecimal constructor, so a value
		// whose text BigDecimal cannot parse throws NumberFormatException while the row is bound.
		String dealPrice = String.valueOf(orderItemsBean.getDealPrice());
		String activityPrice = String.valueOf(orderItemsBean.getActivityPrice());
		String countryBili = String.valueOf(orderItemsBean.getCountryBili());

		// Example: dealPrice 100, activityPrice 0.8 and countryBili 1.5 give 100 × 0.8 × 1.5 = 120
		// as the discounted yuan price and 100 × 1.5 = 150 as the plain one; at a dollar rate of
		// 0.14 these become 16.8 and 21, each then formatted by Utils.get4Double.
		String isPintuanCNY = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(activityPrice)).multiply(new BigDecimal(countryBili)));
		String isPintuanUSD = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(activityPrice)).multiply(new BigDecimal(countryBili)).multiply(USD_Huilv));
		String isPintuanADE = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(activityPrice)).multiply(new BigDecimal(countryBili)).multiply(ADE_huilv));
		String noPintuanCNY = Utils.get4Double((new BigDecimal(dealPrice)).multiply(new BigDecimal(countryBili)));
		String noPintuanUSD = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(countryBili)).multiply(USD_Huilv));
		String noPintuanADE = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(countryBili)).multiply(ADE_huilv));
		// As in the order list: a flash-sale item, or a group item not bought alone (groupType other
		// than "1"), was paid at the activity price.
		boolean isPintuan = "1".equals(orderItemsBean.getIsQianggou()) | ("1".equals(orderItemsBean.getIsPintuan()) & !TextUtils.equals("1", orderItemsBean.getGroupType()));

		// Statuses "4" and "5" show the review button; any other status hides it with GONE, which
		// also frees its space in the layout.
		if (TextUtils.equals("4", dataBean.getStatus()) | TextUtils.equals("5", dataBean.getStatus())) {
			chakanpinglun.setVisibility(View.VISIBLE);
			// Appraise "0" opens the screen to write a review and "1" the screen that shows it.
			// Any other value clears the button's text and listener.
			if (TextUtils.equals("0", orderItemsBean.getAppraise())) {
				chakanpinglun.setText(R.string.To_evaluate);
				chakanpinglun.setOnClickListener(new View.OnClickListener() {//去评论
					@Override
					public void onClick(View v) {
						// Prices go into the extras as display text already prefixed with a
						// currency sign or "x", not as numbers.
						Intent intent = new Intent(mContext, GerenQupingjiaActivity.class);
						intent.putExtra("goodId", orderItemsBean.getGoodsId());
						intent.putExtra("orderId", orderItemsBean.getOrderId());
						LLog.d("pingjia == 2");
						intent.putExtra("DealPrice", "\uffe5" + (isPintuan ? isPintuanCNY : noPintuanCNY));
						intent.putExtra("USD_Huilv", "$" + (isPintuan ? isPintuanUSD : noPintuanUSD));
						intent.putExtra("ADE_huilv", "AED" + (isPintuan ? isPintuanADE : noPintuanADE));
						intent.putExtra("MarketbalePrice", "\uffe5" + Utils.get3Double(orderItemsBean.getMarketbalePrice()));
						intent.putExtra("nums", "x" + orderItemsBean.getNums());
						intent.putExtra("goodsName", orderItemsBean.getGoodsName());
						intent.putExtra("itemSku", orderItemsBean.getItemSku());
						// Only the write-review screen gets companyId and itemId; the view-review
						// intent below leaves both out.
						intent.putExtra("companyId", orderItemsBean.getCompanyId());
						intent.putExtra("itemId", orderItemsBean.getId());
						intent.putExtra("goodsPic", orderItemsBean.getGoodsPic());
						mContext.startActivity(intent);
					}
				});
			} else if (TextUtils.equals("1", orderItemsBean.getAppraise())) {
				chakanpinglun.setText(R.string.Check_review);
				chakanpinglun.setOnClickListener(new View.OnClickListener() {//查看评论
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, GoodsEvaluaSeeActivity.class);
						intent.putExtra("goodId", orderItemsBean.getGoodsId());
						intent.putExtra("orderId", orderItemsBean.getOrderId());
						LLog.d("pingjia == 2");
						intent.putExtra("DealPrice", "\uffe5" + (isPintuan ? isPintuanCNY : noPintuanCNY));
						intent.putExtra("USD_Huilv", "$" + (isPintuan ? isPintuanUSD : noPintuanUSD));
						intent.putExtra("ADE_huilv", "AED" + (isPintuan ? isPintuanADE : noPintuanADE));
						intent.putExtra("MarketbalePrice", "\uffe5" + Utils.get3Double(orderItemsBean.getMarketbalePrice()));
						intent.putExtra("nums", "x" + orderItemsBean.getNums());
						intent.putExtra("goodsName", orderItemsBean.getGoodsName());
						intent.putExtra("itemSku", orderItemsBean.getItemSku());
						intent.putExtra("goodsPic", orderItemsBean.getGoodsPic());
						mContext.startActivity(intent);
					}
				});
			} else {
				// Bound views are reused across rows, so the previous row's listener must be
				// removed here or this row would keep its click action; setting a listener in the
				// branches above makes the view clickable again.
				chakanpinglun.setText("");
				chakanpinglun.setOnClickListener(null);
				chakanpinglun.setClickable(false);
			}
		} else {
			chakanpinglun.setVisibility(View.GONE);
		}
		GlideUtils.loadImageView(mContext, orderItemsBean.getGoodsPic(), item_img, R.drawable.avatar);
		// Picks among getGoodsName, getEnName and getArabName through
		// Store.getMoreSupportLanguage.
		shop_name.setText(Store.getMoreSupportLanguage(mContext, orderItemsBean.getGoodsName(),
				orderItemsBean.getEnName(), orderItemsBean.getArabName()));

		// These use the same isPintuan choice as the review extras, so the row and the review
		// screen show the same amounts.
		tvDisbursements.setText("\uffe5" + (isPintuan ? isPintuanCNY : noPintuanCNY));
		tvUsDisbursements.setText("$" + (isPintuan ? isPintuanUSD : noPintuanUSD));
		tvAdePurchase.setText("AED" + (isPintuan ? isPintuanADE : noPintuanADE));
		tvItemSku.setText(orderItemsBean.getItemSku());
		// The market price is printed as String.valueOf gives it, without the Utils.get3Double
		// formatting used for the extra.
		tvPurchase.setText("\uffe5" + String.valueOf(orderItemsBean.getMarketbalePrice()));
		shopNumb.setText("x" + String.valueOf(orderItemsBean.getNums()));

		// The lambda captures this bind's position and reports it when the row is tapped.
		itemLayout.setOnClickListener(v -> {
			if (classifyChildItemClickListern != null) {
				classifyChildItemClickListern.childItemClick(position);
			}
		});

	}

	/**
	 * Replaces any earlier listener; passing null turns row taps off.
	 */
	public void setClassifyChildItemClickListern(ClassifyChildItemClickListern classifyChildItemClickListern) {
		this.classifyChildItemClickListern = classifyChildItemClickListern;
	}

	/**
	 * Callback for taps on a whole row, given the position captured at bind time.
	 */
	public interface ClassifyChildItemClickListern {
		void childItemClick(int position);
	}
}
