/*
 * Robolectric tests that drive the screens through their buttons and list: the launch chain Start,
 * InitSQLiteActivity, FaceActivity; paging and search on the herb list; and the herb detail
 * screen. Each test copies the database anew into its own temporary folder.
 */
package com.telmevia.zhongyao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.AdBannerView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void freshDatabaseFolder() throws Exception {
		// DB_PATH is static and shared, so it is reset before every test; newFolder creates the
		// folder.
		DBManager.DB_PATH = folder.newFolder("databases").getPath();
	}

	/** Starts the activity that intent names, as the app started it. */
	private static <T extends Activity> T open(Intent intent) throws Exception {
		// The class comes from the intent's component, so the test follows the screen the app
		// itself asked for; setup runs create, start and resume.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Intent next(Activity activity) {
		// Takes the intent this activity started last, or null if it started none.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String row(ListView list, int position, int id) {
		// Builds the row's view from the adapter, as the list would, and reads one TextView of it
		// by id.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static String pageLabel(Activity activity) {
		return ((TextView) activity.findViewById(R.id.main_text1)).getText().toString();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void launcherOpensTheFirstPageOfHerbs() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.telmevia.zhongyao");
		Start start = open(launch);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, start.getRequestedOrientation());
		// Waits for any Start.Frist thread, so whatever it posts is queued before the main looper
		// is drained.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof Start.Frist) {
				thread.join();
			}
		}
		// Runs the queued main-thread work, after which Start must be finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(start.isFinishing());
		InitSQLiteActivity init = open(next(start));
		assertTrue(init.isFinishing());
		FaceActivity face = open(next(init));

		ListView list = face.findViewById(R.id.listview1);
		ViewGroup ads = face.findViewById(R.id.main_Domo_layout);
		// The database holds 50 herbs and a page shows 40, so page one is full. The label stacks
		// 第, the number and 页 on separate lines.
		assertEquals(40, list.getCount());
		assertEquals("1", row(list, 0, R.id.listitem_text1));
		assertEquals("人参", row(list, 0, R.id.listitem_text2));
		assertEquals("第\n1\n页", pageLabel(face));
		assertTrue(ads.getChildAt(0) instanceof AdBannerView);
		System.out.println(pageLabel(face).replace("\n", ""));
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println(row(list, i, R.id.listitem_text1) + " " + row(list, i, R.id.listitem_text2));
		}
		System.out.println("[" + ((TextView) ads.getChildAt(0)).getText() + "]");
	}

	@Test
	public void pagingStopsAtBothEnds() {
		FaceActivity face = Robolectric.setupActivity(FaceActivity.class);
		ListView list = face.findViewById(R.id.listview1);
		click(face, R.id.main_Nextpage);
		assertEquals("第\n2\n页", pageLabel(face));
		// Page two holds the remaining 50 - 40 = 10 herbs, starting at number 41.
		assertEquals(10, list.getCount());
		assertEquals("41", row(list, 0, R.id.listitem_text1));
		click(face, R.id.main_Nextpage);
		// Next page on the last page only shows a toast and keeps the label.
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
		assertEquals("第\n2\n页", pageLabel(face));

		click(face, R.id.main_Pageup);
		assertEquals("第\n1\n页", pageLabel(face));
		assertEquals("1", row(list, 0, R.id.listitem_text1));
		click(face, R.id.main_Pageup);
		assertEquals("已经是第一页了", ShadowToast.getTextOfLatestToast());

		// Starting from page two shows that Homepage, with a term in the box, returns to page one
		// of the matches: 8 herbs containing 参.
		click(face, R.id.main_Nextpage);
		((EditText) face.findViewById(R.id.main_edtext1)).setText("参");
		click(face, R.id.main_Homepage);
		assertEquals("第\n1\n页", pageLabel(face));
		assertEquals(8, list.getCount());

		// main_Lastpage finishes FaceActivity instead of paging.
		click(face, R.id.main_Lastpage);
		assertTrue(face.isFinishing());
	}

	@Test
	public void searchFiltersByNameAndEmptiesTheListWhenNothingMatches() {
		FaceActivity face = Robolectric.setupActivity(FaceActivity.class);
		ListView list = face.findViewById(R.id.listview1);
		EditText box = face.findViewById(R.id.main_edtext1);
		// Starting on page two checks that a search resets to page one.
		click(face, R.id.main_Nextpage);
		box.setText("参");
		click(face, R.id.main_search1);
		assertEquals("第\n1\n页", pageLabel(face));
		assertEquals(8, list.getCount());
		for (int i = 0; i < list.getCount(); i++) {
			assertTrue(row(list, i, R.id.listitem_text2).contains("参"));
		}
		// All 8 matches fit on one page.
		click(face, R.id.main_Nextpage);
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());

		box.setText("无此药");
		click(face, R.id.main_search1);
		assertEquals("没有找到对应数据", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());

		// With the box empty, search shows a toast asking for input, and the list ends up empty.
		box.setText("");
		click(face, R.id.main_Homepage);
		click(face, R.id.main_search1);
		assertTrue(ShadowToast.showedToast("请输入中药名或者关键字"));
		assertEquals(0, list.getCount());
	}

	@Test
	public void tappingAHerbShowsItsPlainTextAndTheEntryButtonsWork() throws Exception {
		FaceActivity face = Robolectric.setupActivity(FaceActivity.class);
		ListView list = face.findViewById(R.id.listview1);
		// Clicking row 1 opens ContentActivity for 党参, the second herb.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		ContentActivity content = open(next(face));

		assertEquals("党参", ((TextView) content.findViewById(R.id.content_text1)).getText().toString());
		assertEquals("性味：甘，平。\n归经：脾、肺经。\n功效：补脾肺气，补血，生津。",
				((TextView) content.findViewById(R.id.content_test1)).getText().toString());
		assertTrue(((ViewGroup) content.findViewById(R.id.main_Domo_layout)).getChildAt(0) instanceof AdBannerView);

		// content_firstpage starts InitSQLiteActivity without finishing, while content_Homepage
		// finishes the detail screen.
		click(content, R.id.content_firstpage);
		assertEquals(InitSQLiteActivity.class.getName(), next(content).getComponent().getClassName());
		assertFalse(content.isFinishing());
		click(content, R.id.content_Homepage);
		assertTrue(content.isFinishing());
	}
}
