/*
 * RecyclerView adapter for chat rows. Each row's is_self value picks the left or right layout, and
 * each layout has its own holder. The left-side holder also adds content to two containers based
 * on reply_type: a row of text options, a single prompt, or a vertical column of WebViews, one per
 * HTML entry. Each HTML entry first has every image's width and height set to auto by Jsoup.
 */
package com.meldazo.mendian.activity.making.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * @ClassName: QuestionsAdapter
 * @Description:   图文混合RecycleView
 */

public class QuestionsAdapter extends BaseRecycleAdapter<QuestionsEntity, QuestionsAdapter.ViewHolder> {

    private static final byte ITEM_TYPE_LEFT = 0x01;
    private static final byte ITEM_TYPE_RIGHT = 0x02;
    private Context mContext;

    public QuestionsAdapter(Context cxt, List<QuestionsEntity> list, boolean isLoadMore) {
        super(cxt, list, isLoadMore);
        mContext = cxt;
    }

    @Override
    protected int getViewType(int position) {
        // is_self is parsed as an integer, so a null or non-numeric value throws
        // NumberFormatException.
        String id = mEList.get(position).getIs_self();
        int isid = Integer.parseInt(id);
        // "0" selects the right-hand layout. Any other integer, such as "1", selects the left-hand
        // layout.
        if(isid==0){
            return ITEM_TYPE_RIGHT;
        }else{
            return ITEM_TYPE_LEFT;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType){
            case ITEM_TYPE_LEFT:
                //左边相同
                return R.layout.item_question_left;
            case ITEM_TYPE_RIGHT:
                //右边相同
                return R.layout.item_question_right;
        }
        // Only reached for types this adapter never returns, because getViewType yields LEFT or
        // RIGHT only.
        return 0;
    }
    @Override
    protected QuestionsAdapter.ViewHolder createHolder(View view, int viewType) {
        switch (viewType){
            case ITEM_TYPE_LEFT:
                // Left rows use the base holder, which handles reply_type. Right rows use
                // QuestionViewHolder, which shows only text and an avatar.
                return new QuestionsAdapter.ViewHolder(view);
            case ITEM_TYPE_RIGHT:
                return new QuestionViewHolder(view);
        }
        return null;
    }

    private class QuestionViewHolder extends ViewHolder{
        private CircleImageView ivAvatar;

        @Override
        protected void initView2(View rootView) {
            // Calling super first sets tvContent, which bindView below uses.
            super.initView2(rootView);
            ivAvatar = (CircleImageView) rootView.findViewById(R.id.iv_icon);
        }

        private QuestionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(QuestionsEntity itemModel, int position) {
            // This override replaces the parent's bindView, so right-hand rows never reach the
            // reply_type branches.
            tvContent.setText(itemModel.getMsg());
            // The right-hand avatar comes from imgr, falling back to the default head icon.
            GlideTools.init(mContext).displaypic(ivAvatar,itemModel.getImgr(), R.mipmap.icon_default_head);
        }
    }

    /**
     * Binds the left-hand layout. The frame and the linear container are both found in initView2,
     * and reply_type decides which one is shown.
     */
    class ViewHolder extends BaseViewHolder<QuestionsEntity> {

        TextView tvContent;
        CircleImageView cirimageLeft;

        private FrameLayout view_content_fl;

        private LinearLayout view_content_ll;


        protected ViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        protected void initView2(View rootView) {
            tvContent = rootView.findViewById(R.id.tv_content);
            cirimageLeft = rootView.findViewById(R.id.cirimage_left);
            view_content_fl = rootView.findViewById(R.id.view_content_fl);
            view_content_ll = rootView.findViewById(R.id.view_content_ll);


        }


        @Override
        public void bindView(QuestionsEntity itemModel, int position) {
            Log.e("entity.getMsg()","bindView: "+itemModel.getMsg());
            tvContent.setText(itemModel.getMsg());
            // The left-hand avatar comes from img, not imgr.
            GlideTools.init(mContext).displaypic(cirimageLeft,itemModel.getImg(), R.mipmap.icon_default_head);
            if (itemModel.getReply_type() == 1) {
                view_content_fl.setVisibility(View.GONE);
                view_content_ll.setVisibility(View.VISIBLE);

                // Holders are reused by RecyclerView, so old children are removed first. Without
                // this, buttons from earlier bindings would pile up.
                view_content_ll.removeAllViews();

                view_content_ll.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 100 px end margin separates the first option from the second. Only the first
                // view gets these params.
                params.setMarginEnd(100);
                TextView tv1 = createTextView("不满意");
                TextView tv2 = createTextView("满意");
                tv1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
                tv2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
                view_content_ll.addView(tv1, params);
                view_content_ll.addView(tv2);
            } else if (itemModel.getReply_type() == 2) {
                view_content_ll.setVisibility(View.VISIBLE);
                view_content_fl.setVisibility(View.GONE);
                view_content_ll.removeAllViews();
                TextView tv = createTextView("点击提交问题和关键字 >");
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
                view_content_ll.addView(tv);
            } else {
                view_content_fl.setVisibility(View.VISIBLE);
                view_content_ll.setVisibility(View.GONE);
                // Rows built by QuestionsFragment never set reply_type or data, so they land here
                // with reply_type 0 and data null, and return below.
                List<QuestionsEntity.DataEntity> datas = itemModel.getData();
                if(datas==null){
                    return;
                }

                // Clearing comes before rebuilding for the same reuse reason as the linear
                // container above.
                view_content_fl.removeAllViews();
                LinearLayout webColumn = new LinearLayout(mContext);
                webColumn.setOrientation(LinearLayout.VERTICAL);
                view_content_fl.addView(webColumn, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // 对布局进行更改
                for (int i = 0; i < datas.size(); i++) {
                    // One WebView per DataEntity, stacked vertically in list order.
                    WebView webView = createWebView(datas.get(i).getContent());

                    webColumn.addView(webView);
                    Log.d("log", "content："+datas.get(i).getContent());
                }
                Log.d("log", datas.toString());
            }

        }

    }

    private TextView createTextView(String str) {
        TextView tv = new TextView(mContext);
        // Padding values are in pixels, and text size 16 is in sp.
        tv.setPadding(0, 10, 0, 10);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tv.setText(str);
        tv.setTextSize(16);
        return tv;
    }

    private WebView createWebView(String content) {
        WebView webView = new WebView(mContext);
        RelativeLayout.LayoutParams linParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(linParams);
        // A null base URL means relative links or image paths in the HTML cannot resolve against a
        // server.
        webView.loadDataWithBaseURL(null,getNewContent(content), "text/html", "utf-8",null);
        return webView;
    }

    private String getNewContent(String htmltext){
        // Jsoup wraps the fragment in html and body tags, so the returned string is a full
        // document.
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element : elements) {
            // Every img tag is given width and height of "auto", overwriting any sizes the HTML
            // had.
            element.attr("width","auto").attr("height","auto");
        }
        return doc.toString();
    }
}
