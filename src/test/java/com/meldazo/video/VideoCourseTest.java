package com.meldazo.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.view.fragment.MineFragment;
import com.meldazo.video.gsyvideo.SimpleDetailActivityMode2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course videos, opened from the Mine tab's '课程培训' row (a CC call), for the manager 13800000001. */
public class VideoCourseTest extends AppTestBase {

    @Before
    public void loginAsManager() {
        enter("13800000001");
    }

    private ActivityController<VideoActivity> courses;

    /** The course screen leaves the event bus when it closes, as the app has one at a time. */
    @After
    public void closeCourses() {
        if (courses != null) {
            courses.pause().stop().destroy();
        }
    }

    /** The Mine tab's '课程培训' row; the course screen it opens, once the categories and first list are shown. */
    private VideoActivity openCourses() {
        VideoActivity v = startCourses(false);
        await(() -> rows(v.findViewById(R.id.esdfewfsdfsgahge)).size() == 3 && !rows(page(v, 0)).isEmpty());
        return v;
    }

    /** The course screen as the '课程培训' row starts it, the server unreachable from then on if offline. */
    private VideoActivity startCourses(boolean offline) {
        MineFragment mine = host(new MineFragment(null));
        answered();
        SERVER.offline(offline);
        mine.getView().findViewById(com.meldazo.mendian.R.id.kechengpeixun).performClick();
        courses = Robolectric.buildActivity(VideoActivity.class, shadowOf(mine.getActivity()).getNextStartedActivity()).setup();
        return courses.get();
    }

    /** The list of the category page at this index of the pager. */
    private static RecyclerView page(VideoActivity v, int index) {
        ViewPager pager = v.findViewById(R.id.vp_orders);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return f.getView().findViewById(R.id.rlv);
    }

