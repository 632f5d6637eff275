/*
 * Binds a list of GoodsBean items into shop rows, each with a name, price, thumbnail and a
 * plus/minus counter for the cart. Plus and minus taps change the bean's buy count and also update
 * ShopInfoAct's static Cart_Size, cartGoodsBeanLists and totalPrice. They then rewrite the
 * shopCart and total_price labels handed in by the constructor. A plus tap also flies a small icon
 * from the button toward the cart label, on a transparent overlay added to the window's decor
 * view. Tapping the image, the name or the row opens GoodsDetailAct for that goods id.
 */
package com.bradano.qianbeike.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradano.frame.adapter.RecyclerViewHolder;
import com.bradano.frame.base.BaseApplication;
import com.bradano.frame.util.MathUtil;
import com.bradano.frame.widget.MyLog;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.activity.GoodsDetailAct;
import com.bradano.qianbeike.activity.ShopInfoAct;
import com.bradano.qianbeike.bean.GoodsBean;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class Shop_GoodsListAdapter extends
        RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * An Activity rather than a plain Context, because it is used both to start GoodsDetailAct
     * and, in createAnimLayout, to reach the window's decor view.
     */
    Activity context;
    /**
     * The list is stored as given, not copied, so the buy counts written back by plus and minus
     * taps are visible to the caller through the same bean objects.
     */
    List<GoodsBean> datasList;
    /**
     * Optional. On a plus tap add, and on a minus tap delete, is called only when
     * BaseApplication.isDebug is false.
     */
    private IaddShopCarListener addShopCarListener;
    /**
     * Recreated on every plus tap; only the most recent flying icon is referenced here.
     */
    private ImageView buyImg;
    /**
     * The overlay built by the latest setAnim call; each plus tap replaces it with a new one.
     */
    private ViewGroup anim_mask_layout;
    /**
     * Cart summary label owned by the caller: taps overwrite its text with the item count, and its
     * window position sets where the flying icon falls to vertically.
     */
    private TextView shopCart;
    /**
     * Shows ShopInfoAct.totalPrice followed by the currency unit after every plus or minus tap.
     */
    private TextView total_price;

    /**
     * May be set at any time, because taps read the field only when they fire; a null listener is
     * skipped.
     */
    public void setAddShopCarListener(IaddShopCarListener addShopCarListener) {
        this.addShopCarListener = addShopCarListener;
    }

    /**
     * datas must not be null, since getItemCount calls size() on it directly.
     */
    public Shop_GoodsListAdapter(List<GoodsBean> datas, Activity context, TextView shopCart, TextView total_price) {
        this.context = context;
        this.datasList = datas;
        this.shopCart = shopCart;
        this.total_price = total_price;
    }

    /**
     * Replaces the list and redraws every row, so counters are rebuilt from the new beans' buy
     * counts.
     */
    public void updatalist(List<GoodsBean> datas) {
        this.datasList = datas;
        notifyDataSetChanged();
    }

    public List<GoodsBean> getDatasList() {
        return datasList;
    }

    /**
     * Unlike updatalist this does not notify the RecyclerView, so rows on screen keep the old data
     * until the caller triggers a notify.
     */
    public void setDatasList(List<GoodsBean> datasList) {
        this.datasList = datasList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_shop_goods, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Every value comes from the bean at position. The click listeners capture that position and
     * look the bean up again in datasList when tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

        holder.setText(R.id.goods_name, datasList.get(position).getGoods_name());
        // These views are final so the anonymous listeners below can read and change them after
        // binding.
        final TextView add = ((TextView) holder.getView(R.id.goods_add));
        final TextView jian = ((TextView) holder.getView(R.id.goods_jian));
        final TextView goods_num = ((TextView) holder.getView(R.id.goods_num));
        final TextView goods_name = ((TextView) holder.getView(R.id.goods_name));

        final ImageView goods_img = ((ImageView) holder.getView(R.id.goods_img));

        // Integer.parseInt throws NumberFormatException if goods_buy_number is null or not a whole
        // number.
        //当购物车已经添加此商品时，就将已经添加的数量显示出来
        int buy_num = Integer.parseInt(datasList.get(position).getGoods_buy_number());
        goods_num.setText(datasList.get(position).getGoods_buy_number());
        // The minus button and counter show only for a positive count: "0" hides both, while "2"
        // shows the counter reading 2.
        if (buy_num > 0) {
            jian.setVisibility(View.VISIBLE);
            goods_num.setVisibility(View.VISIBLE);
        } else {
            jian.setVisibility(View.GONE);
            goods_num.setVisibility(View.GONE);
        }


        // The placeholder is set first, so a recycled row does not show the previous item's
        // picture while the new one loads.
        goods_img.setImageResource(R.drawable.goods_icon_default);
        // The thumb path is appended to a fixed host. Only the failure callback acts, putting the
        // placeholder back; the other callbacks do nothing.
        holder.setImageUrl(R.id.goods_img, "http://www.shop.example/" + datasList.get(position).getGoods_thumb(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
                ((ImageView) view).setImageResource(R.drawable.goods_icon_default);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        holder.setText(R.id.goods_price, datasList.get(position).getGoods_price());
        // The sold-count label is filled and then set to GONE, so it takes no space in the row.
        holder.setText(R.id.goods_type, "销售" + datasList.get(position).getGoods_number() + "份");
        holder.getView(R.id.goods_type).setVisibility(View.GONE);

        /**
         * 跳到商品详情界面
         */
        goods_img.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All three detail listeners build the same intent: the goods id under
                        // "id" and isShop set to true.
                        Intent intent = new Intent();
                        intent.setClass(context, GoodsDetailAct.class);
                        intent.putExtra("id", datasList.get(position).getGoods_id());
                        intent.putExtra("isShop", true);
                        context.startActivity(intent);
                    }
                }
        );

        /**
         * 跳到商品详情界面
         */
        goods_name.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, GoodsDetailAct.class);
                        intent.putExtra("id", datasList.get(position).getGoods_id());
                        intent.putExtra("isShop", true);
                        context.startActivity(intent);
                    }
                }
        );

        /**
         * 跳到商品详情界面
         */
        holder.getView(R.id.layout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, GoodsDetailAct.class);
                        intent.putExtra("id", datasList.get(position).getGoods_id());
                        intent.putExtra("isShop", true);
                        context.startActivity(intent);
                    }
                }
        );

        /**
         * 添加到购物车
         */
        add.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Two branches. When isDebug is true, the count is read from the bean.
                        // When it is false, the count is read from the goods_num text and the
                        // listener is told first. Both branches then apply the same cart updates.
                        if (BaseApplication.isDebug) {
                            // In this branch the count comes from the bean, so a bean whose count
                            // is not a whole number throws here on the tap.
                            int size = Integer.parseInt(datasList.get(position).getGoods_buy_number());

                            // Cart_Size and cartGoodsBeanLists are static on ShopInfoAct and
                            // shared with whatever else reads them. Each plus tap adds the same
                            // bean once more, so a bean appears in the list once per unit added.
                            ShopInfoAct.Cart_Size++;
                            ShopInfoAct.cartGoodsBeanLists.add(datasList.get(position));
                            {
                                // Example: a count of "2" becomes 3, written to both the label and
                                // the bean, so a later rebind also shows 3.
                                size++;
                                goods_num.setText(size + "");
                                datasList.get(position).setGoods_buy_number(size + "");
                                // The running total is kept as a string. MathUtil.add combines it
                                // with this item's price string, and the result is stored back as
                                // a string.
                                ShopInfoAct.totalPrice = String
                                        .valueOf(MathUtil.add(ShopInfoAct.totalPrice,
                                                datasList.get(position)
                                                        .getGoods_price()));
                                total_price.setText(ShopInfoAct.totalPrice + "元");
                                // The show animation runs only on the step from 0 to 1, when the
                                // minus button first appears.
                                if (size == 1) {
                                    Animation aa = getShowAnimation();
                                    jian.startAnimation(aa);
                                }
                                jian.setVisibility(View.VISIBLE);
                                goods_num.setVisibility(View.VISIBLE);

                                // For any starting count of zero or more, size is at least 1 here,
                                // so the cart label is rewritten.
                                if (size > 0) {
                                    shopCart.setText("共" + ShopInfoAct.Cart_Size
                                            + "件商品");
                                }

                                int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                                v.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                                buyImg = new ImageView(context);// buyImg是动画的图片
                                buyImg.setImageResource(R.mipmap.add_icon);// 设置buyImg的图片

                                setAnim(buyImg, start_location);// 开始执行动画
                            }
                        } else {

                            // In this branch the listener hears of the tap first, with the adapter
                            // position, before any count or cart field changes.
                            if (addShopCarListener != null){
                                addShopCarListener.add(position);
                            }


                            // Here the count is read from the label, which onBindViewHolder fills
                            // from the bean. Integer.valueOf throws NumberFormatException if the
                            // trimmed text is empty or not a whole number.
                            int size = Integer.valueOf(goods_num.getText()
                                    .toString().trim());


                            // From here on the steps match the other branch: cart fields, counter,
                            // total, show animation and flying icon.
                            ShopInfoAct.Cart_Size++;
                            ShopInfoAct.cartGoodsBeanLists.add(datasList
                                    .get(position));
                            size++;
                            goods_num.setText(size + "");
                            datasList.get(position).setGoods_buy_number(size + "");
                            ShopInfoAct.totalPrice = String
                                    .valueOf(MathUtil.add(ShopInfoAct.totalPrice,
                                            datasList.get(position)
                                                    .getGoods_price()));
                            total_price.setText(ShopInfoAct.totalPrice + "元");
                            if (size == 1) {
                                Animation aa = getShowAnimation();
                                jian.startAnimation(aa);
                            }
                            jian.setVisibility(View.VISIBLE);
                            goods_num.setVisibility(View.VISIBLE);

                            if (size > 0) {
                                shopCart.setText("共" + ShopInfoAct.Cart_Size
                                        + "件商品");
                            }

                            int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                            v.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                            buyImg = new ImageView(context);// buyImg是动画的图片
                            buyImg.setImageResource(R.mipmap.add_icon);// 设置buyImg的图片

                            setAnim(buyImg, start_location);// 开始执行动画
                        }
                    }
                }
        );

        /**
         * 将商品从购物车删除
         */
        jian.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (BaseApplication.isDebug) {

                            // Minus reads the current count from the label in both branches.
                            int size = Integer.valueOf(goods_num.getText()
                                    .toString().trim());
                            size--;

                            ShopInfoAct.Cart_Size--;
                            // List.remove(Object) drops only the first entry equal to this bean,
                            // so each minus tap removes one of the copies added by plus taps.
                            ShopInfoAct.cartGoodsBeanLists
                                    .remove(datasList.get(position));
                            ShopInfoAct.totalPrice = String
                                    .valueOf(MathUtil.sub(ShopInfoAct.totalPrice,
                                            datasList.get(position).getGoods_price()));
                            total_price.setText(ShopInfoAct.totalPrice + "元");

                            // The count never goes below zero. A label of "1" gives 0, which is
                            // stored and hides the minus button and counter; a label of "0" would
                            // give -1, which is clamped back to 0.
                            if (size > 0) {
                                goods_num.setText(size + "");
                                datasList.get(position).
                                        setGoods_buy_number(size + "");
                            } else {
                                size = 0;
                                goods_num.setText(size + "");
                                datasList.get(position).
                                        setGoods_buy_number(size + "");
                                jian.setVisibility(View.GONE);
                                goods_num.setVisibility(View.GONE);
                            }
                            // The cart label is rewritten on every minus tap, including the one
                            // that brings the count to zero.
                            shopCart.setText("共" + ShopInfoAct.Cart_Size + "件商品");
                        } else {

                            // In this branch the listener is told first, before the label, cart
                            // fields and total change.
                            if (addShopCarListener != null){
                                addShopCarListener.delete(position);
                            }

                            // The remaining steps mirror the other branch exactly.
                            int size = Integer.valueOf(goods_num.getText()
                                    .toString().trim());
                            size--;

                            ShopInfoAct.Cart_Size--;
                            ShopInfoAct.cartGoodsBeanLists
                                    .remove(datasList.get(position));
                            ShopInfoAct.totalPrice = String
                                    .valueOf(MathUtil.sub(ShopInfoAct.totalPrice,
                                            datasList.get(position).getGoods_price()));
                            total_price.setText(ShopInfoAct.totalPrice + "元");

                            if (size > 0) {
                                goods_num.setText(size + "");
                                datasList.get(position).
                                        setGoods_buy_number(size + "");
                            } else {
                                size = 0;
                                goods_num.setText(size + "");
                                datasList.get(position).
                                        setGoods_buy_number(size + "");
                                jian.setVisibility(View.GONE);
                                goods_num.setVisibility(View.GONE);
                            }
                            shopCart.setText("共" + ShopInfoAct.Cart_Size + "件商品");
                        }
                    }
                }
        );

    }

    /**
     * 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The overlay is added as the last child of the decor view, so it draws above the activity
        // content; its transparent background leaves only the icon visible.
        ViewGroup rootView = (ViewGroup) context.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 将小球添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup parent, final View view,
                                     int[] location) {
        // The icon is placed at the tap point by using the window x and y as left and top margins.
        // This works because the overlay fills the decor view, so its origin matches the window
        // origin.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * The steps run in order: a new overlay is created, the icon is added to it and positioned,
     * and then the combined animation starts. Every call adds one more overlay to the window.
     */
    private void setAnim(final View v, int[] start_location) {
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);// 把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v,
                start_location);
        int[] end_location = new int[2];// 这是用来存储动画结束位置的X、Y坐标
        // Only the y value of the cart label's position is used below.
        shopCart.getLocationInWindow(end_location);// shopCart是那个购物车

        // 计算位移
        int endX = 0 - start_location[0] + 40;// 动画位移的X坐标
        // The horizontal travel ignores the cart and ends 40 px from the window's left edge: a
        // start x of 600 gives endX -560. The vertical travel is the gap to the cart label: a
        // start y of 800 and a cart y of 1700 give 900 px down.
        int endY = end_location[1] - start_location[1];// 动画位移的y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX,
                0, 0);
        // X moves at a steady rate while Y speeds up, which bends the path into a curve that drops
        // toward the cart.
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0,
                endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // Passing false lets each child keep its own interpolator, while the duration set on the
        // set below applies to both children.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(600);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                // The icon is made visible as the flight begins.
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // Fill-after is off for the set, so the icon would snap back to its start point
                // when the animation ends; hiding it first prevents that.
                v.setVisibility(View.GONE);
                // The overlay leaves the window after this frame, so overlays do not pile up.
                final View mask = (View) v.getParent();
                mask.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) mask.getParent()).removeView(mask);
                    }
                });
                MyLog.logResponse("动画的结束");
            }
        });

    }

    /**
     * 显示按钮动画
     */
    private Animation getShowAnimation() {
        // Shared-interpolator set for the minus button: two full turns about its centre, a slide
        // in from two widths to the right, and a fade in, all over 500 ms.
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotate = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        set.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        set.addAnimation(alpha);

        set.setDuration(500);// 动画的执行时间
        return set;
    }

    /**
     * 隐藏按钮动画
     */
    private Animation getHiddenAnimation() {
        // The reverse of getShowAnimation: the button spins and slides two widths to the right
        // while fading out, over 500 ms.
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        set.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        set.addAnimation(alpha);

        set.setDuration(500);// 动画的执行时间
        return set;
    }

    /**
     * Both callbacks receive the adapter position of the tapped row. They are called only in the
     * non-debug branches, before the adapter changes any count or cart field.
     */
    public interface IaddShopCarListener {
        void delete(int position);
        void add(int position);
    }
}
