/*
 * Backs a ViewPager with visitor cards. Each page inflates item_viewpagermen, loads the visitor's
 * head image with Glide, fills nine captioned text fields and colours nine flag badges. The list
 * comes either from the first constructor or from setImgUrlsAndBindViewPager. That method also
 * installs the OverlayTransformer and the offscreen limit, and getCount and instantiateItem both
 * read the list it stores. For two or more beans getCount reports Integer.MAX_VALUE so the pager
 * scrolls without end, and instantiateItem folds the page position back into the list with a
 * modulo. Tapping a page's card opens NewMarkingHomePage for that visitor, at most once per
 * second.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.library.OverlayTransformer;
import com.example.library.SimpleOverlayAdapter;
import com.meldazo.base.util.PhonenNumUtil;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.module.marking.allshowVisitor;
import com.meldazo.mendian.widget.CircleImageView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SimpleOverlayAdaptertwo extends SimpleOverlayAdapter {
    /**
     * Holds one weak slot per bean and is sized in setImgUrlsAndBindViewPager. It stays null while
     * the list is empty or when only a constructor has run.
     */
    private WeakReference<Bitmap>[] bitmaps;
    private RequestOptions mRequestOptions;
    private List<allshowVisitor.ResultBean.DataBean> dataBeans;
    private Context context;
    private ImageView iv_user_head_view;
    private LayoutInflater mInflater;

    public SimpleOverlayAdaptertwo(Context context, List<allshowVisitor.ResultBean.DataBean> dataBeans) {
        // The base adapter gets its own error and placeholder options. An identical copy is kept
        // in mRequestOptions below, and head images in instantiateItem use a separate set.
        super(context, new RequestOptions()
                .error(R.drawable.error)
                .placeholder(R.drawable.placeholder));
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataBeans = dataBeans;
        mRequestOptions = new RequestOptions()
                .error(R.drawable.error)
                .placeholder(R.drawable.placeholder);

    }

    /**
     * This constructor keeps the context but does not set dataBeans. The list arrives later through
     * setImgUrlsAndBindViewPager.
     */
    public SimpleOverlayAdaptertwo(Context context, RequestOptions options) {
        super(context, options);
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Sets the default offset to 3, which becomes both the offscreen page limit and the
     * transformer's offset.
     */
    public void setImgUrlsAndBindViewPager(ViewPager vp, List<allshowVisitor.ResultBean.DataBean> dataBeans) {
        setImgUrlsAndBindViewPager(vp, dataBeans, 3);
    }

    public void setImgUrlsAndBindViewPager(ViewPager vp, List<allshowVisitor.ResultBean.DataBean> dataBeans, int offset) {
        // Passes -1 for both firstItem and lastItem, and these go unchanged to OverlayTransformer.
        setImgUrlsAndBindViewPager(vp, dataBeans, offset, -1, -1);
    }

    public void setImgUrlsAndBindViewPager(ViewPager vp, List<allshowVisitor.ResultBean.DataBean> dataBeans, int offset, float firstItem, float lastItem) {
        // The field is replaced before the emptiness check. A null or empty list therefore still
        // drops the earlier beans and makes getCount return 0, but the pager keeps its previous
        // transformer and limit.
        this.dataBeans = dataBeans;
        if (this.dataBeans == null || this.dataBeans.size() <= 0) {
            return;
        }
        bitmaps = new WeakReference[this.dataBeans.size()];
        // The same offset goes to the offscreen limit and to OverlayTransformer, so the two stay
        // in step.
        vp.setOffscreenPageLimit(offset);
        // Passing true asks ViewPager to draw its pages in reverse order while this transformer
        // runs.
        vp.setPageTransformer(true, new OverlayTransformer(offset, firstItem, lastItem));
    }

    @Override
    public int getCount() {
        // Null or empty gives 0, and a single bean gives 1, so one card does not loop. Two or more
        // beans report Integer.MAX_VALUE so the user never reaches an end. For example, with 3
        // beans the count is MAX_VALUE and page 7 later shows bean 1.
        return dataBeans == null
                ? 0
                : dataBeans.size() <= 1
                ? dataBeans.size()
                : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {


        // Maps the virtual position onto a real index. With 3 beans, positions 0, 3 and 6 all show
        // bean 0, and position 7 shows bean 1. getCount returns 0 for an empty list, so normal
        // paging never reaches this modulo with a zero size.
        int final_position = position % dataBeans.size();

        final allshowVisitor.ResultBean.DataBean bean = dataBeans.get(final_position);

        // Each page inflates a fresh layout, so views are not reused between positions.
        View view = createItemView();
        if (view == null) throw new RuntimeException("you should set a item layout");
        CircleImageView iv = findHeadImageView(view);


        // Head images are centre-cropped and load at high priority. The default head icon serves
        // as both placeholder and error image.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);

        Glide.with(context).load(bean.getVisitor_head_img()).apply(requestOptions).into(iv);

        //姓
        final String fistname = bean.getFistname();

        TextView tv_user_name = findTextView(view, R.id.tv_user_name);

        // setTexttwo gets the value plus a fixed caption. The shown name is the surname field
        // followed directly by the name field.
        WidgetTools.setTexttwo(tv_user_name, fistname + bean.getName(), "姓名:");

        TextView tv_user_tel = findTextView(view, R.id.tv_user_tel);

        // The raw phone number goes through PhonenNumUtil.phoneNum before it is displayed.
        WidgetTools.setTexttwo(tv_user_tel, PhonenNumUtil.phoneNum(bean.getPhone()), "电话:");

        TextView tv_enter_add_befor_3 = findTextView(view, R.id.tv_enter_add_befor);

        WidgetTools.setTexttwo(tv_enter_add_befor_3, bean.getLast_store_name(), "上次进店:");

        TextView tv_enter_store_time_4 = findTextView(view, R.id.tv_enter_store_time);

        WidgetTools.setTexttwo(tv_enter_store_time_4, bean.getLast_record_time(), "时间:");

        TextView store_emplayee_5 = findTextView(view, R.id.store_emplayee);
        WidgetTools.setTexttwo(store_emplayee_5, bean.getUser_name(), "店员:");

        TextView tv_this_enter_store_6 = findTextView(view, R.id.tv_this_enter_store);
        WidgetTools.setTexttwo(tv_this_enter_store_6, bean.getStore_name(), "本次进店:");

        TextView tv_store_location_7 = findTextView(view, R.id.tv_store_location);
        // The camera position is shown with a bullet in place of a caption.
        WidgetTools.setTexttwo(tv_store_location_7, bean.getCamera_position(), "•");

        TextView tv_this_enter_store_time_8 = findTextView(view, R.id.tv_this_enter_store_time);
        WidgetTools.setTexttwo(tv_this_enter_store_time_8, bean.getRecord_time(), "时间:");

        TextView store_emplayee_two_9 = findTextView(view, R.id.store_emplayee_two);
        WidgetTools.setTexttwo(store_emplayee_two_9, bean.getThis_user_name(), "店员:");
        //老顾客

        final TextView old_customer_tv_01 = findTextView(view, R.id.old_customer_tv_01);
        final TextView old_customer_tv_02 = findTextView(view, R.id.old_customer_tv_02);
        final TextView old_customer_tv_03 = findTextView(view, R.id.old_customer_tv_03);
        final TextView old_customer_tv_04 = findTextView(view, R.id.old_customer_tv_04);
        final TextView old_customer_tv_05 = findTextView(view, R.id.old_customer_tv_05);
        final TextView old_customer_tv_06 = findTextView(view, R.id.old_customer_tv_06);
        final TextView old_customer_tv_07 = findTextView(view, R.id.old_customer_tv_07);
        final TextView old_customer_tv_08 = findTextView(view, R.id.old_customer_tv_08);
        final TextView old_customer_tv_09 = findTextView(view, R.id.old_customer_tv_09);

        // Each of the nine flags is compared with the string "1". A match gives the dark badge
        // background and black text, and any other value gives the grey background and light grey
        // text. Every flag getter must return non-null, because equals is called on its result.
        if (bean.getOrder_user().equals("1")) {
            //购买过     黑色圆圈
            old_customer_tv_01.setBackgroundResource(R.drawable.bg_marking_old_custmer);
            old_customer_tv_01.setTextColor(Color.parseColor("#000000"));
        } else {
            //没有购买过      灰色圆圈
            old_customer_tv_01.setBackgroundResource(R.drawable.bg_marking_old_custmergray);
            old_customer_tv_01.setTextColor(Color.parseColor("#d2d2d2"));
        }
        //重复进店
        if (bean.getRepeat_user().equals("1")) {
            old_customer_tv_02.setBackgroundResource(R.drawable.bg_marking_old_custmer);
            old_customer_tv_02.setTextColor(Color.parseColor("#000000"));
        } else {
            old_customer_tv_02.setBackgroundResource(R.drawable.bg_marking_old_custmergray);
            old_customer_tv_02.setTextColor(Color.parseColor("#d2d2d2"));
        }
        //二次到店
        if (bean.getSec_user().equals("1")) {
            old_customer_tv_03.setBackgroundResource(R.drawable.bg_marking_old_custmer);
            old_customer_tv_03.setTextColor(Color.parseColor("#000000"));
        } else {
            old_customer_tv_03.setBackgroundResource(R.drawable.bg_marking_old_custmergray);
            old_customer_tv_03.setTextColor(Color.parseColor("#d2d2d2"));
        }

        if (bean.getRoom_user().equals("1")) {
            old_customer_tv_04.setBackgroundResource(R.drawable.bg_marking_old_custmer);
            old_customer_tv_04.setTextColor(Color.parseColor("#000000"));
        } else {
            old_customer_tv_04.setBackgroundResource(R.drawable.bg_marking_old_custmergray);
            old_customer_tv_04.setTextColor(Color.parseColor("#d2d2d2"));
        }
        //设计师
        if (bean.getDesign_user().equals("1")) {
            old_customer_tv_05.setBackgroundResource(R.drawable.bg_marking_old_custmer);
            old_customer_tv_05.setTextColor(Color.parseColor("#000000"));
        } else {
            old_customer_tv_05.setBackgroundResource(R.drawable.bg_marking_old_custmergray);
            old_customer_tv_05.setTextColor(Color.parseColor("#d2d2d2"));
        }
        //报价单
        if (bean.getOffer_user().equals("1")) {
            old_customer_tv_06.setBackgroundResource(R.drawable.bg_marking_old_custmer);
            old_customer_tv_06.setTextColor(Color.parseColor("#000000"));
        } else {
            old_customer_tv_06.setBackgroundResource(R.drawable.bg_marking_old_custmergray);
            old_customer_tv_06.setTextColor(Color.parseColor("#d2d2d2"));
        }
        //导购推荐
        if (bean.getClerk_recommend().equals("1")) {
            old_customer_tv_07.setBackgroundResource(R.drawable.bg_marking_old_custmer);
            old_customer_tv_07.setTextColor(Color.parseColor("#000000"));
        } else {
            old_customer_tv_07.setBackgroundResource(R.drawable.bg_marking_old_custmergray);
            old_customer_tv_07.setTextColor(Color.parseColor("#d2d2d2"));
        }

        //设计推荐
        if (bean.getDesign_recommend().equals("1")) {
            old_customer_tv_08.setBackgroundResource(R.drawable.bg_marking_old_custmer);
            old_customer_tv_08.setTextColor(Color.parseColor("#000000"));
        } else {
            old_customer_tv_08.setBackgroundResource(R.drawable.bg_marking_old_custmergray);
            old_customer_tv_08.setTextColor(Color.parseColor("#d2d2d2"));
        }

        if (bean.getProperty_user().equals("1")) {
            old_customer_tv_09.setBackgroundResource(R.drawable.bg_marking_old_custmer);
            old_customer_tv_09.setTextColor(Color.parseColor("#000000"));
        } else {
            old_customer_tv_09.setBackgroundResource(R.drawable.bg_marking_old_custmergray);
            old_customer_tv_09.setTextColor(Color.parseColor("#d2d2d2"));
        }
        // The card root is the tap target that opens the visitor's detail page.
        final CardView cv = findCardView(view);

        //防止快速点击事件
        final Observer<Object> observer = new Observer<Object>() {
            // Only onNext does any work: subscription, errors and completion are ignored, and the
            // Disposable is not kept.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                Log.d("ClickActivity", "点击了按钮");

                Intent intent = new Intent(context, NewMarkingHomePage.class);

                // The three ids are converted with toString, so each must be non-null. type and
                // this_user_name are passed as they are returned.
                intent.putExtra("visitor_id", bean.getVisitor_id().toString());
                intent.putExtra("store_id", bean.getStore_id().toString());
                intent.putExtra("record_id", bean.getRecord_id().toString());
                intent.putExtra("type", bean.getType());
                intent.putExtra("this_user_name", bean.getThis_user_name());

                // Starts the activity from the context given to the constructor.
                context.startActivity(intent);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // throttleFirst lets through the first click in each one-second window and drops the rest.
        // A quick double tap therefore starts the activity only once.
        RxView.clicks(cv).throttleFirst(1, TimeUnit.SECONDS).subscribe(observer);

        // ViewPager expects instantiateItem to attach the page to the container itself before
        // returning it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so it can be cast and removed
        // directly.
        container.removeView((View) object);

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A plain identity check is enough because instantiateItem uses the page view itself as
        // its key.
        return view == o;
    }

    @Override
    protected View createItemView() {
        // Inflates with a null parent, so the view is not attached yet; instantiateItem adds it to
        // the container.
        return mInflater.inflate(R.layout.item_viewpagermen, null);
    }

    /**
     * Looks up the image by the id card_iv. When that id is absent and the root is not an
     * ImageView, it throws.
     */
    @Override
    protected ImageView findImageView(View rootView) {
        ImageView iv = rootView.findViewById(R.id.card_iv);
        if (iv != null) {
            return iv;
        }
        if (!(rootView instanceof ImageView)) {
            iv_user_head_view = (ImageView) rootView.findViewById(R.id.iv_user_head_view);
            throw new RuntimeException("you should set one of ImageViews id=card_iv or rootView=ImageView");
        }
        return (ImageView) createItemView();
    }

    /**
     * Shared lookup for the nine captioned fields and the nine badges. When the id is missing and
     * the root is not itself a TextView, it throws a RuntimeException. Every id used in
     * instantiateItem must therefore exist in item_viewpagermen.
     */
    protected TextView findTextView(View rootView, int id) {
        TextView tv = rootView.findViewById(id);
        if (tv != null) {
            return tv;
        }
        if (!(rootView instanceof TextView)) {
            throw new RuntimeException("you should set one of ImageViews id=card_iv or rootView=ImageView");
        }
        return (TextView) createItemView();
    }

    //    对应card_item id
    protected CardView findCardView(View rootView) {
        // The card_item view receives the throttled click subscription.
        CardView cv = rootView.findViewById(R.id.card_item);
        if (cv != null) {
            return cv;
        }
        if (!(rootView instanceof CardView)) {
            throw new RuntimeException("you should set one of ImageViews id=card_iv or rootView=ImageView");
        }
        return (CardView) createItemView();
    }

    protected CircleImageView findHeadImageView(View rootView) {
        // The round head image must use the id iv_user_head_view, and Glide loads into whatever
        // this method returns.
        CircleImageView iv = rootView.findViewById(R.id.iv_user_head_view);
        if (iv != null) {
            return iv;
        }
        if (!(rootView instanceof CircleImageView)) {
            throw new RuntimeException("you should set one of ImageViews id=card_iv or rootView=ImageView");
        }
        return (CircleImageView) createItemView();
    }



}
