/*
 * Robolectric tests of the product list: each opens ItemActivity with a "position" extra naming
 * category 2, runs the main looper until the list fills or the progress dialog goes, then checks
 * the rows, the hover a row tap shows, the dialog and link its buttons open, closing by the title,
 * and failed calls. hoverFirstRow is the shared path to a shown hover that the dialog and link
 * tests build on.
 */
package com.belretra.amazoneasystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.androidviewhover.BlurLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class ItemListTest extends AppTest {

    private ItemActivity items;
    private ListView list;

    private void openCategory(String id) {
        // The category id goes in as a string extra named "position", the same extra HomeTest sees
        // the home screen send.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("position", id);
        items = Robolectric.buildActivity(ItemActivity.class, open).setup().get();
        list = items.findViewById(R.id.list);
    }

    /** Opens category 2 from the store stand-in and taps its first row. */
    private BlurLayout hoverFirstRow() throws Exception {
        startStore();
        openCategory("2");
        waitFor(() -> list.getChildCount() > 0);
        BlurLayout row = (BlurLayout) list.getChildAt(0);
        // A down at time 0 and an up at 50 ms on the same point form a short tap on the row.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Three seconds of main-looper time let the hover finish appearing before callers check
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return row;
    }

    @Test
    public void postedCategoryFillsTheList() throws Exception {
        startStore();
        openCategory("2");
        waitFor(() -> list.getAdapter() != null && progressDismissed());
        // One row: the store returns only items whose cat_id matches the posted one, and category
        // 2 has one.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(progressDismissed());
    }

    @Test
    public void rowTapShowsItsHover() throws Exception {
        BlurLayout row = hoverFirstRow();
        assertEquals(BlurLayout.HOVER_STATUS.APPEARED, row.getHoverStatus());
        assertEquals("Fifteen metres, with a spray gun.", ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertTrue(row.findViewById(R.id.cat).isShown());
        assertTrue(row.findViewById(R.id.mail).isShown());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void detailsButtonOpensTheProductDialog() throws Exception {
        hoverFirstRow().findViewById(R.id.cat).performClick();
        DialogBox dialog = (DialogBox) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Garden Hose", ((TextView) dialog.findViewById(R.id.productName)).getText().toString());
        assertEquals("Rs 450", ((TextView) dialog.findViewById(R.id.price)).getText().toString());
        assertEquals("4.5", ((TextView) dialog.findViewById(R.id.Rating)).getText().toString());
        assertEquals("Fifteen metres, with a spray gun.", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        Button buy = dialog.findViewById(R.id.buy);
        assertEquals(120, buy.getLayoutParams().height);
        buy.performClick();
        assertProductLink(nextStarted());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogIgnoresOutsideTapsAndClosesOnBack() throws Exception {
        hoverFirstRow().findViewById(R.id.cat).performClick();
        DialogBox dialog = (DialogBox) ShadowDialog.getLatestDialog();
        // Not cancelable, so outside taps leave it open; the back press below must still dismiss
        // it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linkButtonOpensTheProduct() throws Exception {
        hoverFirstRow().findViewById(R.id.mail).performClick();
        assertProductLink(nextStarted());
    }

    private static void assertProductLink(Intent link) {
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://store-api.example/product/hose", link.getDataString());
        // Checks only that FLAG_ACTIVITY_NEW_TASK is among the flags; others may be set too.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void titleTapClosesTheList() throws Exception {
        startStore();
        openCategory("2");
        // Clicks at once, before the list loads, so closing must not wait on the network call.
        items.findViewById(R.id.title2).performClick();
        assertTrue(items.isFinishing());
    }

    @Test
    public void errorOrEmptyAnswerLeavesTheListEmpty() throws Exception {
        for (int code : new int[] {500, 200}) {
            // Each round needs a fresh activity and server; a 200 with a JSON null body must leave
            // the list as empty as a 500 does.
            answerAll(code, "null");
            openCategory("2");
            waitFor(AppTest::progressDismissed);
            assertTrue(progressDismissed());
            assertNull(list.getAdapter());
            server.stop(0);
        }
    }

    @Test
    public void failedCallsDismissProgress() throws Exception {
        answerAll(200, "null");
        // Stopped before any request, so every call fails to connect while the proxy settings
        // still name its port; both screens must still close their progress dialogs.
        server.stop(0);
        // Home starts too, and its dialogs count as well, since progressDismissed checks every
        // dialog shown.
        Robolectric.buildActivity(MainActivity.class).setup();
        openCategory("2");
        waitFor(AppTest::progressDismissed);
        assertTrue(progressDismissed());
    }
}