    /** The texts of the rows that a list shows (title, or tab name). */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(R.id.tv_tittle) != null ? row.findViewById(R.id.tv_tittle) : row.findViewById(R.id.img_modify);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_tittle);
            if (t != null && title.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The detail screen that tapping this row starts, before its details have come. */
    private static SimpleDetailActivityMode2 startVideo(RecyclerView list, String title) {
        row(list, title).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SimpleDetailActivityMode2.class, i).setup().get();
    }

    private static SimpleDetailActivityMode2 openVideo(RecyclerView list, String title) {
        SimpleDetailActivityMode2 d = startVideo(list, title);
        await(() -> ((TextView) d.findViewById(R.id.tv_video_title)).getText().length() > 0);
        return d;
    }

    private static JsonObject find(String key, String uid, String videoId) {
        for (JsonElement e : SERVER.data().list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (uid.equals(o.get("uid").getAsString()) && videoId.equals(o.get("video_id").getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void browsesCategoriesWithTheirUnwatchedCounts() {
        SERVER.data().find("videos", "video_id", "v103").addProperty("long_time", "1805");
        VideoActivity v = openCourses();
        assertEquals(Arrays.asList("销售技巧(2)", "产品知识(2)", "服务礼仪"), rows(v.findViewById(R.id.esdfewfsdfsgahge)));
        RecyclerView sales = page(v, 0);
        assertEquals(Arrays.asList("如何接待进店客户", "报价与议价的技巧", "老客户回访话术"), rows(sales));
        assertEquals("06:15", ((TextView) row(sales, "如何接待进店客户").findViewById(R.id.tv_time)).getText().toString());
        assertEquals("30:05", ((TextView) row(sales, "老客户回访话术").findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, row(sales, "报价与议价的技巧").findViewById(R.id.tv_yixuexi).getVisibility());
        assertEquals(View.GONE, row(sales, "如何接待进店客户").findViewById(R.id.tv_yixuexi).getVisibility());

        RecyclerView tabs = v.findViewById(R.id.esdfewfsdfsgahge);
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) v.findViewById(R.id.vp_orders)).getCurrentItem());
        await(() -> rows(page(v, 1)).size() == 2);
        assertEquals(Arrays.asList("实木家具的保养", "布艺沙发面料介绍"), rows(page(v, 1)));
    }

    /** No categories, or no answer at all: the screen stays up, empty, and its back arrow closes it. */
    @Test
    public void withoutCategoriesTheScreenStaysUpAndBackCloses() {
        SERVER.data().root.add("video_styles", new com.google.gson.JsonArray());
        // what escapes the answer's handling, which on a device ends the app
        List<Throwable> crashes = new ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            VideoActivity empty = startCourses(false);
            await(() -> ((ViewPager) empty.findViewById(R.id.vp_orders)).getAdapter() != null);
            assertEquals(0, ((ViewPager) empty.findViewById(R.id.vp_orders)).getAdapter().getCount());
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        courses.pause().stop().destroy();

        VideoActivity unreached = startCourses(true);
        await(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        unreached.findViewById(R.id.retrieve_back).performClick();
        assertTrue(unreached.isFinishing());
    }

    /** A refresh that gets no answer stops the lists' spinners. */
    @Test
    public void anUnansweredRefreshStopsTheSpinner() {
        VideoActivity v = openCourses();
        SwipeRefreshLayout first = (SwipeRefreshLayout) page(v, 0).getParent();
        SwipeRefreshLayout second = (SwipeRefreshLayout) page(v, 1).getParent();
        SERVER.offline(true);
        de.greenrobot.event.EventBus.getDefault().post("fragment_refresh");
        assertTrue(first.isRefreshing() && second.isRefreshing());
        await(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()) && !first.isRefreshing() && !second.isRefreshing());
    }

    @Test
    public void watchesAVideoCommentsLikesAndRecordsTheWatch() {
        VideoActivity v = openCourses();
        SimpleDetailActivityMode2 d = openVideo(page(v, 0), "如何接待进店客户");
        assertEquals("如何接待进店客户", ((TextView) d.findViewById(R.id.centerTv)).getText().toString());
        assertEquals("从问候到需求挖掘，讲解进店接待的五个步骤。", ((TextView) d.findViewById(R.id.tv_video_title)).getText().toString());
        RecyclerView related = d.findViewById(R.id.rlv);
        assertEquals(Arrays.asList("报价与议价的技巧", "老客户回访话术"), rows(related));

        ((EditText) d.findViewById(R.id.et_goods_weiyima)).setText("讲得很实用");
        d.findViewById(R.id.fabiao).performClick();
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("讲得很实用", find("video_comments", "u1001", "v101").get("comment").getAsString());
        assertEquals("", ((EditText) d.findViewById(R.id.et_goods_weiyima)).getText().toString());

        d.findViewById(R.id.image_videoinfo_01).performClick();
        await(() -> find("video_votes", "u1001", "v101") != null);
        assertEquals("1", find("video_votes", "u1001", "v101").get("dzdc_num").getAsString());

        // Back records the position reached; the course screen then counts one unwatched video less.
        d.findViewById(R.id.rl_left).performClick();
        await(d::isFinishing);
        assertEquals("0", find("video_records", "u1001", "v101").get("view_time").getAsString());
        await(() -> rows(v.findViewById(R.id.esdfewfsdfsgahge)).contains("销售技巧(1)"));
        await(() -> rows(page(v, 0)).size() == 3
                && row(page(v, 0), "如何接待进店客户").findViewById(R.id.tv_yixuexi).getVisibility() == View.VISIBLE);
    }

    /** A category the server dropped while a video played: on the refresh the player posts, the pages are built anew, so a tab opens its own category's list. */
    @Test
    public void aRefreshWithChangedCategoriesRebuildsThePages() {
        VideoActivity v = openCourses();
        RecyclerView tabs = v.findViewById(R.id.esdfewfsdfsgahge);
        tabs.getChildAt(1).performClick();
        SERVER.data().list("video_styles").remove(0);
        de.greenrobot.event.EventBus.getDefault().post("VideoActivity_refresh");
        await(() -> rows(tabs).equals(Arrays.asList("产品知识(2)", "服务礼仪")));
        tabs.getChildAt(0).performClick();
        ViewPager pager = v.findViewById(R.id.vp_orders);
        assertEquals(2, pager.getAdapter().getCount());
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertEquals("2", shown.getArguments().getString("style_id"));
        assertTrue(shown.getView().getParent() == pager);
        await(() -> rows(page(v, 0)).equals(Arrays.asList("实木家具的保养", "布艺沙发面料介绍")));
    }

    /** With the server out of reach the video's details never come: its vote buttons do nothing, and though the watch can't be recorded, the back arrow still closes it. */
    @Test
    public void anUnreachableServerLeavesTheVideoClosable() {
        VideoActivity v = openCourses();
        SERVER.offline(true);
        SimpleDetailActivityMode2 d = startVideo(page(v, 0), "如何接待进店客户");
        d.findViewById(R.id.image_videoinfo_01).performClick();
        d.findViewById(R.id.image_videoinfo_02).performClick();
        d.findViewById(R.id.rl_left).performClick();
        await(d::isFinishing);
        assertEquals(null, find("video_records", "u1001", "v101"));
    }

    /** A blank comment is refused on the screen; a second vote button clears the first vote rather than switching it. */
    @Test
    public void commentAndVoteRules() {
        VideoActivity v = openCourses();
        SimpleDetailActivityMode2 d = openVideo(page(v, 0), "老客户回访话术");
        ((EditText) d.findViewById(R.id.et_goods_weiyima)).setText("");
        d.findViewById(R.id.fabiao).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(SERVER.data().list("video_comments").isEmpty());

        d.findViewById(R.id.image_videoinfo_01).performClick();
        await(() -> find("video_votes", "u1001", "v103") != null);
        awaitVoteShown(d, R.mipmap.icon_youyong_press);
        d.findViewById(R.id.image_videoinfo_02).performClick();
        await(() -> "0".equals(find("video_votes", "u1001", "v103").get("dzdc_num").getAsString()));
        awaitVoteShown(d, R.mipmap.icon_youyong);
        d.findViewById(R.id.image_videoinfo_02).performClick();
        await(() -> "2".equals(find("video_votes", "u1001", "v103").get("dzdc_num").getAsString()));
    }

    private static void awaitVoteShown(Activity d, int likeIcon) {
        await(() -> shadowOf(((android.widget.ImageView) d.findViewById(R.id.img_video_01)).getBackground()).getCreatedFromResId() == likeIcon);
    }

    /** A related video opens in its own detail screen and closes the one it was chosen on. */
    @Test
    public void relatedVideoReplacesTheDetailScreen() {
        VideoActivity v = openCourses();
        SimpleDetailActivityMode2 d = openVideo(page(v, 0), "如何接待进店客户");
        rows(d.findViewById(R.id.rlv));
        SimpleDetailActivityMode2 next = openVideo(d.findViewById(R.id.rlv), "老客户回访话术");
        assertTrue(d.isFinishing());
        assertEquals("回访的时间点与常用话术。", ((TextView) next.findViewById(R.id.tv_video_title)).getText().toString());
    }
}
